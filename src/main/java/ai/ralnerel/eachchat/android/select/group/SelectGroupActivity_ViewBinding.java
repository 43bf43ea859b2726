/*
 * Finds the title bar, the list and the confirm button by id and stores them in the activity's
 * public fields. The confirm button's clicks go to SelectGroupConfirmListener, which is given this
 * binding and the activity. unbind clears these fields and the click listener. A second call to
 * unbind throws.
 */
package ai.ralnerel.eachchat.android.select.group;

import a.a.a.a.t.binding.SelectGroupConfirmListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectGroupActivity_ViewBinding implements Unbinder {
    private SelectGroupActivity target;

    private View confirmView;

    public SelectGroupActivity_ViewBinding(SelectGroupActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.groupList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'groupList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmView' and method 'onClickConfirm'");
        target.confirmView = view;
        confirmView = view;
        view.setOnClickListener(new SelectGroupConfirmListener(this, target));
    }

    @Override
    public void unbind() {
        SelectGroupActivity target = this.target;
        // A cleared target means unbind already ran, so a repeat call fails instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.groupList = null;
        target.confirmView = null;

        // Removes the listener so the button no longer refers to this binding or the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
