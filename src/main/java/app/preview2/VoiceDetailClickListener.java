/*
 * ButterKnife listener for the voice detail screen. The base class lets one click through and
 * drops further clicks on bound views until the main thread has processed it; only then does
 * doClick run.
 */
package app.preview2;

import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity;
import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every click delivered to doClick(View) to activity.onClick, passing the clicked view along.
 */
public class VoiceDetailClickListener extends DebouncingOnClickListener {
    private final VoiceDetailActivity_ViewBinding binding;
    private final VoiceDetailActivity activity;

    public VoiceDetailClickListener(VoiceDetailActivity_ViewBinding binding, VoiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
