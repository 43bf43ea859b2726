/*
 * Menu strategy for the type-106 messages that MenuManager routes here, offering forward,
 * multi-choice and delete.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.event.DeleteMessageEvent;
import ai.ralnerel.eachchat.android.base.event.MultiChooseEvent;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CombineMessageOperation implements MenuOperation {
    @Override
    public void onClick(Context context, ChatBean bean, String operation) {
        // Dispatch compares the clicked label with the MenuUtils constants, which come from the
        // same string resources getMenus uses; a label that matches none of them does nothing.
        if (TextUtils.equals(operation, MenuUtils.FORWARD_OPERATION)) {
            ForwardMessageActivity.start(context, bean.getMsg());
        } else if (TextUtils.equals(operation, MenuUtils.DELETE_OPERATION)) {
            // Delete and multi-choice are posted as events carrying the whole bean, not just the
            // message.
            EventBus.getDefault().post(new DeleteMessageEvent(bean));
        } else if (TextUtils.equals(operation, MenuUtils.MULTI_CHOOSE_OPERATION)) {
            EventBus.getDefault().post(new MultiChooseEvent(bean));
        }
    }

    @Override
    public List<String> getMenus(Message message) {
        List<String> menus = new ArrayList<>();
        // Only a message with status 0 and no secret id gets the extra actions; otherwise the menu
        // is just Delete.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            // Forward also needs teamId 0, so status 0, no secret id and teamId 3 yields
            // Multi-choice, Delete.
            if (message.getTeamId() == 0)
                menus.add(YQLApplication.getContext().getString(R.string.message_menu_forward));
            menus.add(YQLApplication.getContext().getString(R.string.message_menu_multi_choice));
        }
        // Delete is appended last in every case, so it becomes the item showMenu builds with the
        // true flag.
        menus.add(YQLApplication.getContext().getString(R.string.message_menu_delete));

        return menus;
    }
}
