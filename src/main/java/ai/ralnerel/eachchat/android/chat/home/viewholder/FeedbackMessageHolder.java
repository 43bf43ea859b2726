/*
 * Builds one line of rich text for a group event message, such as an invitation, member removal,
 * rename, announcement or owner transfer. The line starts with the acting user's name, then adds
 * localized wording and, for invite and remove events, each affected user's name. Every user name
 * becomes a ClickableLinkSpan that reports back to a shared listener, and the listener opens the
 * matching screen. Unrecognized event types show a generic unknown-message string instead.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FeedbackMsgContent;
import app.ui.widget.ClickableLinkSpan;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 反馈消息体
 */
public class FeedbackMessageHolder {

    /**
     * Type codes given to ClickableLinkSpan and handed back to the listener, which uses them to
     * choose the screen to open.
     */
    public static final int USER_TYPE = 1;
    public static final int NOTICE_TYPE = 2;

    public static void bindData(Context context, BaseViewHolder helper, ChatBean chatBean) {
        // Built on each bind so it captures this row's context and chatBean. USER_TYPE opens the
        // tapped user's profile, and NOTICE_TYPE opens the current group's announcement page.
        ClickableLinkSpan.UserClickListener taskClickListener = (type, uid) -> {
            switch (type) {
                case USER_TYPE:
                    UserInfoActivity.start(uid);
                    break;
                case NOTICE_TYPE:
                    GroupAnnouncementActivity.start(context, chatBean.getMsg().getGroupId());
                    break;
            }
        };
        TextView feedbackTv = helper.getView(R.id.feedback_tv);
        // Unlike the other holders, this one has no null guard, so chatBean, its message and its
        // content must all be non-null.
        FeedbackMsgContent msgContent = (FeedbackMsgContent) chatBean.getMsg().getMsgContent();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The name falls back to the target user when the actor's name is empty.
        if (!TextUtils.isEmpty(msgContent.getUserName())) {
            ssb.append(msgContent.getUserName());
        } else {
            ssb.append(msgContent.getToUserName());
        }
        // The ID is chosen on its own test, separate from the name, and the span covers the whole
        // name appended above, from 0 to the current length.
        if (!TextUtils.isEmpty(msgContent.getUserId())) {
            ssb.setSpan(new ClickableLinkSpan(USER_TYPE, msgContent.getUserId(), context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.greenDark), taskClickListener, false), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ClickableLinkSpan(USER_TYPE, msgContent.getToUserId(), context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.greenDark), taskClickListener, false), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.append(" ");
        boolean isUnknow = false;
        switch (msgContent.getType()) {
            case "invitation":
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.invitation));
                // Each name gets its own span from start to the end of that name. For users A and
                // B the text becomes "A、B", and A and B are linked separately. The separator "、"
                // falls outside both spans because start moves past it. An empty list puts nothing
                // between the two strings.
                int start = ssb.length();
                for (int i = 0; i < msgContent.getUserInfos().size(); i++) {
                    ssb.append(msgContent.getUserInfos().get(i).getUserName());
                    ssb.setSpan(new ClickableLinkSpan(USER_TYPE, msgContent.getUserInfos().get(i).getUserId(), context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.greenDark), taskClickListener, false), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (i + 1 < msgContent.getUserInfos().size()) {
                        ssb.append("、");
                        start = ssb.length();
                    }
                }
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.invitation_join_group));
                break;
            case "updateGroupName":
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.change_group_name));
                ssb.append(" : ").append(msgContent.getText());
                break;

            case "deleteGroupUser":
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.has));
                // Same per-name span and separator scheme as the invitation case.
                int start2 = ssb.length();
                for (int i = 0; i < msgContent.getUserInfos().size(); i++) {
                    ssb.append(msgContent.getUserInfos().get(i).getUserName());
                    ssb.setSpan(new ClickableLinkSpan(USER_TYPE, msgContent.getUserInfos().get(i).getUserId(), context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.greenDark), taskClickListener, false), start2, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (i + 1 < msgContent.getUserInfos().size()) {
                        ssb.append("、");
                        start2 = ssb.length();
                    }
                }
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.remove_user));
                break;

            case "notice":
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.publish_notice));
                ssb.append(" : ");
                // Announcement text longer than 50 characters is cut to its first 50 plus "...".
                // An 80-character notice therefore shows 53 characters.
                int length = ssb.length();
                if (msgContent.getText().length() > 50) {
                    ssb.append(msgContent.getText().substring(0, 50) + "...");
                } else {
                    ssb.append(msgContent.getText());
                }
                break;

            case "groupTransfer":
                ssb.append(context.getString(ai.ralnerel.eachchat.android.chat.R.string.group_owner_feedback));
                break;

            default:
                isUnknow = true;
                break;
        }
        // The built text is thrown away here, and the movement method is left unset.
        if (isUnknow) {
            feedbackTv.setText(context.getString(ai.ralnerel.eachchat.android.R.string.unknown_message));
            return;
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // names would not react.
        feedbackTv.setMovementMethod(LinkMovementMethod.getInstance());
        feedbackTv.setText(ssb);
    }
}
