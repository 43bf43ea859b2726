/*
 * Abstract data-binding holder for one org search row. It adds a public LoginOrgSearchItem slot,
 * loginModel, and passes its constructor arguments straight to ViewDataBinding.
 */
package app.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.login.listeners.orgsearch.LoginOrgSearchItem;

public abstract class OrgSearchItemBinding extends ViewDataBinding {
  public LoginOrgSearchItem loginModel;

  public OrgSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
