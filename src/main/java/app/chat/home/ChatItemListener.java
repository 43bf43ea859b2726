/*
 * Click handling for ChatActivity's message list. A tap on a row's child view either toggles
 * selection in choose mode or opens something according to the message content type: a preview, an
 * image viewer, voice playback, a combined-message screen, or a call. A long press on an avatar in
 * chats other than type 102 looks up the sender off the main thread and hands the user to
 * ChatOpenUserObserver, which inserts an @mention. A long press elsewhere opens the message menu.
 * Plain item clicks and item long clicks are empty overrides.
 */
package app.chat.home;

import app.chat.group.item.MessageItem;
import app.chat.menu.MessageMenus;
import app.call.CallLauncher;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.forward.combine.CombineMessageActivity;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 聊天页面的点击事件
 */

public class ChatItemListener extends SimpleClickListener {

    public final ChatActivity activity;

    public ChatItemListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessageItem bean = activity.adapter.getMessages().get(position);
        // Rows without a Message, such as a null entry, are ignored.
        if (bean == null || bean.getMessage() == null) {
            return;
        }

        // In choose mode any tap only toggles selection and never opens content.
        if (activity.adapter.isChooseMode()) {
            activity.adapter.toggleSelection(bean);
            return;
        }

        Message message = bean.getMessage();

        switch (message.getMsgContentType()) {
            case 103:
                PreviewStartActivity.start(activity, message.getMsgId(), message);
                break;
            case 102:
                activity.showImagePreview(position);
                break;
            case 105:

                // A voice message plays only while its status is 0. ChatVoicePlayCallback writes
                // that status back when playback ends.
                if (message.getStatus() != 0) {
                    return;
                }
                activity.voiceRecordHelper.play(message);
                break;
            case 106:
                CombineMessageActivity.start(activity, message);
                break;
            case 107:
                // Calls go to the activity's other user id, so they target the peer of a
                // one-to-one chat.
                CallLauncher.startVoiceCall(activity, activity.getOtherUserId());
                break;
            case 108:
                CallLauncher.startVideoCall(activity, activity.getOtherUserId());
                break;
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (view.getId() == R.id.user_avatar) {
                // In type-102 chats an avatar long press does nothing.
                if (activity.chatType == 102)
                    return;
                MessageItem chatBean = activity.adapter.getMessages().get(position);
                // Long-pressing one's own avatar does nothing.
                if (TextUtils.equals(chatBean.getMessage().getFromId(), UserCache.getUserId())) {
                    return;
                }
                Observable.<User>create(emitter -> {
                    User user = UserStoreHelper.getSimpleUserById(chatBean.getMessage().getFromId());
                    // If the sender is unknown, an empty User is emitted instead.
                    // ChatOpenUserObserver drops it because its id is empty.
                    if (user == null) user = new User();
                    emitter.onNext(user);
                })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChatOpenUserObserver(this));
            } else {
                MessageItem item = activity.adapter.getMessages().get(position);
                // A pending or playing voice clip is reset before the menu appears, so playback
                // does not run under the menu.
                if (item.getMessage().getMsgContentType() == 105) {
                    activity.voiceRecordHelper.reset();
                }
                MessageMenus menuUtils = new MessageMenus();
                // The menu is placed at the activity's last raw touch point.
                menuUtils.showMessageMenu(activity, activity.adapter.getMessages().get(position), activity.rawTouchPoint);
            }
        } catch (Exception e) {
            // Any exception here, such as a position outside the message list, is printed and the
            // long press is dropped.
            e.printStackTrace();
        }
    }
}
