/*
 * Binds each TeamBean to an item_team_list row. Rows show a chosen or not-chosen circle from
 * isNotShow, the team name, and a lock icon for private teams. select_iv and more_iv are exposed
 * as child clicks for the hosting fragment to handle.
 */
package ai.ralnerel.eachchat.android.team.android.team.list;

import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.team.android.Constant;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import java.util.List;

public class TeamListAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    public TeamListAdapter(List<TeamBean> data) {
        super(R.layout.item_team_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        ((ImageView) helper.getView(R.id.select_iv)).setImageResource(item.isNotShow() ? R.mipmap.circle_not_choose_icon: R.mipmap.circle_choose_icon);
        // These two registrations are the only child clicks that ManagerTeamFragment's listener
        // receives.
        helper.setText(R.id.team_name_tv, item.getTeamName()).addOnClickListener(R.id.select_iv).addOnClickListener(R.id.more_iv);
        TextView teamTv = helper.getView(R.id.team_name_tv);
        // Private teams get an icon to the right of the name, with 4dp padding converted to
        // pixels.
        if (item.getTeamType() == Constant.TEAM_TYPE_PRIVATE) {
            teamTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.private_team_icon, 0);
            teamTv.setCompoundDrawablePadding(ScreenUtils.dip2px(mContext, 4));
        } else {
            // Row views are recycled, so a row that once showed a private team would keep its icon
            // unless the drawables are cleared here.
            teamTv.setCompoundDrawablesWithIntrinsicBounds(0 ,0, 0, 0);
        }
    }
}
