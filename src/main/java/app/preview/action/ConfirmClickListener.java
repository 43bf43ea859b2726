/*
 * Debounced ButterKnife click listener that sends a confirm-button click to the preview start
 * activity's clickButton(). The view binding and the activity are kept as final fields, set once
 * in the constructor.
 */
package app.preview.action;

import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class ConfirmClickListener extends DebouncingOnClickListener {
    public final PreviewStartActivity activity;
    public final PreviewStartActivity_ViewBinding viewBinding;

    public ConfirmClickListener(PreviewStartActivity_ViewBinding viewBinding,
                                PreviewStartActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickButton();
    }
}
