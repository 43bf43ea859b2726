/*
 * Menu strategy for type-102 messages. Forward and Collect go through ForwardMessageActivity and
 * MenuUtils.collection, and delete and multi-choice are posted as EventBus events with the bean.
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

public class ImageMessageOperation implements MenuOperation{
    @Override
    public void onClick(Context context, ChatBean bean, String operation) {
        // Labels are matched by text against MenuUtils constants; an unmatched label falls through
        // with no effect.
        if (TextUtils.equals(operation, MenuUtils.FORWARD_OPERATION)) {
            ForwardMessageActivity.start(context, bean.getMsg());
        } else if (TextUtils.equals(operation, MenuUtils.COLLECTION_OPERATION)) {
            MenuUtils.collection(context, bean);
        } else if (TextUtils.equals(operation, MenuUtils.DELETE_OPERATION)) {
            EventBus.getDefault().post(new DeleteMessageEvent(bean));
        } else if (TextUtils.equals(operation, MenuUtils.MULTI_CHOOSE_OPERATION)) {
            EventBus.getDefault().post(new MultiChooseEvent(bean));
        }

    }

    @Override
    public List<String> getMenus(Message message) {
        List<String> menus = new ArrayList<>();
        // Without status 0 and a null secret id, the menu shrinks to Delete alone.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            // teamId 0 adds Forward and Collect; e.g. status 0, no secret id, teamId 7 gives
            // Multi-choice, Delete.
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getContext().getString(R.string.message_menu_forward));
                menus.add(YQLApplication.getContext().getString(R.string.footer_menu_collection));
            }
            menus.add(YQLApplication.getContext().getString(R.string.message_menu_multi_choice));
        }
        // Delete closes the list in every case.
        menus.add(YQLApplication.getContext().getString(R.string.message_menu_delete));

        return menus;
    }
}
