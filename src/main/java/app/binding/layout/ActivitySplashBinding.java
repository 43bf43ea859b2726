/*
 * Concrete binding for the splash layout, whose only mapped view is its root. It has no includes,
 * ids, variables or observed fields. The dirty flags just track the whole-layout bit between
 * invalidateAll and executeBindings.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBinding extends ActivitySplashBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public final View rootView;

  static {
    // Both tables are null, because nothing but the root is mapped.
    includes = null;
    viewIds = null;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    // A single slot, holding the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The root tag is cleared on slot 0, then set again through setRootTag so that this binding
    // can be looked up from the view.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 (0x1) is the only bit in use.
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
    // Bailing out.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
