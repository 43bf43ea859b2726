/*
 * Builds and runs the long-press menu for messages that OperationFactory maps to content type 102.
 * It offers forward, collection, multi-choice and delete under the same status, secret id and team
 * id rules as CollectOperation. Tapped labels come back from MessageMenus.showMessageMenu and are
 * matched by text against the MessageMenus constants.
 */
package app.chat.menu;

import app.chat.group.item.MessageItem;
import app.event.MessagesBean;
import app.event.ChooseBean;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileOperation implements MessageOperation {

    @Override
    public void execute(Context context, MessageItem bean, String operation) {
        if (TextUtils.equals(operation, MessageMenus.MENU_FORWARD)) {
            // Forwarding passes the raw Message, not the MessageItem, to ForwardMessageActivity.
            ForwardMessageActivity.startWithMessage(context, bean.getMessage());
        } else if (TextUtils.equals(operation, MessageMenus.MENU_COLLECTION)) {
            // Collection is asynchronous; MessageMenus.collect fills in the sender if needed and
            // reports the outcome through CollectResultObserver.
            MessageMenus.collect(context, bean);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_DELETE)) {
            EventBus.getDefault().post(new MessagesBean(bean));
        } else if (TextUtils.equals(operation, MessageMenus.MENU_MULTI_CHOICE)) {
            // Multi-choice only posts a ChooseBean with the item; entering selection mode is left
            // to whoever subscribes.
            EventBus.getDefault().post(new ChooseBean(bean));
        }
    }

    @Override
    public List<String> buildMenus(Message message) {
        List<String> menus = new ArrayList<>();

        // Example: status 0, no secret id and team id 0 give forward, collection, multi-choice,
        // delete.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getApplication().getString(R.string.message_menu_forward));
                menus.add(YQLApplication.getApplication().getString(R.string.footer_menu_collection));
            }

            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_multi_choice));
        }

        // Delete is appended last in every case; showMessageMenu flags the last entry.
        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_delete));
        return menus;
    }
}
