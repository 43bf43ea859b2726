/*
 * Turns a javax.mail Message into the app's EmailMessage and saves its attachments and inline
 * resources to disk. convert fills in the headers and read state, then parseContent walks the MIME
 * tree. In that walk, HTML parts build the body, plain-text parts build a short abstract,
 * attachment parts are listed by name and optionally written out, and other parts can be saved as
 * inline files keyed by Content-ID. The loadRes overloads walk the same tree only to write files,
 * without touching an EmailMessage. Every file goes under the EmailService cache path, in a folder
 * named after the id passed in.
 */
package ai.ralnerel.eachchat.android.email.utils;

import ai.ralnerel.eachchat.android.base.bean.email.EmailAddress;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.email.EmailService;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeUtility;

public class EmailParseUtils {

    /**
     * Returns null when any header or content step throws, so callers get either a fully parsed
     * message or nothing. The folder lookup in the constructor call is outside the try, and its
     * exceptions propagate. Recipients are flattened into one list in TO, CC, BCC order, and each
     * entry keeps its type code.
     */
    public static EmailMessage convert(int accountId, Message email, long uid, boolean loadAttachments, boolean loadInline) {
        long start = System.currentTimeMillis();
        EmailMessage message = new EmailMessage(email.getFolder().getFullName(), uid, accountId);
        try {
            //主题
            message.setSubject(email.getSubject());
            //时间
            message.setSentDate(email.getSentDate());
            //发件人
            message.setSender(getFrom(email));
            //收件人
            List<EmailAddress> allMail = new ArrayList<EmailAddress>();
            List<EmailAddress> to = EmailParseUtils.getReceiveAddress(email, Message.RecipientType.TO);
            if (to != null) {
                allMail.addAll(to);
            }
            List<EmailAddress> cc = EmailParseUtils.getReceiveAddress(email, Message.RecipientType.CC);
            if (cc != null) {
                allMail.addAll(cc);
            }
            List<EmailAddress> bcc = EmailParseUtils.getReceiveAddress(email, Message.RecipientType.BCC);
            if (bcc != null) {
                allMail.addAll(bcc);
            }
            message.setRecipients(allMail);
            //是否已读
            message.setRead(email.getFlags().contains(Flags.Flag.SEEN));
            // Logs the header parsing time in milliseconds, then resets the timer so the next log
            // measures content parsing alone.
            Log.e("耗时：", "" + (System.currentTimeMillis() - start));

            start = System.currentTimeMillis();
            parseContent(uid, message, email, loadAttachments, loadInline);
            Log.e("解析content耗时：", "" + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            message = null;
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Recursively saves files from a multipart. Text parts are skipped, nested multiparts are
     * walked, and the disposition decides the rest. With loadAttachments false, an attachment part
     * falls to the inline branch and is saved by loadInlineRes when loadInline is true. An
     * exception is printed and ends the walk at that level only, and the result is always true.
     */
    public static boolean loadRes(Multipart multipart, boolean loadAttachments,
                                  boolean loadInline, long uid) {
        try {

            for (int i = 0; i < multipart.getCount(); i++) {
                BodyPart part = multipart.getBodyPart(i);
                if (part.isMimeType("text/*")) {
                    continue;
                }
                if (part.isMimeType("multipart/*")) {
                    Multipart mp = (Multipart) part.getContent();
                    loadRes(mp, loadAttachments, loadInline, uid);
                } else if (loadAttachments && "attachment".equals(part.getDisposition())) {
                    downloadAttachment(part, uid);
                } else if (loadInline) {
                    loadInlineRes(part, uid);
                }
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Only multipart messages have resources to save. A single-part message saves nothing and
     * still returns true.
     */
    public static boolean loadRes(Message emailMessage, boolean loadAttachments,
                                  boolean loadInline, long uid) {
        try {

            if (emailMessage.isMimeType("multipart/*")) {
                loadRes((Multipart) emailMessage.getContent(), loadAttachments, loadInline, uid);
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Only the first From address is used, cast to InternetAddress, and an empty array yields
     * null. A missing display name becomes an empty string; a present one is decoded from MIME
     * encoded-word form.
     */
    public static EmailAddress getFrom(Message email) throws MessagingException,
            UnsupportedEncodingException {
        Address[] froms = email.getFrom();
        if (froms.length < 1) {
            return null;
        }

        // address type 3: sender
        EmailAddress address = new EmailAddress(3);
        InternetAddress addr = (InternetAddress) froms[0];
        String name = addr.getPersonal();
        address.setName(name != null ? MimeUtility.decodeText(name) : "");
        address.setAddress(addr.getAddress());
        return address;
    }

    /**
     * Returns null, not an empty list, when the header has no addresses. A null type reads all
     * recipients, but no branch below matches it, so that call returns an empty list. The name is
     * set only when a display name exists. For example, a TO header with two addresses yields two
     * entries of type 0.
     */
    public static List<EmailAddress> getReceiveAddress(Message mimeMessage,
                                                       Message.RecipientType type) throws MessagingException,
            UnsupportedEncodingException {
        List<EmailAddress> emailAddresses = new ArrayList<EmailAddress>();
        Address[] addresses;
        if (type == null) {
            addresses = mimeMessage.getAllRecipients();
        } else {
            addresses = mimeMessage.getRecipients(type);
        }

        if (addresses == null || addresses.length < 1) {
            return null;
        }

        for (Address address : addresses) {
            InternetAddress internetAddress = (InternetAddress) address;
            EmailAddress emailAddress = null;
            // address types: 0 to, 1 cc, 2 bcc
            if (type == Message.RecipientType.TO) {
                emailAddress = new EmailAddress(0);
            } else if (type == Message.RecipientType.CC) {
                emailAddress = new EmailAddress(1);

            } else if (type == Message.RecipientType.BCC) {
                emailAddress = new EmailAddress(2);
            }
            if (null != emailAddress) {
                if (internetAddress.getPersonal() != null) {
                    emailAddress.setName(MimeUtility.decodeText(internetAddress
                            .getPersonal()));
                }
                emailAddress.setAddress(internetAddress.getAddress());
                emailAddresses.add(emailAddress);
            }

        }

        return emailAddresses;
    }

    public static void parseContent(long id, EmailMessage message, Message email, boolean loadAttachments, boolean loadInline) throws IOException, MessagingException {
        StringBuilder sb = new StringBuilder();
        StringBuilder abstractBuilder = new StringBuilder();
        if (email.isMimeType("text/*")) {
            sb.append(email.getContent());
            abstractBuilder.append(email.getContent());
        } else if (email.isMimeType("multipart/*")) {
            parseMultiPart(id, sb, abstractBuilder, (Multipart) email.getContent(), message, loadAttachments, loadInline);
        }
        message.setContent(sb.toString());
        if (TextUtils.isEmpty(abstractBuilder.toString())) {
            message.setContentAbstract(sb.toString());
        } else {
            message.setContentAbstract(abstractBuilder.toString());
        }
    }

    private static void parseMultiPart(long id, StringBuilder builder, StringBuilder abstractBuilder, Multipart mp, EmailMessage message, boolean loadAttachments, boolean loadInline) throws IOException, MessagingException {
        int count = mp.getCount();
        for (int i = 0; i < count; i++) {
            BodyPart part = mp.getBodyPart(i);
            if (part.isMimeType("text/html")) {
                builder.append(part.getContent());
            } else if (part.isMimeType("text/plain")) {
                // The length check runs before appending, so the abstract can pass 50 characters.
                // For example, plain parts of 30 and 40 characters both go in (0 and 30 are under
                // 50), giving 70, and a third part would be dropped.
                if (abstractBuilder.length() < 50) {
                    abstractBuilder.append(part.getContent());
                }
            } else if (part.isMimeType("multipart/*")) {
                Multipart multipart = (Multipart) part.getContent();
                parseMultiPart(id, builder, abstractBuilder, multipart, message, loadAttachments, loadInline);
            } else if ("attachment".equals(part.getDisposition())) {
                String name = part.getFileName();
                // Only names that start with the encoded-word marker "=?" are decoded. A part with
                // no file name is not listed, but is still saved when loadAttachments is set.
                if (null != name && name.startsWith("=?")) {
                    name = MimeUtility.decodeText(name);
                }
                if (null != name) {
                    message.addAddAttachment(name, null);
                }
                if (loadAttachments) {
                    downloadAttachment(part, id);
                }
            } else {
                if (loadInline) {
                    loadInlineRes(part, id);
                }
            }
        }
    }

    /**
     * Writes the part's data to the cache path, then the id folder, then the file name, creating
     * the folder first. Returns false only if a step throws.
     */
    private static boolean downloadAttachment(BodyPart part, long id) {
        try {
            String fileName = part.getFileName();
            if (null != fileName && fileName.startsWith("=?")) {
                fileName = MimeUtility.decodeText(fileName);
            }
            // keep only the last path segment so the file stays inside the cache directory
            if (null != fileName) {
                fileName = new File(fileName).getName();
            }
            LogUtil.e("附件", "" + fileName);
            String path = EmailService.getInstance().getCachePath() + File.separator + id;
            String filePath = path + File.separator + fileName;
            new File(path).mkdirs();

            File file = new File(filePath);
            // An existing file is deleted first and a missing one is created. Data is written only
            // if that delete or create succeeded.
            boolean exist = file.exists();
            if (exist) {
                exist = file.delete();
            } else {
                exist = file.createNewFile();
            }
            if (exist) {
                FileUtils.writeData2File(part.getInputStream(), filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Saves a MIME part under its Content-ID, with the angle brackets removed, in the message's
     * cache folder. Parts that are not MimeBodyPart, or that have no Content-ID, are skipped and
     * still count as success. The decoded file name is used only in the log.
     */
    private static boolean loadInlineRes(BodyPart part, long id) {
        try {
            String fileName = part.getFileName();
            if (null != fileName && fileName.startsWith("=?")) {
                fileName = MimeUtility.decodeText(fileName);
            }
            if (part instanceof MimeBodyPart) {
                MimeBodyPart mimeBodyPart = (MimeBodyPart) part;
                String contentId = mimeBodyPart.getContentID();
                if (TextUtils.isEmpty(contentId)) {
                    return true;
                }
                contentId = contentId.replace("<", "").replace(">", "");
                // keep only the last path segment so the file stays inside the cache directory
                contentId = new File(contentId).getName();

                String path = EmailService.getInstance().getCachePath() + File.separator + id;
                FileUtils.ensureFile(path, contentId);
                String filePath = path + File.separator + contentId;
                File file = new File(filePath);
                // Uses the same delete-or-create step as downloadAttachment: data is written only
                // when that step succeeded.
                boolean exist = file.exists();
                if (exist) {
                    exist = file.delete();
                } else {
                    exist = file.createNewFile();
                }
                if (exist) {
                    FileUtils.writeData2File(part.getInputStream(), filePath);
                }
                LogUtil.e("内嵌文件", "contentId:" + mimeBodyPart.getContentID() + " " + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
