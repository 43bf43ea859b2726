/*
 * Supplies the long-press menu for a voice message and handles the chosen entry, building labels
 * from string resources and dispatching by comparing against MenuUtils operation names. Most
 * actions are handed off as EventBus events or to MenuUtils, while the speaker toggle writes
 * UserCache directly.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.DeleteMessageEvent;
import ai.ralnerel.eachchat.android.base.event.MultiChooseEvent;
import ai.ralnerel.eachchat.android.base.event.SpeakerModeChangeEvent;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceMessageOperation implements MenuOperation {

    @Override
    public void onClick(Context context, ChatBean chatBean, String operationName) {
        // Both speaker names run the same toggle: they flip the stored mode and post
        // SpeakerModeChangeEvent, so the label only reflects the current state. A name that
        // matches no branch does nothing.
        if (TextUtils.equals(operationName, MenuUtils.SPEAKER_OPERATION)) {
            UserCache.setSpeakerMode(!UserCache.getSpeakerMode());
            EventBus.getDefault().post(new SpeakerModeChangeEvent());
        } else if (TextUtils.equals(operationName, MenuUtils.LOUD_SPEAKER_OPERATION)) {
            UserCache.setSpeakerMode(!UserCache.getSpeakerMode());
            EventBus.getDefault().post(new SpeakerModeChangeEvent());
        } else if (TextUtils.equals(operationName, MenuUtils.DELETE_OPERATION)) {
            EventBus.getDefault().post(new DeleteMessageEvent(chatBean));
        } else if (TextUtils.equals(operationName, MenuUtils.COLLECTION_OPERATION)) {
            MenuUtils.collection(context, chatBean);
        } else if (TextUtils.equals(operationName, MenuUtils.MULTI_CHOOSE_OPERATION)) {
            EventBus.getDefault().post(new MultiChooseEvent(chatBean));
        }
    }

    @Override
    public List<String> getMenus(Message message) {
        List<String> menu = new ArrayList<>();
        // Exactly one speaker label is shown, chosen by the current UserCache mode; onClick flips
        // that same flag.
        if (UserCache.getSpeakerMode()) {
            menu.add(YQLApplication.getContext().getString(R.string.message_menu_loudspeaker));
        } else {
            menu.add(YQLApplication.getContext().getString(R.string.message_menu_speaker));
        }

        // Collection and multi-choice need status 0 and a null secret id. ChatModel.sendMessage
        // sets the secret id to an empty string for encrypted chats, so those messages never get
        // these entries. Collection also requires teamId 0.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            if (message.getTeamId() == 0) {
                menu.add(YQLApplication.getContext().getString(R.string.footer_menu_collection));
            }
            menu.add(YQLApplication.getContext().getString(R.string.message_menu_multi_choice));
        }

        // Delete is always present and always last, so the menu never holds fewer than two
        // entries.
        menu.add(YQLApplication.getContext().getString(R.string.message_menu_delete));
        return menu;
    }
}
