/*
 * A ButterKnife debounced click listener that asks the given VoiceCallActivity to open its
 * floating dialog. It also stores the view-binding reference, but the click itself uses only the
 * activity.
 */
package app.voicecall;

import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;
import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class FloatWindowClickListener extends DebouncingOnClickListener {
    public final VoiceCallActivity_ViewBinding binding;
    public final VoiceCallActivity activity;

    public FloatWindowClickListener(VoiceCallActivity_ViewBinding binding, VoiceCallActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startFloatDialog();
    }
}
