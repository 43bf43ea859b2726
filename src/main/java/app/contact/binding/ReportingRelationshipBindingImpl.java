/*
 * Concrete binding for the reporting-relationship layout. mapBindings fills three slots: the root
 * ConstraintLayout at 0, the title bar at 1 and the relationship view at 2. The title bar is the
 * one view this class binds. It gets its title from a string resource whenever executeBindings
 * sees the bit 0x2L that invalidateAll sets.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ResourceIds;
import app.binding.StringIds;
import app.binding.ViewIds;
import app.contact.relationship.ReportingRelationshipViewModel;

public class ReportingRelationshipBindingImpl extends ReportingRelationshipBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public ReportingRelationshipBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  public ReportingRelationshipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ReportingRelationshipView) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 1 has no entry in sViewsWithIds, so mapBindings found the title bar by its binding tag.
    // That tag is cleared here now that the view is held in a field.
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // setViewModel only stores the value and sets no dirty bit, so changing the view model does
    // not schedule a rebind.
    if (ViewIds.STATE_SUCCESS == variableId) {
      setViewModel((ReportingRelationshipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ReportingRelationshipViewModel Vm) {
    this.viewModel = Vm;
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
    // the title is a fixed string, set only on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      // Example: the constructor's invalidateAll leaves the flags at 0x2L, so 0x2L & 0x2L is
      // non-zero and the title is set on the first pass. The flags were zeroed above, so a later
      // pass with no new invalidateAll skips this.
      TitleBar.setTitle(this.titleBar, titleBar.getResources().getString(StringIds.reporting_relationship_title));
    }
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.layout_reporting_relationship, 2);
  }
}
