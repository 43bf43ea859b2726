/*
 * Concrete binding for a LinearLayout root that holds a TitleBar and a RecyclerView and has no
 * bound variables. The static id table tells mapBindings which slot each child goes to. The
 * constructor casts the slots into the base fields, and the dirty flag only records whether a
 * rebind is pending.
 */
package app.collection.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.ViewIds;

public class RecyclerTitleLayoutBinding extends RecyclerTitleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> slot in the bindings array
  static {
    // The root takes slot 0, so ids start at 1; the array size of 3 passed to mapBindings must
    // cover the highest slot.
    sViewsWithIds.put(ViewIds.title_bar, 1);
    sViewsWithIds.put(ViewIds.recyclerview, 2);
  }

  public long dirtyFlags = -1;

  public RecyclerTitleLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  public RecyclerTitleLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The base parameters are ordered root, recycler, title, so slot 2 is passed before slot 1
    // here.
    super(_bindingComponent, _root, 0, (LinearLayout) _bindings[0], (RecyclerView) _bindings[2]
        , (TitleBar) _bindings[1]);
    // Only the root's binding tag is cleared, because the two children are found by id.
    this.collectionRoot.setTag(null);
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
