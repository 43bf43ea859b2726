/*
 * Abstract data-binding base that keeps final references to a title bar and two text views passed
 * in by a subclass, plus a mutable click-listener variable. The constructor only forwards the
 * binding component, root and observable count to ViewDataBinding.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class ContactImportExportBinding extends ViewDataBinding {
  public final TitleBar titleBar;

  public final TextView tvExportVcf;

  public final TextView tvImportVcf;

  public ViewClickListener listener;

  public ContactImportExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvExportVcf, TextView tvImportVcf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvExportVcf = tvExportVcf;
    this.tvImportVcf = tvImportVcf;
  }
}
