/*
 * Concrete binding for the indexed contacts layout. mapBindings fills five slots: the root
 * RelativeLayout at 0 and the four views with ids at 1 through 4, per sViewsWithIds. The second
 * constructor casts those slots into the base fields. One dirty bit, guarded by the instance lock,
 * tracks pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it. There are no variables or observed fields.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ResourceIds;

public class IndexContactsBindingImpl extends IndexContactsBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public IndexContactsBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }

  public IndexContactsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts run in reverse slot order to match the base parameters, from indexTv at slot 4
    // down to titleBar at slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (IndexView) bindings[3]
        , (RecyclerView) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Every id returns true, and nothing is stored.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are cleared under the lock, hasPendingBindings returns false until the
    // next invalidateAll.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.title_bar, 1);
    sViewsWithIds.put(ResourceIds.my_contacts_rv, 2);
    sViewsWithIds.put(ResourceIds.indexView, 3);
    sViewsWithIds.put(ResourceIds.indexTv, 4);
  }
}
