/*
 * Concrete binding for the contact detail layout. The root-only constructor has mapBindings fill a
 * 14-slot array: the root RelativeLayout goes at 0 and each view with an id goes at the slot
 * sViewsWithIds gives it. The second constructor casts those slots into the base fields. A
 * dirty-flag word guarded by the instance lock tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings takes and clears it. setVariable routes two variable ids
 * into handler and listener.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.ViewIds;
import app.contact.info.MoreUserInfoViewModel;

public class ContactDetailBindingImpl extends ContactDetailBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public ContactDetailBindingImpl(DataBindingComponent component, View root) {
    // 14 slots: the root at 0 plus 13 views with ids at slots 1 through 13.
    this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
  }

  public ContactDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observables are registered, which is why onFieldChange can always
    // return false. The casts follow the base parameter order, not slot order; for example,
    // addressTitle comes from slot 10.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[12]
        , (NestedScrollView) bindings[3]
        , (TextView) bindings[6]
        , (TitleBar) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: earlier bits are replaced by 0x4L, the only bit this
      // class sets.
      mDirtyFlags = 0x4L;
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
    if (ViewIds.STATE_SUCCESS == variableId) {
      setHandler((MoreUserInfoViewModel) variable);
    }
    else if (ViewIds.STATE_ERROR == variableId) {
      setListener((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable MoreUserInfoViewModel Vm) {
    this.handler = Vm;
  }

  public void setListener(@Nullable ViewClickListener Listener) {
    this.listener = Listener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The all-ones initializer runs as soon as the super constructor returns. invalidateAll in the
   * constructor body then replaces it with 0x4L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.title_bar, 1);
    sViewsWithIds.put(ResourceIds.title_bar_divider, 2);
    sViewsWithIds.put(ResourceIds.scrollView, 3);
    sViewsWithIds.put(ResourceIds.ll_name, 4);
    sViewsWithIds.put(ResourceIds.ll_phone_number_list, 5);
    sViewsWithIds.put(ResourceIds.telephont_title, 6);
    sViewsWithIds.put(ResourceIds.ll_email_list, 7);
    sViewsWithIds.put(ResourceIds.email_title, 8);
    sViewsWithIds.put(ResourceIds.ll_address_list, 9);
    sViewsWithIds.put(ResourceIds.address_title, 10);
    sViewsWithIds.put(ResourceIds.ll_org, 11);
    sViewsWithIds.put(ResourceIds.org_title, 12);
    sViewsWithIds.put(ResourceIds.ll_about, 13);
  }
}
