package app.collection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class ContainerLayoutBinding extends ContainerBinding {

  public static final ViewDataBinding.b_2 sIncludes = null;

  /**
   * There is no id map because the only view is the root itself, in slot 0.
   */
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 sets every bit, so the binding starts dirty until d() clears it.
   */
  public long dirtyFlags = -1;

  public ContainerLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    // One slot: the container is the root view.
    this(_bindingComponent, _root, ViewDataBinding.a(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  public ContainerLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The root is both slot 0 and the exposed container field.
    super(_bindingComponent, _root, 0, (FrameLayout) _bindings[0]);
    this.container.setTag(null);
    b(_root);
    q();
  }

  @Override
  public void q() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    s();
  }

  @Override
  public boolean i() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean a(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean b(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // no bound variables: only clears the dirty flags
  @Override
  public void d() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }

}
