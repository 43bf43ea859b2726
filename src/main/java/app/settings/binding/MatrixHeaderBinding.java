/*
 * Declares the abstract binding for a header layout with a title bar and a ConstraintLayout row
 * holding a left title and a text view. It also carries a bindable UserProfileViewModel and click
 * listener; ProfileMatrixHeaderBinding implements the binding.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.profile.listeners.UserProfileViewModel;

public abstract class MatrixHeaderBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMatrix;
    @NonNull
    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvLeftTitle;
    @NonNull
    public final android.widget.TextView tvMatrix;
    // variables
    @Bindable
    public UserProfileViewModel profileVm;
    @Bindable
    public app.base.ViewClickListener listener;

    /**
     * Stores the views the subclass has cast; the subclass passes 1 because it observes the view
     * model's user-id LiveData.
     */
    public MatrixHeaderBinding(final Object bindingComponent, final android.view.View root, final int localFieldCount
        , final androidx.constraintlayout.widget.ConstraintLayout layoutMatrix
        , final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
        , final android.widget.TextView tvLeftTitle
        , final android.widget.TextView tvMatrix
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutMatrix = layoutMatrix;
        this.titleBar = titleBar;
        this.tvLeftTitle = tvLeftTitle;
        this.tvMatrix = tvMatrix;
    }

}
