/*
 * Base type holding four views (two text views, an EditTextWithDel and a TitleBar) and a
 * ViewClickListener variable for one layout, with the views passed in constructor order.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class RecoveryKeyBinding extends ViewDataBinding {

    // views
    public final TextView continueTv;
    public final TextView importFileTv;
    public final EditTextWithDel recoveryKeyEt;
    public final TitleBar titleBar;
    // variables
        public ViewClickListener clickListener;

    public RecoveryKeyBinding(Object bindingComponent, View root, int localFieldCount
        , TextView continueTv
        , TextView importFileTv
        , EditTextWithDel recoveryKeyEt
        , TitleBar titleBar
    ) {
        // localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking by
        // it.
        super(bindingComponent, root, localFieldCount);
        this.continueTv = continueTv;
        this.importFileTv = importFileTv;
        this.recoveryKeyEt = recoveryKeyEt;
        this.titleBar = titleBar;
    }

}
