/*
 * Abstract binding whose only exposed view is a FrameLayout container; ContainerLayoutBinding
 * supplies that view and keeps the dirty-flag bookkeeping.
 */
package app.collection.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collectionFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = collectionFragmentContainer;
  }
}
