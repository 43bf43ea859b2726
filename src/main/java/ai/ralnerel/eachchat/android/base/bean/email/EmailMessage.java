/*
 * Carries one mail between the mail code and its screens. Folder name, uid and account id are
 * fixed at construction and identify the message; every other field is filled through setters.
 * Recipients and attachments live in mutable collections that the getters hand out directly, so
 * callers change the message by changing those collections.
 */
package ai.ralnerel.eachchat.android.base.bean.email;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A mail as the mail screens show it: its folder, IMAP uid and message number (index) in the folder, headers,
 * HTML content with a plain-text abstract, and its attachments' names (with their saved paths, once loaded).
 */
public class EmailMessage implements Serializable {
    private final String folderName;
    private final long uid;
    private final int accountId;
    /**
     * The index is mutable while uid is final, so the message number can be updated without making
     * a new object.
     */
    private int index;
    private String subject;
    private Date sentDate;
    private EmailAddress sender;
    /**
     * Starts as an empty ArrayList, so getRecipients is non-null until setRecipients replaces it
     * with whatever reference it is given.
     */
    private List<EmailAddress> recipients = new ArrayList<>();
    private boolean read;
    private String content;
    private String contentAbstract;
    /**
     * LinkedHashMap keeps attachments in the order they were added. A name added a second time
     * keeps its first position but takes the newer path.
     */
    private final LinkedHashMap<String, String> attachments = new LinkedHashMap<>();

    public EmailMessage(String folderName, long uid, int accountId) {
        this.folderName = folderName;
        this.uid = uid;
        this.accountId = accountId;
    }

    public String getFolderName() {
        return folderName;
    }

    public long getUid() {
        return uid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public EmailAddress getSender() {
        return sender;
    }

    public void setSender(EmailAddress sender) {
        this.sender = sender;
    }

    public List<EmailAddress> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<EmailAddress> recipients) {
        this.recipients = recipients;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    /** An attachment by its file name; path is null until it is saved. */
    public void addAddAttachment(String name, String path) {
        attachments.put(name, path);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show in this message.
     */
    public Map<String, String> getAttachments() {
        return attachments;
    }
}
