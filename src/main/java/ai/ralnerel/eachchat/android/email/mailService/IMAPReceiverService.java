package ai.ralnerel.eachchat.android.email.mailService;

import ai.ralnerel.eachchat.android.base.bean.email.EmailFolder;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import ai.ralnerel.eachchat.android.email.Config;
import ai.ralnerel.eachchat.android.email.utils.EmailParseUtils;
import ai.ralnerel.eachchat.android.email.utils.EmailUtils;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.UIDFolder;

/**
 * Reads the account's mail over IMAP (JavaMail). Mails are addressed by their message number in the folder
 * (EmailMessage.getIndex) and listed newest first; each call connects and closes its own store. Blocking:
 * callers run it off the main thread. A failed connection or read gives null.
 */
public class IMAPReceiverService {

    /** Whether the account logs in on its IMAP server. */
    public boolean canConnect(Config config) {
        Store store = null;
        try {
            store = connect(Session.getInstance(EmailUtils.getProperties(config)), config);
            return true;
        } catch (MessagingException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(store, null);
        }
    }

    public List<EmailFolder> getFolders(Session session, Config config) {
        Store store = null;
        try {
            store = connect(session, config);
            List<EmailFolder> folders = new ArrayList<>();
            for (Folder folder : store.getDefaultFolder().list("*")) {
                boolean holdsMessages = (folder.getType() & Folder.HOLDS_MESSAGES) != 0;
                folders.add(new EmailFolder(folder.getFullName(), holdsMessages ? folder.getMessageCount() : 0));
            }
            return folders;
        } catch (MessagingException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(store, null);
        }
    }

    /** The newest limit mails of the inbox, only the unread ones or only those with attachments if asked. */
    public List<EmailMessage> getInboxEmails(Session session, Config config, int limit, boolean onlyUnread, boolean onlyHasAttach) {
        Store store = null;
        Folder folder = null;
        try {
            store = connect(session, config);
            folder = store.getFolder("INBOX");
            folder.open(Folder.READ_ONLY);
            List<EmailMessage> emails = new ArrayList<>();
            for (int number = folder.getMessageCount(); number >= 1 && emails.size() < limit; number--) {
                Message message = folder.getMessage(number);
                if (onlyUnread && message.getFlags().contains(Flags.Flag.SEEN)) {
                    continue;
                }
                if (onlyHasAttach && !message.isMimeType("multipart/mixed")) {
                    continue;
                }
                addEmail(emails, folder, message, false, false);
            }
            return emails;
        } catch (MessagingException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(store, folder);
        }
    }

    /** Up to num mails older than the one numbered offset (the last one listed). */
    public List<EmailMessage> recOldEmails(int num, int offset, Session session, String folderName, Config config,
                                           boolean loadingMore, boolean loadingAll) {
        return receive(session, config, folderName, offset - num, offset - 1, loadingMore, loadingAll);
    }

    /** Up to num mails newer than the one numbered offset (the first one listed). */
    public List<EmailMessage> recNewEmails(int num, int offset, Session session, String folderName, Config config,
                                           boolean loadingMore, boolean loadingAll) {
        return receive(session, config, folderName, offset + 1, offset + num, loadingMore, loadingAll);
    }

    /** Saves the inline parts (images by content id) of mail number order of the folder into the mail's cache. */
    public boolean loadInlineRes(Session session, Config config, String folderName, int order) {
        Store store = null;
        Folder folder = null;
        try {
            store = connect(session, config);
            folder = store.getFolder(folderName);
            folder.open(Folder.READ_ONLY);
            Message message = folder.getMessage(order);
            return EmailParseUtils.loadRes(message, false, true, ((UIDFolder) folder).getUID(message));
        } catch (MessagingException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(store, folder);
        }
    }

    /** The mails numbered from..to (within the folder), newest first. */
    private List<EmailMessage> receive(Session session, Config config, String folderName, int from, int to,
                                       boolean loadAttachments, boolean loadInline) {
        Store store = null;
        Folder folder = null;
        try {
            store = connect(session, config);
            folder = store.getFolder(folderName);
            folder.open(Folder.READ_ONLY);
            List<EmailMessage> emails = new ArrayList<>();
            for (int number = Math.min(to, folder.getMessageCount()); number >= Math.max(from, 1); number--) {
                addEmail(emails, folder, folder.getMessage(number), loadAttachments, loadInline);
            }
            return emails;
        } catch (MessagingException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(store, folder);
        }
    }

    private void addEmail(List<EmailMessage> emails, Folder folder, Message message, boolean loadAttachments,
                          boolean loadInline) throws MessagingException {
        EmailMessage email = EmailParseUtils.convert(0, message, ((UIDFolder) folder).getUID(message), loadAttachments, loadInline);
        if (email != null) {
            email.setIndex(message.getMessageNumber());
            emails.add(email);
        }
    }

    private Store connect(Session session, Config config) throws MessagingException {
        Store store = session.getStore("imap");
        store.connect(config.getImapHost(), config.getAccount(), config.getPassword());
        return store;
    }

    private void close(Store store, Folder folder) {
        try {
            if (folder != null && folder.isOpen()) {
                folder.close(false);
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        try {
            if (store != null) {
                store.close();
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }
}
