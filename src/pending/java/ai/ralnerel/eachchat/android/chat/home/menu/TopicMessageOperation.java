/*
 * Menu strategy for type-109 messages, whose content is a TopicMsgContent. getMenus offers Forward
 * and Collect only when status is 0, secret id is null and teamId is 0, and always ends with
 * Delete. onClick handles a Copy label by copying the topic's own text rather than the display
 * content. Collection goes through MenuUtils.collection, which collects this type by topic id.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.event.DeleteMessageEvent;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicMessageOperation implements MenuOperation {
    @Override
    public void onClick(Context context, ChatBean bean, String operation) {
        // bean must be non-null, since getMsg runs before dispatch.
        Message message = bean.getMsg();
        if (TextUtils.equals(operation, MenuUtils.COPY_OPERATION)) {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) YQLApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            // The cast requires the message content to be a TopicMsgContent.
            String text = ((TopicMsgContent) message.getMsgContent()).getText();
            myClip = ClipData.newPlainText("Label", text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.showSuccess(YQLApplication.getContext(), R.string.copy_text_msg_success);
        } else if (TextUtils.equals(operation, MenuUtils.FORWARD_OPERATION)) {
            ForwardMessageActivity.start(context, message);
        } else if (TextUtils.equals(operation, MenuUtils.COLLECTION_OPERATION)) {
            MenuUtils.collection(context, bean);
        } else if (TextUtils.equals(operation, MenuUtils.DELETE_OPERATION)) {
            // Unmatched labels fall through and do nothing.
            EventBus.getDefault().post(new DeleteMessageEvent(bean));
        }

    }

    @Override
    public List<String> getMenus(Message message) {
        List<String> menus = new ArrayList<>();
        // All three conditions must hold for Forward and Collect; e.g. status 0, no secret id and
        // teamId 2 leave only Delete.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getContext().getString(R.string.message_menu_forward));
                menus.add(YQLApplication.getContext().getString(R.string.footer_menu_collection));
            }
        }
        menus.add(YQLApplication.getContext().getString(R.string.message_menu_delete));
        return menus;
    }
}
