/*
 * Wraps a User as one row of the organisation tree list. Most accessors read or write the wrapped
 * User, so edits here change that shared object, while sortLetters is kept on the row alone.
 * Equality goes by the user's id and ordering by the user's index letter.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

/**
 * A member row of the organisation tree: the user it shows, by name and title.
 */
public class DepartmentUserBean implements IDisplayBean, Comparable<DepartmentUserBean> {
    public static final int TYPE = 2;

    /**
     * Most accessors dereference this, so a row built with a null user fails as soon as one of
     * them is called.
     */
    private final User user;

    public DepartmentUserBean(User user) {
        this.user = user;
    }

    /**
     * Null until setSortLetters is called; it is not derived from the user's name.
     */
    private String sortLetters;

    public User getUser() {
        return user;
    }

    public String getMatrixId() {
        return user.getMatrixId();
    }

    public String getUserName() {
        return user.getUserName();
    }

    public String getDisplayName() {
        return user.getDisplayName();
    }

    public void setDisplayName(String displayName) {
        user.setDisplayName(displayName);
    }

    public void setAvatar(String avatar) {
        user.setAvatar(avatar);
    }

    public void setAvatarUrl(String avatarUrl) {
        user.setAvatarUrl(avatarUrl);
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        user.setThumbnailUrl(thumbnailUrl);
    }

    /** The index letter the row is sorted under. */
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public String getId() {
        return user.getId();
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
        // Returns the user's avatarTUrl field directly rather than User.getAvatar, which prefers
        // the user's own avatar. So setThumbnailUrl changes this value and setAvatarUrl does not.
        return user.getAvatarTUrl();
    }

    @Override
    public String getMainContent() {
        return user.getDisplayName();
    }

    @Override
    public String getMinorContent() {
        return user.getUserTitle();
    }

    @Override
    public int getCount() {
        return 0;
    }

    /** Two rows are the same member when they show the same user. */
    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null ids as equal, so rows for users without ids all match one
        // another.
        return o instanceof DepartmentUserBean && java.util.Objects.equals(getId(), ((DepartmentUserBean) o).getId());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getId());
    }

    public char getIndexChar() {
        return user.getIndexChar();
    }

    @Override
    public int compareTo(DepartmentUserBean other) {
        // Delegates to User.compareTo, so rows are ordered by index letter only.
        return user.compareTo(other.user);
    }
}
