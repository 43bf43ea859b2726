/*
 * Holds one team as stored or received: plain scalar fields plus lists of its privileges, members
 * and conversations. The lists have no initial value, and each setter keeps the reference it is
 * given. Each list is therefore null until set and is shared with whoever passed it in.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.util.List;

/**
 * A team (TeamStore row, /api/apps/teams/v1): name, description, type, avatar addresses, whether it can be found by search, its privileges and members, and whether the user hides it.
 */
public class TeamBean {

    private int id;

    private String teamName;

    private String description;

    private int teamType;

    private String avatarOUrl;

    private String avatarTUrl;

    /**
     * beFound, tagScope and del are int codes, not booleans; this class gives no meaning to their
     * values.
     */
    private int beFound;

    private int tagScope;

    private int del;

    private String createdBy;

    /**
     * created is a String, while other beans here use long timestamps.
     */
    private String created;

    /**
     * Each PrivilegePermission carries its own del value, so whether a code counts depends on del
     * too, not only on its presence in this list.
     */
    private List<PrivilegePermission> privilegeTeams;

    private List<TeamMemberBean> teamMemberBeans;

    /**
     * A plain flag, with no tie here to del or beFound.
     */
    private boolean notShow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public String getAvatarOUrl() {
        return avatarOUrl;
    }

    public void setAvatarOUrl(String avatarOUrl) {
        this.avatarOUrl = avatarOUrl;
    }

    public String getAvatarTUrl() {
        return avatarTUrl;
    }

    public void setAvatarTUrl(String avatarTUrl) {
        this.avatarTUrl = avatarTUrl;
    }

    public int getBeFound() {
        return beFound;
    }

    public void setBeFound(int beFound) {
        this.beFound = beFound;
    }

    public int getTagScope() {
        return tagScope;
    }

    public void setTagScope(int tagScope) {
        this.tagScope = tagScope;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public List<PrivilegePermission> getPrivilegeTeams() {
        return privilegeTeams;
    }

    public void setPrivilegeTeams(List<PrivilegePermission> privilegeTeams) {
        this.privilegeTeams = privilegeTeams;
    }

    public List<TeamMemberBean> getTeamMemberBeans() {
        return teamMemberBeans;
    }

    public void setTeamMemberBeans(List<TeamMemberBean> teamMemberBeans) {
        this.teamMemberBeans = teamMemberBeans;
    }

    public boolean isNotShow() {
        return notShow;
    }

    public void setNotShow(boolean notShow) {
        this.notShow = notShow;
    }

    /**
     * Has a getter but no setter in this class, so nothing here assigns it and it starts null.
     */
    private List<ConversationBean> conversationMembers;

    public List<ConversationBean> getConversationMembers() {
        return conversationMembers;
    }
}
