/*
 * Keeps the file-picker views in step with a FilePickerViewModel and a ClickHandler. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the lock, rereads only the view-model values whose bits
 * are set, and re-registers the observed LiveData and lists in slots 0 to 4. It then pushes the
 * results to the title bar, the new-folder button and the empty-error text. Bits 0x1 to 0x10
 * belong to the five observed values, 0x20 to vm, 0x40 to listener and 0x80 to a full
 * invalidation.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.BR;
import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.FloatingActionButton;
import ai.ralnerel.eachchat.android.filepicker.FileInfo;
import ai.ralnerel.eachchat.android.filepicker.FilePickerViewModel;
import ai.ralnerel.eachchat.android.filepicker.RootFileInfo;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityFilePickerBindingImpl extends ActivityFilePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by resource id rather than by tag, mapped to their index in the bindings array:
    // the path list at 4 and the file list at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_file_path, 4);
    sViewsWithIds.put(R.id.list_files, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // variables
  private ActivityFilePickerBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityFilePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six views are collected from the tree; each index matches a cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityFilePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observation slots, matching cases 0 to 4 of onFieldChange.
    super(bindingComponent, root, 5,
        (FloatingActionButton) bindings[3],
        (RecyclerView) bindings[4],
        (RecyclerView) bindings[5],
        (TitleBar) bindings[1],
        (TextView) bindings[2]
        );
    // The tags on the root and on the views at indices 1 to 3 are reset to null once the views are
    // collected, and setRootTag then attaches this binding to the root.
    this.btnNewFolder.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleBar.setTag(null);
    this.tvEmptyError.setTag(null);
    setRootTag(root);
    // Starts with every binding dirty, so the first executeBindings pass reads and applies every
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings, so one pass refreshes all views
        // and listeners; it replaces any pending bits rather than ORing with them.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the initial -1 that exists before
        // invalidateAll runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for variable ids this layout does not declare and leaves the binding
    // unchanged; a value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((FilePickerViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FilePickerViewModel Vm) {
    // The field is stored before the bit is set, so the scheduled pass reads the new model and
    // moves slots 0 to 4 over to its LiveData and lists.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration or updateRegistration
    // in executeBindings; returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeVmRoot((MutableLiveData<RootFileInfo>) object, fieldId);
      case 2 :
        return onChangeVmRootChildren((ObservableArrayList<FileInfo>) object, fieldId);
      case 3 :
        return onChangeVmWithNewFolderIcon((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeVmFiles((ObservableArrayList<FileInfo>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-value change (BR._all) marks the title dirty; any other property id is ignored
   * and returns false.
   */
  private boolean onChangeVmTitle(MutableLiveData<String> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmRoot(MutableLiveData<RootFileInfo> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * This list is registered only once vm.root holds a non-null value; its bit 0x4 is tested by the
   * 0xa6 mask together with root's 0x2.
   */
  private boolean onChangeVmRootChildren(ObservableArrayList<FileInfo> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmWithNewFolderIcon(MutableLiveData<Boolean> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmFiles(ObservableArrayList<FileInfo> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock: bits that callbacks set while this method runs stay in
    // mDirtyFlags and trigger the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmTitleGetValue = null;
    boolean vmRootGetValueIsNull = false;
    java.lang.String tvEmptyErrorText = null;
    boolean vmFilesSize1 = false;
    FilePickerViewModel vm = mVm;
    ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
    ObservableArrayList<FileInfo> vmFiles = null;
    java.lang.Boolean vmWithNewFolderIconGetValue = null;
    boolean vmWithNewFolderIconSafeUnbox = false;
    MutableLiveData<String> vmTitle = null;
    MutableLiveData<RootFileInfo> vmRoot = null;
    RootFileInfo vmRootGetValue = null;
    int vmFilesSize1ViewVISIBLEViewGONE = 0;
    ObservableArrayList<FileInfo> vmRootChildren = null;
    boolean vmRootChildrenSize1 = false;
    boolean vmRootIsNullOrEmpty = false;
    int vmWithNewFolderIconViewVISIBLEViewGONE = 0;
    MutableLiveData<Boolean> vmWithNewFolderIcon = null;

    // 0xa1 is full invalidation 0x80, vm 0x20 or title 0x1.
    if ((dirtyFlags & 0xa1L) != 0) {

            if (vm != null) {
              // read vm.title
              vmTitle = vm.getTitle();
            }
            // Registering slot 0 with the current LiveData, or with null when vm is null, replaces
            // the previous registration, so only the current model's title drives updates.
            updateLiveDataRegistration(0, vmTitle);

            if (vmTitle != null) {
              // read vm.title.value
              vmTitleGetValue = vmTitle.getValue();
            }
    }
    // 0xa6 covers full invalidation, vm, root (0x2) and root's children (0x4), because the
    // empty-error text depends on both.
    if ((dirtyFlags & 0xa6L) != 0) {

            if (vm != null) {
              // read vm.root
              vmRoot = vm.getRoot();
            }
            updateLiveDataRegistration(1, vmRoot);

            if (vmRoot != null) {
              // read vm.root.value
              vmRootGetValue = vmRoot.getValue();
            }

        // read vm.root.value == null
        vmRootGetValueIsNull = (vmRootGetValue) == (null);
        // 0x200 and 0x100 are local bits chosen from root's value; 0x100 gates the read of its
        // children below, so a null root is never dereferenced.
        if((dirtyFlags & 0xa6L) != 0) {
          if(vmRootGetValueIsNull) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
    }
    // 0xa8 covers full invalidation, vm and withNewFolderIcon (0x8); safeUnbox turns a null
    // Boolean into false, so the button stays GONE until the value is true.
    if ((dirtyFlags & 0xa8L) != 0) {

            if (vm != null) {
              // read vm.withNewFolderIcon
              vmWithNewFolderIcon = vm.getWithNewFolderIcon();
            }
            updateLiveDataRegistration(3, vmWithNewFolderIcon);

            if (vmWithNewFolderIcon != null) {
              // read vm.withNewFolderIcon.value
              vmWithNewFolderIconGetValue = vmWithNewFolderIcon.getValue();
            }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withNewFolderIcon.value)
        vmWithNewFolderIconSafeUnbox = ViewDataBinding.safeUnbox(vmWithNewFolderIconGetValue);
        if((dirtyFlags & 0xa8L) != 0) {
          if(vmWithNewFolderIconSafeUnbox) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withNewFolderIcon.value) ? View.VISIBLE : View.GONE
        vmWithNewFolderIconViewVISIBLEViewGONE = ((vmWithNewFolderIconSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xb0 covers full invalidation, vm and files (0x10). A null vm or list counts as size 0:
    // files == null gives 0 < 1, so the empty-error text is VISIBLE, while a list of 3 gives GONE.
    if ((dirtyFlags & 0xb0L) != 0) {

            if (vm != null) {
              // read vm.files
              vmFiles = vm.getFiles();
            }
            updateRegistration(4, vmFiles);

        // read vm.files.size() < 1
        vmFilesSize1 = ((vmFiles != null) ? vmFiles.size() : 0) < (1);
        if((dirtyFlags & 0xb0L) != 0) {
          if(vmFilesSize1) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }

        // read vm.files.size() < 1 ? View.VISIBLE : View.GONE
        vmFilesSize1ViewVISIBLEViewGONE = ((vmFilesSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Runs only when the root block above found a non-null value in this pass.
    if ((dirtyFlags & 0x100L) != 0) {

        if (vmRootGetValue != null) {
          // read vm.root.value.children
          vmRootChildren = vmRootGetValue.getChildren();
        }
        updateRegistration(2, vmRootChildren);

        // read vm.root.value.children.size() < 1
        vmRootChildrenSize1 = ((vmRootChildren != null) ? vmRootChildren.size() : 0) < (1);
    }
    // A null root short-circuits to true without using vmRootChildrenSize1. For example, a root
    // with 0 children gives true, so the text is the without-permissions string and the view is
    // enabled. A root with 2 children gives false, the plain no-more-files string and a disabled
    // view.
    if ((dirtyFlags & 0xa6L) != 0) {

        // read vm.root.value == null ? true : vm.root.value.children.size() < 1
        vmRootIsNullOrEmpty = ((vmRootGetValueIsNull) ? (true) : (vmRootChildrenSize1));

        if((dirtyFlags & 0xa6L) != 0) {
          if(vmRootIsNullOrEmpty) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }

        tvEmptyErrorText = tvEmptyError.getResources().getString(((vmRootIsNullOrEmpty) ? (R.string.file_picker_no_more_files_without_permissions) : (R.string.file_picker_no_more_files)));
    }
    android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
    // 0xc0 covers full invalidation and listener (0x40). One OnClickListenerImpl is created lazily
    // and reused, with its target swapped by setValue; a null listener leaves the local null, so
    // both views have their click listener cleared.
    if ((dirtyFlags & 0xc0L) != 0) {

        if (listener != null) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new ActivityFilePickerBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // Both views share one delegate, so ClickHandler.onClick receives the clicked View as its
        // argument.
        this.btnNewFolder.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.tvEmptyError.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

        this.btnNewFolder.setVisibility(vmWithNewFolderIconViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        TitleBar.setTitle(this.titleBar, vmTitleGetValue);
    }
    if ((dirtyFlags & 0xa6L) != 0) {

        this.tvEmptyError.setEnabled(vmRootIsNullOrEmpty);
        TextViewBindingAdapter.setText(this.tvEmptyError, tvEmptyErrorText);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

        // Visibility comes from vm.files, while the text and enabled state above come from
        // vm.root; VdsAgent.onSetViewVisibility is called with the same value right after.
        this.tvEmptyError.setVisibility(vmFilesSize1ViewVISIBLEViewGONE);
        VdsAgent.onSetViewVisibility((View) this.tvEmptyError, vmFilesSize1ViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ai.ralnerel.eachchat.android.kt.ClickHandler value;
    /**
     * Returns null for a null handler, so the result can go straight to setOnClickListener and
     * remove the listener instead of installing one whose onClick would throw.
     */
    public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // VdsAgent.onClick receives the click before it is forwarded to the ClickHandler.
      VdsAgent.onClick(this,arg0);
      value.onClick(arg0);
    }
  }
}
