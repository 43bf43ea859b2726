/*
 * Declares the binding for a screen holding one RecyclerView of sessions and a
 * SecurityPrivacyViewModel field; subclasses pass the RecyclerView through the constructor and
 * must implement setVm.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.security.privacy.SecurityPrivacyViewModel;

public abstract class SessionListBinding extends ViewDataBinding {

    public final RecyclerView sessionList;
    public SecurityPrivacyViewModel viewModel;

    public SessionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView sessionList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionList = sessionList;
    }

    public abstract void setVm(SecurityPrivacyViewModel viewModel);
}
