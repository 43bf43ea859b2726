/*
 * Renders each UserWrap as a row with a name, a role label and an avatar, and decides for each row
 * whether the more icon is visible. The fragments set the owner ID, the viewer's manager flag and
 * the manager ID list before they hand over new data, and convert reads these for every row.
 */
package ai.ralnerel.eachchat.android.channel.member;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.channel.R;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<UserWrap, BaseViewHolder> {

    private String ownerId;

    private boolean isManager;

    private List<String> managerIds;

    public MemberAdapter() {
        // Starts with an empty mutable list, so rows can be appended with addData before any
        // setNewData call.
        super(R.layout.item_member, new ArrayList<>());
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setManagerIds(List<String> managerIds) {
        this.managerIds = managerIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWrap item) {
        User user = item.getUser();
        // A wrap without a user returns before any view is set, so the row keeps whatever the
        // holder showed before.
        if (user == null) {
            return;
        }
        helper.setText(R.id.member_name_tv, user.getName())
                .setText(R.id.type_tv, item.getType())
                .addOnClickListener(R.id.more_iv)
                .addOnClickListener(R.id.user_iv);
        // The second argument of setGone is the visibility. The owner's row always hides the more
        // icon. When the viewer is a manager, other managers' rows hide it too and all other rows
        // show it. A viewer who is not a manager sees it on every row except the owner's.
        if (TextUtils.equals(user.getId(), ownerId)) {
            helper.setGone(R.id.more_iv, false);
        } else {
            if (isManager) {
                if (managerIds != null && managerIds.contains(user.getId())) {
                    helper.setGone(R.id.more_iv, false);
                } else {
                    helper.setGone(R.id.more_iv, true);
                }
            } else {
                helper.setGone(R.id.more_iv, true);
            }
        }
        User.loadAvatar(mContext, user.getAvatarTUrl(), (ImageView) helper.getView(R.id.user_iv));
    }
}
