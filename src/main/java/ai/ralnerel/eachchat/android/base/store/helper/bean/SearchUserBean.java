package ai.ralnerel.eachchat.android.base.store.helper.bean;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

/**
 * A user found by a search, with the searched words and the name of the user's department.
 */
public class SearchUserBean implements IDisplayBean {
    public static final int TYPE = 3;

    private final User user;
    private final String keyword;
    private String departmentName;
    /** Set by the chat search from the Matrix profile and the contacts store. */
    public String contactId, remarkName, companyAndDepartment;
    private String avatarUrl;
    private String remark;
    private String nickname;

    public SearchUserBean(User user, String keyword) {
        this.user = user;
        this.keyword = keyword;
    }

    public User getUser() {
        return user;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMatrixId() {
        return user.getMatrixId();
    }

    public String getDepartmentId() {
        return user.getDepartmentId();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /** The avatar shown instead of the organisation's one (the Matrix profile's, or the contact's). */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /** The names alice gave the user in her contacts; the remark is shown first, then the nickname. */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
        return avatarUrl != null ? avatarUrl : user.getAvatarTUrl();
    }

    @Override
    public String getMainContent() {
        if (remark != null && !remark.isEmpty()) return remark;
        return nickname != null && !nickname.isEmpty() ? nickname : user.getDisplayName();
    }

    @Override
    public String getMinorContent() {
        return departmentName;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
