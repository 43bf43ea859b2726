/*
 * Writes the result of voice playback into the message's status and redraws the ChatActivity list.
 */
package app.chat.home;

import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

/**
 * 播放语音的各种状态
 */
public class ChatVoicePlayCallback implements VoiceRecordController.VoicePlayCallback {

    public final ChatActivity activity;

    public ChatVoicePlayCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayFailed(Message message) {
        // After a failure the status is set to 3, which is not 0, so ChatItemListener will not
        // start playback on a tap.
        message.setStatus(3);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayEnd(Message message) {
        // Status 0 makes the message playable again. The whole adapter is refreshed rather than
        // one row.
        message.setStatus(0);
        activity.adapter.notifyDataSetChanged();
    }
}
