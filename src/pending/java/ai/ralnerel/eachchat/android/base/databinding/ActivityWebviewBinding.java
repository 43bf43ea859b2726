/*
 * Declares the typed binding for the web-view screen, exposing the error layout, progress bar,
 * title bar and WebView as final fields, plus a bindable WebViewModel. The static inflate and bind
 * factories all use R.layout.activity_webview, and the overloads without a component use
 * DataBindingUtil's default one. The model is set through the abstract setVm, which the concrete
 * subclass implements to mark the binding dirty and schedule a rebind.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.web.WebViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Read by getVm and written by setVm in the concrete subclass; assigning it directly does not
   * refresh the views.
   */
  @Bindable
  protected WebViewModel mVm;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  public final View layoutError;

  public final ProgressBar progressBar;

  public final TitleBar titleBar;

  public final WebView webView;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutError, ProgressBar progressBar, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setVm(WebViewModel vm);

  public WebViewModel getVm() {
    return mVm;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given and attachToRoot is false; the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from R.layout.activity_webview.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
