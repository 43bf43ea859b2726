/*
 * Handles the bottom bar actions that ChatActivity shows while messages are multi-selected:
 * forward, merge-forward, collect and delete. Collect and delete use the adapter's selected
 * messages and then post ChooseBean(false) on the default EventBus.
 */
package app.chat.home;

import app.chat.menu.MessageMenus;
import app.chat.group.item.MessageItem;
import app.event.ChooseBean;
import app.event.MessagesBean;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.chat.home.bottom.YQLKeyBoard;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatKeyboardListener implements YQLKeyBoard.BottomFuncCallback {
    public final ChatActivity activity;

    public ChatKeyboardListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForward() {
        // false asks for a one-by-one forward and true, in onMergeForward, asks for a merged
        // forward. The same activity method handles both.
        activity.forwardMessages(false);
    }

    @Override
    public void onCollect() {
        boolean canCollectLocal = true;
        // The whole batch is refused with a toast if even one selected message cannot be
        // collected.
        for (Message message : activity.adapter.getSelectedMessages()) {
            if (!message.isCanCollect()) {
                canCollectLocal = false;
                break;
            }
        }
        if (!canCollectLocal) {
            ToastUtils2.showToast(activity, R.string.can_not_collect_tips);
            return;
        }
        // The array runs parallel to the selection. A message with an empty timeline id leaves its
        // slot null.
        String[] timelineIds = new String[activity.adapter.getSelectedMessages().size()];

        for (int i = 0; i < activity.adapter.getSelectedMessages().size(); i++) {
            String timelineId = activity.adapter.getSelectedMessages().get(i).getTimelineId();
            if (!TextUtils.isEmpty(timelineId)) {
                timelineIds[i] = timelineId;
            }
        }
        MessageMenus.collectTimeline(activity, timelineIds);
        // After collecting, choose mode is switched off by event, not by a direct call.
        EventBus.getDefault().post(new ChooseBean(false));
    }

    @Override
    public void onDelete() {

        // Deletion is requested through events, one MessagesBean per selected message.
        for (Message message : activity.adapter.getSelectedMessages()) {
            MessageItem messageItem = new MessageItem(message);
            EventBus.getDefault().post(new MessagesBean(messageItem));
        }

        EventBus.getDefault().post(new ChooseBean(false));
    }

    @Override
    public void onMergeForward() {
        activity.forwardMessages(true);
    }
}
