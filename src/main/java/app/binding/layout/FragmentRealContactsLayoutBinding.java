/*
 * Concrete binding for the contacts fragment layout. It maps the title bar and list by id into
 * slots under the root. Nothing is observed or bound, so the dirty flags only mark the
 * whole-layout bit from invalidateAll until executeBindings clears it.
 */
package app.binding.layout;

import ai.ralnerel.eachchat.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentRealContactsLayoutBinding extends FragmentRealContactsLayoutBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public final LinearLayout rootLayout;

  static {
    includes = null;
    // Slot 1 is the title bar and slot 2 the list; slot 0 is the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title_bar, 1);
    viewIds.put(R.id.real_contact_rv, 2);
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  public FragmentRealContactsLayoutBinding(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root and the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public FragmentRealContactsLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The list (slot 2) is passed before the title bar (slot 1), matching the base constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Invalidation comes last, after rootLayout and the root tag are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 (0x1) is the single whole-layout bit.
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
    // Clears the pending bit under the lock; no views are updated.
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
