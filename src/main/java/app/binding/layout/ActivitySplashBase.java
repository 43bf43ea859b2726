/*
 * Binding base for the splash layout, which has no named child views.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBase extends ViewDataBinding {
  public ActivitySplashBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
