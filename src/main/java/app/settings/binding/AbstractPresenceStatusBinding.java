/*
 * Declares the view references of a presence-status screen (offline, online and unavailable
 * buttons, two divider views and a title bar) together with an UpdatePresenceViewModel and a
 * ViewClickListener variable that a subclass binds to those views.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.usercenter.presence.UpdatePresenceViewModel;

public abstract class AbstractPresenceStatusBinding extends ViewDataBinding {
    public final AppCompatButton btnOffline;
    public final AppCompatButton btnOnline;
    public final AppCompatButton btnUnavailable;
    public final View lineOffline;
    public final View lineOnline;
    public final TitleBar titleBar;

    /**
     * Arguments are stored in parameter order; the three buttons share one type, so swapping two
     * of them would still compile but bind the wrong button.
     */
    public AbstractPresenceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnOffline, AppCompatButton btnOnline, AppCompatButton btnUnavailable, View lineOffline, View lineOnline, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOffline = btnOffline;
        this.btnOnline = btnOnline;
        this.btnUnavailable = btnUnavailable;
        this.lineOffline = lineOffline;
        this.lineOnline = lineOnline;
        this.titleBar = titleBar;
    }

    public UpdatePresenceViewModel viewModel;
    public ViewClickListener listener;
}
