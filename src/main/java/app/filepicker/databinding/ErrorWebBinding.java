/*
 * Holds typed references to the views of a web page screen (title bar, progress bar, WebView and
 * an included error layout), plus the WebViewModel they show. A subclass supplies setViewModel and
 * the actual binding.
 */
package app.filepicker.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.webview.WebViewModel;

public abstract class ErrorWebBinding extends ViewDataBinding {
  public WebViewModel mViewModel;

  public final ErrorMessageBaseBinding layoutError;

  public final ProgressBar progressBar;

  public final TitleBar titleBar;

  public final WebView webView;

  public ErrorWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorMessageBaseBinding layoutError, ProgressBar progressBar, TitleBar titleBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    // Links the included error binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.layoutError);
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewModel viewModel);
}
