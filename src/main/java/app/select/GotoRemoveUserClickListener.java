/*
 * Click handler that opens the screen for removing chosen users. Butterknife's
 * DebouncingOnClickListener ignores rapid repeat taps and calls doClick, which forwards to the
 * activity's gotoRemoveChooseUser.
 */
package app.select;

import butterknife.internal.DebouncingOnClickListener;

import ai.ralnerel.eachchat.android.select.SelectHomeActivity;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity_ViewBinding;

import android.view.View;

public class GotoRemoveUserClickListener extends DebouncingOnClickListener {
    public final SelectHomeActivity_ViewBinding binding;
    public final SelectHomeActivity activity;

    public GotoRemoveUserClickListener(SelectHomeActivity_ViewBinding binding, SelectHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.gotoRemoveChooseUser();
    }
}
