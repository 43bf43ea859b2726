package ai.ralnerel.eachchat.android.base.bean.contacts;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;

/**
 * A personal contact found by a search.
 */
public class SearchContactsBean implements IDisplayBean {
    public static final int TYPE = 4;

    private final ContactsDisplayBean contact;
    /** The Matrix profile's avatar, set by the chat search. */
    private String avatarUrl;

    public SearchContactsBean(ContactsDisplayBean contact) {
        this.contact = contact;
    }

    public ContactsDisplayBean getContact() {
        return contact;
    }

    /** The avatar of the contact's Matrix profile, shown instead of the contact's own. */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String getId() {
        return contact.getContactId();
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public String getAvatar() {
        return avatarUrl != null ? avatarUrl : contact.getAvatarUrl();
    }

    @Override
    public String getMainContent() {
        return contact.getName();
    }

    @Override
    public String getMinorContent() {
        return contact.getUserTitle();
    }

    @Override
    public int getCount() {
        return 0;
    }
}
