/*
 * Holds the prompt layout's views as final fields set by the constructor, plus the listener and
 * KeyBackupModel that the subclass's setters store and executeBindings reads.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.auth.result.KeyBackupModel;

public abstract class RecoveryKeyPromptBindingBase extends ViewDataBinding {
    public final android.widget.TextView copyTv;
    public final android.widget.TextView recoveryKeyTv;
    public final android.widget.TextView saveTv;
    public final TitleBar titleBar;

  /**
   * Written by setListener and setViewModel in the subclass. Both are null until set, which
   * executeBindings treats as no click handler and no title.
   */
  public ViewClickListener mListener;
  public KeyBackupModel mViewModel;

  public RecoveryKeyPromptBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView copyTv,
      android.widget.TextView recoveryKeyTv,
        android.widget.TextView saveTv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTv = copyTv;
      this.recoveryKeyTv = recoveryKeyTv;
    this.saveTv = saveTv;
    this.titleBar = titleBar;
  }
}
