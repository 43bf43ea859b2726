/*
 * Abstract binding that exposes a FrameLayout container and a TitleBar as final fields.
 * TitleContainerLayoutBinding finds both views by id and passes them to this constructor, which
 * only stores them.
 */
package app.collection.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final TitleBar titleBar;

  public TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }
}
