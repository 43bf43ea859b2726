/*
 * Vertical LinearLayout that draws a chain of users as stacked rows. Each row is inflated from one
 * item layout that has dashed connector views, and each later row is pushed further toward the
 * start edge, so the chain steps in like a staircase. updateAvatar works only after bindUsers,
 * because it maps a user's list index to the child at that same index. Click handling reaches only
 * rows built after setUserClickListener has been called.
 */
package ai.ralnerel.eachchat.android.contact.relationship;

import app.binding.ContactLayoutRes;
import app.binding.ResourceIds;
import app.glide.MxcUrlResolver;
import app.log.Logger;
import app.util.DensityUtils;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ReportingRelationshipView extends LinearLayout {
    /**
     * Kept from bindUsers so updateAvatar can find a row by index; the reference is stored as
     * given.
     */
    public List<User> users;
    /**
     * Read only while rows are being built.
     */
    public UserClickListener userClickListener;

    public ReportingRelationshipView(Context context) {
        this(context, null);
    }

    public ReportingRelationshipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportingRelationshipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    /**
     * Called from the constructor, so every instance stacks its rows vertically.
     */
    public final void initOrientation() {
        this.setOrientation(VERTICAL);
    }

    /**
     * Appends one row per user without removing existing children. Calling it twice keeps the
     * first rows, and child indices then stop matching the list that updateAvatar reads. An empty
     * list adds nothing; a null list throws.
     */
    public void bindUsers(List<User> users) {
        this.users = users;
        // Pixels per dp, used to turn the dp offsets below into pixels.
        float density = DensityUtils.dp2pxFloat(getContext(), 1);
        float startMarginByIndex = 7.5f * density;
        float startMargin1 = 9f * density;
        float width = 16f * density;
        for (int i = 0; i < users.size(); i++) {
            // Inflated with no parent, so the row gets its layout params only from addView below.
            View itemView = LayoutInflater.from(getContext()).inflate(ContactLayoutRes.item_reporting_relationship, null);
            User user = users.get(i);
            View layoutUser = itemView.findViewById(ResourceIds.layout_user);
            if (userClickListener != null) {
                // Each lambda captures this row's user, so every row reports its own user.
                layoutUser.setOnClickListener(v -> userClickListener.onUserClick(v, user));
                layoutUser.setOnLongClickListener(v -> userClickListener.onUserLongClick(v, user));
            }

            // 字体放大时其他元素的大小不会随之扩大，需要手动按比例设置其他元素的大小
            Resources res = getResources();
            Configuration conf = res.getConfiguration();
            // Scaling only runs for fonts larger than normal. Each size is multiplied and cut to
            // an int; e.g. a 48px width at fontScale 1.3 becomes 62px.
            if (conf.fontScale > 1) {
                View lineBottom = itemView.findViewById(ResourceIds.view_dash_bottom);
                View lineMiddle = itemView.findViewById(ResourceIds.view_dash_top);
                View lineTop = itemView.findViewById(ResourceIds.view_dash_start);
                View lineBottom2 = itemView.findViewById(ResourceIds.view_dash_end);
                View lineCircle = itemView.findViewById(ResourceIds.view_circle);
                View lineSwitch = itemView.findViewById(ResourceIds.layout_switch_line);
                View viewSwtich = itemView.findViewById(ResourceIds.view_dash_switch);
                View ivSwitch = itemView.findViewById(ResourceIds.iv_switch);

                ViewGroup.LayoutParams layoutUserParams = layoutUser.getLayoutParams();
                ViewGroup.LayoutParams lineBottomParams = lineBottom.getLayoutParams();
                ViewGroup.LayoutParams lineMiddleParams = lineMiddle.getLayoutParams();
                ViewGroup.LayoutParams lineTop2Params = lineTop.getLayoutParams();
                ViewGroup.LayoutParams viewSwitchParams = viewSwtich.getLayoutParams();
                ViewGroup.LayoutParams ivSwtichParams = ivSwitch.getLayoutParams();
                // These three are cast to LinearLayout params because their margins are scaled as
                // well; the casts need the item layout to place them inside LinearLayouts.
                LayoutParams lineBottom2Params = (LayoutParams) lineBottom2.getLayoutParams();
                LayoutParams lineCircleParams = (LayoutParams) lineCircle.getLayoutParams();
                LayoutParams lineSwitchParams = (LayoutParams) lineSwitch.getLayoutParams();

                layoutUserParams.width = (int) (layoutUserParams.width * conf.fontScale);
                layoutUserParams.height = (int) (layoutUserParams.height * conf.fontScale);

                lineBottomParams.width = (int) (lineBottomParams.width * conf.fontScale);
                lineBottomParams.height = (int) (lineBottomParams.height * conf.fontScale);

                lineMiddleParams.width = (int) (lineMiddleParams.width * conf.fontScale);
                lineMiddleParams.height = (int) (lineMiddleParams.height * conf.fontScale);

                lineTop2Params.width = (int) (lineTop2Params.width * conf.fontScale);
                lineTop2Params.height = (int) (lineTop2Params.height * conf.fontScale);

                viewSwitchParams.width = (int) (viewSwitchParams.width * conf.fontScale);
                viewSwitchParams.height = (int) (viewSwitchParams.height * conf.fontScale);

                ivSwtichParams.width = (int) (ivSwtichParams.width * conf.fontScale);
                ivSwtichParams.height = (int) (ivSwtichParams.height * conf.fontScale);

                lineBottom2Params.width = (int) (lineBottom2Params.width * conf.fontScale);
                lineBottom2Params.height = (int) (lineBottom2Params.height * conf.fontScale);
                lineBottom2Params.topMargin = (int) (lineBottom2Params.topMargin * conf.fontScale);

                lineCircleParams.width = (int) (lineCircleParams.width * conf.fontScale);
                lineCircleParams.height = (int) (lineCircleParams.height * conf.fontScale);
                lineCircleParams.topMargin = (int) (lineCircleParams.topMargin * conf.fontScale);
                lineCircleParams.rightMargin = (int) (lineCircleParams.rightMargin * conf.fontScale);

                lineSwitchParams.topMargin = (int) (lineSwitchParams.topMargin * conf.fontScale);
                lineSwitchParams.width = (int) (lineSwitchParams.width * conf.fontScale);
                lineSwitchParams.height = (int) (lineSwitchParams.height * conf.fontScale);
            }

            TextView tvUserName = layoutUser.findViewById(ResourceIds.tv_user_name);
            TextView tvUserTitle = layoutUser.findViewById(ResourceIds.tv_user_title);
            ImageView ivUserAvatar = layoutUser.findViewById(ResourceIds.iv_user_avatar);
            tvUserName.setText(user.getName());

            String userTitle = user.getTitle();
            tvUserTitle.setText(userTitle);
            // Hides the title line when the title is null or empty, leaving the name on its own.
            tvUserTitle.setVisibility(TextUtils.isEmpty(userTitle) ? GONE : VISIBLE);
            User.loadAvatar(getContext(), user.getAvatarUrl(),  ivUserAvatar);
            // Added before the margin is set below, because the row only gets LinearLayout params
            // once it has this view as its parent.
            this.addView(itemView);

            // The first row has nothing above it, so its start and top dashes are hidden; the top
            // dash is set INVISIBLE, which keeps its space.
            if (i == 0) {
                itemView.findViewById(ResourceIds.view_dash_start).setVisibility(View.GONE);
                itemView.findViewById(ResourceIds.view_dash_top).setVisibility(View.INVISIBLE);
            } else {
                LayoutParams params = (LayoutParams) itemView.getLayoutParams();
                // Row 1 sits 9dp in, and each further row moves 22.5dp more (7.5 + 16 - 1). At
                // density 3, row 2 gets 22.5 + 48 + 27 - 3 = 94.5px, which is cut to 94.
                float startMargin = startMarginByIndex * (i - 1) + width * (i - 1) + startMargin1 - density * (i - 1);
                if (conf.fontScale > 1) {
                    // Scaled by the same factor as the enlarged connectors above, so the steps
                    // line up with them.
                    startMargin = startMargin * conf.fontScale;
                }
                // Changes the params object in place; the layout request from addView above picks
                // it up.
                params.setMarginStart((int) startMargin);
            }

            // The last row has nothing below it, so its switch icon and bottom dash are hidden and
            // the plain switch dash is shown. With a single user, both this branch and the
            // first-row branch apply.
            if (i == users.size() - 1) {
                itemView.findViewById(ResourceIds.iv_switch).setVisibility(View.GONE);
                itemView.findViewById(ResourceIds.view_dash_switch).setVisibility(View.VISIBLE);
                itemView.findViewById(ResourceIds.view_dash_bottom).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads only the avatar of the first user whose Matrix ID matches, after resolving the mxc
     * address to a URL. Nothing happens if no users are bound or none match.
     */
    public void updateAvatar(String userId, String avatarMxc) {
        if (users == null || users.size() < 1) {
            return;
        }
        // Any exception is logged rather than thrown, e.g. when getChildAt returns null because
        // the rows and users are out of step.
        try {
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                // TextUtils.equals treats two nulls as equal, so a null userId matches a user with
                // no Matrix ID.
                if (TextUtils.equals(userId, user.getMatrixId())) {
                    View view = getChildAt(i);
                    ImageView ivUserAvatar = view.findViewById(ResourceIds.iv_user_avatar);
                    String avatarUrl = MxcUrlResolver.resolveMxc(avatarMxc);
                    User.loadAvatar(getContext(), avatarUrl, ivUserAvatar);
                    break;
                }
            }

        } catch (Exception e) {
            Logger.log("updateAvatar", e.getLocalizedMessage());
        }
    }

    /**
     * Takes effect only for rows that bindUsers builds after this call.
     */
    public void setUserClickListener(UserClickListener listener) {
        this.userClickListener = listener;
    }

    /**
     * The long-click result goes straight back to the view's long-click listener, so returning
     * true consumes the press.
     */
    public interface UserClickListener {
        void onUserClick(View view, User user);

        boolean onUserLongClick(View view, User user);
    }
}
