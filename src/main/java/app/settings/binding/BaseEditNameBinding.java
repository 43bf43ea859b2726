/*
 * Holds the name-editing screen's text field and title bar, taken from the inflated views in the
 * constructor, plus a NameSetViewModel variable assigned later.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.usercenter.name.edit.NameSetViewModel;

public abstract class BaseEditNameBinding extends ViewDataBinding {


    // Variable
    public NameSetViewModel editNameVm;


    // views
    @NonNull
    public final EditTextWithDel etName;
    @NonNull
    public final TitleBar titleBar;

    public BaseEditNameBinding(Object bindingComponent, View root, int localFieldCount
            ,EditTextWithDel etNameSet
            ,TitleBar titleBarSet
    ) {
        // The root and field count are registered before the two views are stored.
        super(bindingComponent, root, localFieldCount);
        etName = etNameSet;
        titleBar = titleBarSet;
    }

}
