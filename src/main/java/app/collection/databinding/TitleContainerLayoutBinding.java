/*
 * Concrete binding for a LinearLayout root that holds a TitleBar and a FrameLayout container and
 * has no bound variables. The static id table puts each child into its slot. The constructor
 * passes them to the base and keeps the root as rootLayout, and the single dirty bit only records
 * whether a rebind is pending.
 */
package app.collection.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.collection.ViewIds;

public class TitleContainerLayoutBinding extends TitleContainerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> slot in the bindings array
  static {
    sViewsWithIds.put(ViewIds.title_bar, 1);
    // Unlike ContainerLayoutBinding, where the container is the root, here it is a child found by
    // id in slot 2; with the root in slot 0, the array size is 3.
    sViewsWithIds.put(ViewIds.container, 2);
  }

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;

  public TitleContainerLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  public TitleContainerLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // The base order is container, then title bar, so slot 2 is passed before slot 1.
    super(_bindingComponent, _root, 0, (FrameLayout) _bindings[2], (TitleBar) _bindings[1]
      );
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // no bound variables: only clears the dirty flags
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }

}
