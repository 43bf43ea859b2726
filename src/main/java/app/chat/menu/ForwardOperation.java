/*
 * Builds and runs the long-press menu for messages that OperationFactory maps to content type 106.
 * It offers forward, multi-choice and delete, but never collection. Tapped labels return from
 * MessageMenus.showMessageMenu and are matched by text against the MessageMenus constants.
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

public class ForwardOperation implements MessageOperation {

    @Override
    public void execute(Context context, MessageItem bean, String operation) {
        // There is no collection branch, which matches buildMenus never adding that label.
        if (TextUtils.equals(operation, MessageMenus.MENU_FORWARD)) {
            ForwardMessageActivity.startWithMessage(context, bean.getMessage());
        } else if (TextUtils.equals(operation, MessageMenus.MENU_DELETE)) {
            EventBus.getDefault().post(new MessagesBean(bean));
        } else if (TextUtils.equals(operation, MessageMenus.MENU_MULTI_CHOICE)) {
            EventBus.getDefault().post(new ChooseBean(bean));
        }
    }

    @Override
    public List<String> buildMenus(Message message) {
        List<String> menus = new ArrayList<>();

        // Example: status 0, no secret id, team id 4 gives multi-choice and delete.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            // Forward appears only when team id is 0.
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getApplication().getString(R.string.message_menu_forward));
            }

            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_multi_choice));
        }

        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_delete));
        return menus;
    }
}
