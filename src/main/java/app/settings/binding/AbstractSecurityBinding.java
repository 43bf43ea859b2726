/*
 * Holds the SecurityPrivacyViewModel variable and the views of the security screen binding: a
 * fragment container, two plain views and a title bar whose text a subclass binds from the view
 * model.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.security.privacy.SecurityPrivacyViewModel;

public abstract class AbstractSecurityBinding extends ViewDataBinding {
    // variables
    public SecurityPrivacyViewModel viewModel;
    // views
    public final FragmentContainerView fragmentContainerSecurity;
    public final View lineContainer;
    public final View loginTouchArea;
    public final TitleBar titleBar;

    /**
     * The two plain View arguments come before the title bar, and swapping them would still
     * compile because both are typed View.
     */
    public AbstractSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainerSecurity
        , View lineContainer
        , View loginTouchArea
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerSecurity = fragmentContainerSecurity;
        this.lineContainer = lineContainer;
        this.loginTouchArea = loginTouchArea;
        this.titleBar = titleBar;
    }
}
