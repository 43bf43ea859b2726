/*
 * Fallback menu handler that OperationFactory returns for any content type code it does not list.
 * Its menu holds only the delete label, and tapping that label posts a MessagesBean carrying the
 * item on EventBus.
 */
package app.chat.menu;

import app.chat.group.item.MessageItem;
import app.event.MessagesBean;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DefaultOperation implements MessageOperation {

    @Override
    public void execute(Context context, MessageItem bean, String operation) {
        // Every other label is ignored, so any entry added to buildMenus needs a matching branch
        // here.
        if (TextUtils.equals(operation, MessageMenus.MENU_DELETE)) {
            EventBus.getDefault().post(new MessagesBean(bean));
        }
    }

    @Override
    public List<String> buildMenus(Message message) {
        List<String> menus = new ArrayList<>();

        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_delete));
        return menus;
    }
}
