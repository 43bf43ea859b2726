package app.core;

import app.login.BR;

/**
 * Data-binding variable ids of the login layouts, named as their bindings use them. A changed
 * observable reports BR._all (all); listener is the variable that MVVMBaseFragment binds the
 * fragment to (BindingIds.clickListener).
 */
public final class BindingVariables {
    public static final int _all = BR._all;
    public static final int all = BR._all;
    public static final int info = BR.info;
    public static final int item = BR.item;
    public static final int listener = BR.clickListener;
    public static final int model = BR.model;
    public static final int viewModel = BR.viewModel;
}
