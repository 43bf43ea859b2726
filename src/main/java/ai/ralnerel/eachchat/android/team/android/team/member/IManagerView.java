package ai.ralnerel.eachchat.android.team.android.team.member;

/**
 * Callbacks a member-management view provides for loading, type changes and member removal.
 */
public interface IManagerView {

    void showLoading(String msg);
    /**
     * 改变成员的类型
     * @param memberId 成员ID
     * @param position 前端需要展示的位置
     * @param isOldExist 是否需要判断之前的类型
     */
    void refreshMemberType(String memberId, int position, boolean isOldExist, String teamId);

    /**
     * 移除成员
     * @param memberBean 够移除的成员
     * @param isDelete 是否删除成员
     * @param leaderIds channels leader ids
     */
    void removeMember(MemberBean memberBean, boolean isDelete, String leaderIds);
}
