/*
 * Click handler for the confirm action. Butterknife's DebouncingOnClickListener ignores rapid
 * repeat taps and calls doClick, which forwards to the activity's onConfirm. The clicked view is
 * not used.
 */
package app.select;

import butterknife.internal.DebouncingOnClickListener;

import ai.ralnerel.eachchat.android.select.SelectHomeActivity;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity_ViewBinding;

import android.view.View;

public class ConfirmClickListener extends DebouncingOnClickListener {
    public final SelectHomeActivity_ViewBinding binding;
    public final SelectHomeActivity activity;

    public ConfirmClickListener(SelectHomeActivity_ViewBinding binding, SelectHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onConfirm();
    }
}
