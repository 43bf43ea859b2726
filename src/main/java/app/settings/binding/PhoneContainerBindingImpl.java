/*
 * Wires the phone list layout into PhoneContainerBinding without any data expressions. mapBindings
 * finds the root and the four id-bearing views, and the constructor hands them to the superclass.
 * The dirty-flag cycle still runs: invalidateAll sets one bit and executeBindings clears it, but
 * no view is updated from it.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.usercenter.ResourceIds;

public class PhoneContainerBindingImpl extends PhoneContainerBinding  {

  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 come from these ids and slot 0 is the root, filling the 5 slots requested
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.title_bar, 1);
    sViewsWithIds.put(ResourceIds.phone_container_fl, 2);
    sViewsWithIds.put(ResourceIds.divide_v, 3);
    sViewsWithIds.put(ResourceIds.add_phone_tv, 4);
  }
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public PhoneContainerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PhoneContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields: nothing here registers LiveData or observables, so onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (View) bindings[3]
        , (LinearLayout) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags makes hasPendingBindings return false after the pass.
      this.dirtyFlags = 0;
    }
  }
}
