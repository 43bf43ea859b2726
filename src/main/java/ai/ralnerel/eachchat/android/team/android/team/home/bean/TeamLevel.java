/*
 * Top-level expandable list entry of item type 1 and level 0 that wraps one TeamBean and holds
 * ConversationLevel children through AbstractExpandableItem. Its getters read straight through to
 * the wrapped bean, so later changes to that bean show up here.
 */
package ai.ralnerel.eachchat.android.team.android.team.home.bean;

import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TeamLevel extends AbstractExpandableItem<ConversationLevel> implements MultiItemEntity {

    /**
     * Kept by reference, not copied; it must be non-null because every getter dereferences it.
     */
    private TeamBean teamBean;


    public TeamLevel(TeamBean teamBean) {
        this.teamBean = teamBean;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this as the outermost tier for the adapter's expand and collapse handling.
        return 0;
    }

    public String getTeamName() {
        return teamBean.getTeamName();
    }

    public String getAvatarTUrl() {
        return teamBean.getAvatarTUrl();
    }

    public List<TeamMemberBean> getMembers() {
        return teamBean.getTeamMemberBeans();
    }

    public int getTeamId() {
        return teamBean.getId();
    }

    public TeamBean getTeamBean() {
        return teamBean;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
