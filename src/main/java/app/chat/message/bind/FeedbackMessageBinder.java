/*
 * Renders a group event (invitation, ownership transfer, rename, posted notice, member removal) as
 * one spannable sentence in a TextView. The actor's name opens with a clickable span, and in
 * invitation and removal events each named member gets its own span. Each span carries a click
 * type and user id, and the shared listener maps a tap to a screen. Any other event type drops the
 * sentence and shows a fixed unknown-message string instead.
 */
package app.chat.message.bind;

import app.backup.prefs.LinkMovementHelper;
import app.ui.widget.ClickableLinkSpan;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FeedbackMsgContent;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class FeedbackMessageBinder {
    public static void bindFeedbackMessage(final Context context, BaseViewHolder helper, final MessageItem item) {
        // Routes taps by the click type the span carries: type 1 opens the profile for the tapped
        // user id, and type 2 opens the announcement screen for this message's group. Any other
        // type does nothing.
        ClickableLinkSpan.UserClickListener lightTaskClickListener = (clickType, clickUserId) -> {
            if (clickType == 1) {
                UserInfoActivity.start(clickUserId);
            } else if (clickType == 2) {
                GroupAnnouncementActivity.start(context, item.getMessage().getGroupId());
            }
        };
        TextView textView = helper.getView(R.id.feedback_tv);

        // The cast requires the content to be a FeedbackMsgContent; any other content class throws
        // ClassCastException here.
        FeedbackMsgContent msgContent = (FeedbackMsgContent) item.getMessage().getMsgContent();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String userName = msgContent.getUserName();
        // Name and id fall back to the recipient fields separately, each only when its own value
        // is empty.
        if (TextUtils.isEmpty(userName)) {
            userName = msgContent.getToUserName();
        }
        spannableStringBuilder.append(userName);
        String userId = msgContent.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = msgContent.getToUserId();
        }
        // The actor span covers everything appended so far, which is just the name. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so the space and event text added next are not part of the
        // link.
        spannableStringBuilder.setSpan(new ClickableLinkSpan(1, userId, context.getResources().getColor(R.color.greenDark), lightTaskClickListener, false), 0, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append(" ");
        boolean unSupport=false;
        switch(msgContent.getType())
        {
            case "invitation":
                spannableStringBuilder.append(context.getString(R.string.invitation));
                // Each member gets a span from istartPos to the current end, and istartPos moves
                // only after the separator. With members A and B the spans cover exactly "A" and
                // "B", the "、" between them stays plain, and no separator follows the last name.
                int istartPos=spannableStringBuilder.length();
                for(int index=0;index<msgContent.getUserInfos().size();index++)
                {
                    spannableStringBuilder.append(msgContent.getUserInfos().get(index).getUserName());
                    spannableStringBuilder.setSpan(new ClickableLinkSpan(1, msgContent.getUserInfos().get(index).getUserId(), context.getResources().getColor(R.color.greenDark), lightTaskClickListener,false), istartPos, spannableStringBuilder.length(), 33);
                    if (index + 1 < msgContent.getUserInfos().size()) {
                        spannableStringBuilder.append("、");
                        istartPos=spannableStringBuilder.length();
                    }
                }
                spannableStringBuilder.append(context.getString(R.string.invitation_join_group));
                break;
            case "groupTransfer":
                spannableStringBuilder.append(context.getString(R.string.group_owner_feedback));
                break;
            case "updateGroupName":
                spannableStringBuilder.append(context.getString(R.string.change_group_name));
                spannableStringBuilder.append(" : ");
                spannableStringBuilder.append(msgContent.getText());
                break;
            case "notice":
                spannableStringBuilder.append(context.getString(R.string.publish_notice));
                spannableStringBuilder.append(" : ");
                int startPos=spannableStringBuilder.length();

                String noticeStr = "";
                // Notice text over 50 characters is cut to its first 50 plus "...", so 80
                // characters display as 53, while exactly 50 is shown whole.
                if (msgContent.getText().length() > 50) {
                    noticeStr = msgContent.getText().substring(0, 50);
                    noticeStr = noticeStr + "...";
                } else {
                    noticeStr = msgContent.getText();
                }

                spannableStringBuilder.append(noticeStr);
                break;
            case "deleteGroupUser":
                spannableStringBuilder.append(context.getString(R.string.has));
                startPos=spannableStringBuilder.length();
                for(int index=0;index<msgContent.getUserInfos().size();index++)
                {
                    spannableStringBuilder.append(msgContent.getUserInfos().get(index).getUserName());
                    spannableStringBuilder.setSpan(new ClickableLinkSpan(1, msgContent.getUserInfos().get(index).getUserId(), context.getResources().getColor(R.color.greenDark), lightTaskClickListener,false), startPos, spannableStringBuilder.length(), 33);
                    if (index + 1 < msgContent.getUserInfos().size()) {
                        spannableStringBuilder.append("、");
                        startPos=spannableStringBuilder.length();
                    }
                }
                spannableStringBuilder.append(context.getString(R.string.remove_user));
                break;
            default:
                unSupport=true;
        }
        // The movement method is set only on the supported path, where it lets the spans receive
        // taps.
        if(unSupport)
            textView.setText(context.getString(R.string.unknown_message));
        else
        {
            textView.setMovementMethod(LinkMovementHelper.getInstance());
            textView.setText(spannableStringBuilder);
        }
    }
    
}
