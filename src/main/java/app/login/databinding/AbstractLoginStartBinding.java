/*
 * Declares the views and bound variables of the login start screen binding. The constructor
 * receives each view already located and keeps it in a final field. The three variable fields stay
 * null until a concrete subclass's setters fill them. LoginStartBinding supplies the view lookup,
 * the setters and the rebinding, and OrgNameCallback reads etOrgName and homeServerVm from here.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.base.ui.view.MaxHeightRecyclerView;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginStartBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnSignup;
    @NonNull
    public final EditTextWithDel etOrgName;
    @NonNull
    public final ImageView ivLoginLogo;
    @NonNull
    public final MaxHeightRecyclerView listOrgSearch;
    @NonNull
    public final ConstraintLayout rootLoginStart;
    @NonNull
    public final TextView tvHomeServerTextTitle;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvSearching;
    // variables
    public app.login.viewmodel.LoginViewModel2 homeServerVm;
    /**
     * Click target that LoginStartBinding wraps in one View.OnClickListener shared by its buttons,
     * root and search hint; when it is null those views get no click listener.
     */
    public app.base.ViewClickListener listener;
    public app.login.viewmodel.LoginStartViewModel loginStartVm;

    public AbstractLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLogin
        , TextView btnSignup
        , EditTextWithDel etOrgName
        , ImageView ivLoginLogo
        , MaxHeightRecyclerView listOrgSearch
        , ConstraintLayout rootLoginStart
        , TextView tvHomeServerTextTitle
        , TextView tvLoginTitle
        , TextView tvSearching
    ) {
        // _localFieldCount is the number of observable slots the base class tracks;
        // LoginStartBinding passes 4, matching slots 0 to 3 in its onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSignup = btnSignup;
        this.etOrgName = etOrgName;
        this.ivLoginLogo = ivLoginLogo;
        this.listOrgSearch = listOrgSearch;
        this.rootLoginStart = rootLoginStart;
        this.tvHomeServerTextTitle = tvHomeServerTextTitle;
        this.tvLoginTitle = tvLoginTitle;
        this.tvSearching = tvSearching;
    }
    /**
     * The implementation stores the model, marks it dirty and requests a rebind; with null, the
     * org name field's text is set from null on the next pass.
     */
    public abstract void setHomeServerVm(@Nullable app.login.viewmodel.LoginViewModel2 HomeServerVm);
    public abstract void setLoginStartVm(@Nullable app.login.viewmodel.LoginStartViewModel LoginStartVm);
}
