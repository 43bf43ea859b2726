/*
 * Declares get and set methods for a change record. It covers owner identity and contact strings,
 * creation and update times as nullable Long values, display text and styling strings, an archived
 * flag and a deletion time.
 */
package app.cache;

public interface ChangeAccessor {


    String getOwnerId();
    void setOwnerId(String senderId);
    /**
     * This interface gives the owner key a getter only; it declares no setter for it.
     */
    String getOwnerKey();
    String getOwnerName();
    void setOwnerName(String name);
    String getOwnerEmail();
    void setEmail(String email);
    String getOwnerAvatar();
    void setAvatar(String avatar);
    String getOwnerUrl();
    void setOwnerUrl(String senderProfeedUrl);
    Long getCreatedAt();

    void setCreatedAt(Long value);

    Long getUpdatedAt();

    void setUpdatedAt(Long value);

    String getTitle();
    void setTitle(String value);

    String getNote();
    void setNote(String value);

    String getDescription();
    void setDescription(String value);

    String getSubtitle();
    void setSubtitle(String value);

    String getLabel();
    void setLabel(String value);

    String getColor();
    void setColor(String value);

    String getIcon();
    void setIcon(String value);

    boolean isArchived();
    void setArchived(boolean ar);

    /**
     * Deletion time has two setters: a String one here and a Long one in setDeletedAtMillis. Reads
     * always come back as a Long.
     */
    void setDeletedAt(String ser);
    Long getDeletedAt();

    void setDeletedAtMillis(Long mil);
}
