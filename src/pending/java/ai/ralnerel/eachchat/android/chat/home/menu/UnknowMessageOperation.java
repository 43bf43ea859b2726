/*
 * Fallback strategy for content types MenuManager does not recognise: the only action is Delete,
 * posted as a DeleteMessageEvent.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.event.DeleteMessageEvent;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnknowMessageOperation implements MenuOperation {
    @Override
    public void onClick(Context context, ChatBean bean, String operation) {
        // Any other label is ignored.
        if (TextUtils.equals(operation, MenuUtils.DELETE_OPERATION)) {
            EventBus.getDefault().post(new DeleteMessageEvent(bean));
        }

    }

    @Override
    public List<String> getMenus(Message message) {
        List<String> menus = new ArrayList<>();
        // Delete is the sole item regardless of status, secret id or team, so showMenu always gets
        // a non-empty list.
        menus.add(YQLApplication.getContext().getString(R.string.message_menu_delete));

        return menus;
    }
}
