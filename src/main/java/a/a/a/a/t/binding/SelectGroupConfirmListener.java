/*
 * Passes debounced clicks on the select-group confirm view to the activity's onClickConfirm, along
 * with the clicked view.
 */
package a.a.a.a.t.binding;

import ai.ralnerel.eachchat.android.select.group.SelectGroupActivity;
import ai.ralnerel.eachchat.android.select.group.SelectGroupActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SelectGroupConfirmListener extends DebouncingOnClickListener {
    public final SelectGroupActivity_ViewBinding owner;
    public final SelectGroupActivity activity;
    public SelectGroupConfirmListener(SelectGroupActivity_ViewBinding owner, SelectGroupActivity activity) {
        this.owner = owner;
        this.activity=activity;
    }
    @Override
    public void doClick(View p) {
        // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs,
        // so a double tap reaches onClickConfirm once.
        activity.onClickConfirm(p);
    }
}
