/*
 * Fills senderTV with the collection_from string, using the sender name emitted by an observable
 * and the activity's formatted sendTime.
 */
package app.preview2;

import app.rx.SimpleObserver;
import app.player.Duration;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity;

public class VoiceDetailSenderListener extends SimpleObserver<String> {

    private final VoiceDetailActivity activity;

    public VoiceDetailSenderListener(VoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String name) {
        // Any failure here is swallowed by the empty catch, which leaves senderTV unchanged.
        try {
            // A null name is replaced by an empty string, so the label still shows the time.
            if (name != null) {
                activity.senderTV.setText(String.format(activity.getString(R.string.collection_from), name, Duration.formatTimestamp(activity.sendTime)));
            } else {
                activity.senderTV.setText(String.format(activity.getString(R.string.collection_from), "", Duration.formatTimestamp(activity.sendTime)));
            }
        } catch (Throwable e) {
        }
    }
}
