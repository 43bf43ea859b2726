/*
 * Declares the binding for the presence-update layout. It exposes public handles to the three
 * presence buttons, the two divider views and the title bar, the bindable view model and click
 * handler, and static factories that inflate R.layout.activity_update_presence or attach to a view
 * built from it. The subclass in this package implements setVm and setListener by storing the
 * value in mVm or mListener and scheduling a rebind.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdatePresenceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnOffline;
    @NonNull
    public final AppCompatButton btnOnline;
    @NonNull
    public final AppCompatButton btnUnavailable;
    @NonNull
    public final View lineOffline;
    @NonNull
    public final View lineOnline;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Written only through setVm; getVm returns null until a model has been set.
     */
    @Bindable
    protected UpdatePresenceViewModel mVm;
    @Bindable
    protected ClickHandler mListener;
    /**
     * _localFieldCount is how many observable fields the subclass tracks, passed straight to
     * ViewDataBinding; the views arrive already mapped from the inflated layout.
     */
    protected ActivityUpdatePresenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnOffline, AppCompatButton btnOnline, AppCompatButton btnUnavailable,
            View lineOffline, View lineOnline, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOffline = btnOffline;
        this.btnOnline = btnOnline;
        this.btnUnavailable = btnUnavailable;
        this.lineOffline = lineOffline;
        this.lineOnline = lineOnline;
        this.titleBar = titleBar;
    }
    public abstract void setVm(@Nullable UpdatePresenceViewModel vm);
    @Nullable
    public UpdatePresenceViewModel getVm() {
        return mVm;
    }
    public abstract void setListener(@Nullable ClickHandler listener);
    @Nullable
    public ClickHandler getListener() {
        return mListener;
    }
    @NonNull
    public static ActivityUpdatePresenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app has registered one with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdatePresenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
        // true; root still supplies layout parameters when it is not attached.
        return ViewDataBinding.<ActivityUpdatePresenceBinding>inflateInternal(inflater, R.layout.activity_update_presence, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpdatePresenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdatePresenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root view is detached and the caller must add it to
        // a hierarchy.
        return ViewDataBinding.<ActivityUpdatePresenceBinding>inflateInternal(inflater, R.layout.activity_update_presence, null, false, component);
    }
    public static ActivityUpdatePresenceBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; it must be the root of this layout for the
        // binding lookup to match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpdatePresenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpdatePresenceBinding)bind(component, view, R.layout.activity_update_presence);
    }
}
