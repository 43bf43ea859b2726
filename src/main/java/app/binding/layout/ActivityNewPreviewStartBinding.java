/*
 * Concrete binding for the file preview layout. It finds nine views by id, exposes them through
 * the base fields, and accepts one variable, the preview view model. No observed fields and no
 * includes exist here, so the dirty flags only ever hold the whole-layout bit. executeBindings
 * clears that bit.
 */
package app.binding.layout;

import app.preview.action.PreviewViewModel;

import ai.ralnerel.eachchat.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityNewPreviewStartBinding extends ActivityNewPreviewStartBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public final LinearLayout rootLayout;

  static {
    // No included layouts, so mapBindings gets null here.
    includes = null;
    // Slots 1 to 9 are filled by id, and slot 0 is the root; the second constructor reads them by
    // these numbers.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title_bar, 1);
    viewIds.put(R.id.ivFileExt, 2);
    viewIds.put(R.id.tvFileName, 3);
    viewIds.put(R.id.tvFileSize, 4);
    viewIds.put(R.id.layoutProgress, 5);
    viewIds.put(R.id.progressBar, 6);
    viewIds.put(R.id.ivCancel, 7);
    viewIds.put(R.id.m_main_down_load_failed_tv, 8);
    viewIds.put(R.id.btnOpenWith3rdApp, 9);
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  public ActivityNewPreviewStartBinding(DataBindingComponent bindingComponent,
      View root) {
    // Ten slots: the root plus the nine id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
  }

  public ActivityNewPreviewStartBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order, e.g. slot 9 (the open-with button) is the
    // first argument and slot 1 (the title bar) is the seventh.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ProgressBar) bindings[6]
        , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Puts the dirty flags into their valid state and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) is the single whole-layout bit.
        dirtyFlags = 0x2L;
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
    // Only variable id 4 is accepted, and it routes to setViewModel; any other id leaves state
    // unchanged and returns false.
    if (4 == variableId) {
      setViewModel((PreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PreviewViewModel Vm) {
    // Stores the model only; it sets no dirty bit and requests no rebind.
    this.mViewModel = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 means nothing is observed, so there is never a change to report.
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
      flag 1 (0x2L): null
    flag mapping end*/
}
