/*
 * Builds and runs the long-press menu for messages that OperationFactory maps to content type 109.
 * buildMenus offers forward and collection only when status is 0, there is no secret id and team
 * id is 0. Delete is always offered, and multi-choice is not offered. execute handles copy,
 * forward, collection and delete.
 */
package app.chat.menu;

import app.util.ToastUtils2;
import app.chat.group.item.MessageItem;
import app.event.MessagesBean;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicOperation implements MessageOperation {

    @Override
    public void execute(Context context, MessageItem bean, String operation) {
        Message message = bean.getMessage();

        if (TextUtils.equals(operation, MessageMenus.MENU_COPY)) {
            ClipboardManager cm = (ClipboardManager) YQLApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

            // The content is cast to TopicMsgContent, and its text is copied rather than the
            // message's display content.
            TopicMsgContent topicMsgContent = (TopicMsgContent) message.getMsgContent();
            ClipData mClipData = ClipData.newPlainText("Label", topicMsgContent.getText());
            cm.setPrimaryClip(mClipData);

            ToastUtils2.showSuccess(YQLApplication.getApplication(), R.string.copy_text_msg_success);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_FORWARD)) {
            ForwardMessageActivity.startWithMessage(context, message);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_COLLECTION)) {
            // For this content type, MessageMenus.collect sends the topic id rather than a
            // timeline id.
            MessageMenus.collect(context, bean);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_DELETE)) {
            EventBus.getDefault().post(new MessagesBean(bean));
        }
    }

    @Override
    public List<String> buildMenus(Message message) {
        List<String> menus = new ArrayList<>();

        // All three conditions are checked together. Example: status 0, no secret id and team id 2
        // leave only delete.
        if (message.getStatus() == 0 && message.getSecretId() == null && message.getTeamId() == 0) {
            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_forward));
            menus.add(YQLApplication.getApplication().getString(R.string.footer_menu_collection));
        }

        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_delete));
        return menus;
    }
}
