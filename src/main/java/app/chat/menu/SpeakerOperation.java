/*
 * Builds and runs the long-press menu for messages that OperationFactory maps to content type 105.
 * The first entry toggles a speaker mode stored in UserCache: buildMenus chooses its label from
 * the current mode, and execute flips the mode and posts a ReadBean on EventBus. Collection,
 * multi-choice and delete follow under the usual status, secret id and team id rules. Forward is
 * never offered.
 */
package app.chat.menu;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.ReadBean;
import app.event.MessagesBean;
import app.event.ChooseBean;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpeakerOperation implements MessageOperation {

    @Override
    public void execute(Context context, MessageItem bean, String operation) {
        // Both labels do the same thing: they invert the stored mode. So whichever label is shown
        // switches to the other setting.
        if (TextUtils.equals(operation, MessageMenus.MENU_SPEAKER)) {
            UserCache.setSpeakerMode(!UserCache.getSpeakerMode());
            EventBus.getDefault().post(new ReadBean());
        } else if (TextUtils.equals(operation, MessageMenus.MENU_LOUDSPEAKER)) {
            UserCache.setSpeakerMode(!UserCache.getSpeakerMode());
            EventBus.getDefault().post(new ReadBean());
        } else if (TextUtils.equals(operation, MessageMenus.MENU_DELETE)) {
            // Delete posts a MessagesBean with the item; the actual removal is left to its
            // subscriber.
            EventBus.getDefault().post(new MessagesBean(bean));
        } else if (TextUtils.equals(operation, MessageMenus.MENU_COLLECTION)) {
            MessageMenus.collect(context, bean);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_MULTI_CHOICE)) {
            EventBus.getDefault().post(new ChooseBean(bean));
        }
    }

    @Override
    public List<String> buildMenus(Message message) {
        List<String> menus = new ArrayList<>();

        // Example: with the mode false, the speaker label is shown; tapping it stores true, so the
        // next menu shows the loudspeaker label.
        if (UserCache.getSpeakerMode()) {
            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_loudspeaker));
        } else {
            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_speaker));
        }

        // Collection also needs team id 0. Multi-choice needs only status 0 and no secret id.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getApplication().getString(R.string.footer_menu_collection));
            }

            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_multi_choice));
        }

        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_delete));
        return menus;
    }
}
