/*
 * Binds the file picker screen to a FilePickerViewModel and a ViewClickListener. Setters and
 * change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the view-model values whose bits are set,
 * and pushes the results into the title bar, new-folder button and empty-state text. The
 * observables it reads are registered under local field ids 0 to 4, so their changes come back
 * through onFieldChange. Clicks go through one cached OnClickListenerImpl that forwards to the
 * listener.
 */
package app.filepicker.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import app.filepicker.FileItem;
import app.filepicker.FilePickerViewModel;
import app.filepicker.RootFileInfo;
import app.resources.AppStrings;
import app.filepicker.BR;
import app.resources.ViewIds;

import androidx.databinding.DataBindingComponent;

import androidx.lifecycle.MutableLiveData;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class FilePickerBindingImpl extends FilePickerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public FilePickerBindingImpl.OnClickListenerImpl mOnClickListener;

  /**
   * Bits: 0x1 title, 0x2 root, 0x4 root children, 0x8 new-folder flag, 0x10 files, 0x20 view
   * model, 0x40 listener, 0x80 full invalidation; higher bits are set per pass to record branches.
   * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // Maps the two list view ids to slots 4 and 5 of the array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.list_file_path, 4);
    sViewsWithIds.put(ViewIds.list_files, 5);
  }
  public FilePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 root, 1 title bar, 2 empty-state text, 3 new-folder button, 4 path list, 5 file
    // list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FilePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of local observable fields, matching cases 0 to 4 of onFieldChange.
    super(bindingComponent, root, 5
        , (FloatingActionButton) bindings[3]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[5]
        , (TitleBar) bindings[1]
        , (TextView) bindings[2]
        );
    // Views located by tag have their tags cleared once mapping is done; the two lists, located by
    // id, are not touched.
    this.btnNewFolder.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar.setTag(null);
    this.tvEmptyError.setTag(null);
    // Associates this binding with the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x80 is in every mask executeBindings tests (0xa1, 0xa6, 0xa8,
        // 0xb0, 0xc0), so every view value is recomputed.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work queued.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only vm and listener are accepted; any other id returns false, so the caller knows the value
    // was not applied.
    if (BR.vm == variableId) {
      setViewModel((app.filepicker.FilePickerViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((app.base.ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * 0x20 is in every view-model mask, so title, root, new-folder flag and files are all re-read
   * and re-registered against the new model on the next pass.
   */
  public void setViewModel(FilePickerViewModel VM) {
    this.mViewModel = VM;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  /**
   * 0x40 is tested only by the click-listener step (mask 0xc0).
   */
  public void setListener(ViewClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the one passed to updateLiveDataRegistration or updateRegistration in
    // executeBindings. Each maps to one dirty bit, and returning true makes the base class request
    // a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmRoot((MutableLiveData<RootFileInfo>) object, fieldId);
      case 2 :
        return onChangeVmRootChildren((ObservableArrayList<FileItem>) object, fieldId);
      case 3 :
        return onChangeVmWithNewFolderIcon((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeVmFiles((ObservableArrayList<FileItem>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmTitle(MutableLiveData<java.lang.String> VmTitle, int fieldId) {
    // Only a fieldId equal to BR._all marks the title dirty; any other id changes nothing and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmRoot(MutableLiveData<RootFileInfo> VmRoot, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmRootChildren(ObservableArrayList<FileItem> VmRootChildren, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x4 is inside mask 0xa6, so a change to the children list reruns the whole root step,
        // not only the child count.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmWithNewFolderIcon(MutableLiveData<java.lang.Boolean> VmWithNewFolderIcon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmFiles(ObservableArrayList<FileItem> VmFiles, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes arriving while binding set fresh bits for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.String> vmTitle = null;
    boolean roofNull = false;
    int vmRootChildrenFilesSize = 0;
    int vmFilesSize = 0;
    MutableLiveData<java.lang.Boolean> vmWithNewFolderIcon = null;
    java.lang.Boolean vmWithNewFolderIconGetBooleanVm = null;
    android.view.View.OnClickListener listenerClickAndroidAppViewViewOnClickListener = null;
    ObservableArrayList<FileItem> vmFiles = null;
    int vmWithNewFolderIconGetBooleanVmView8View8View0View8 = 0;
    // The fields are copied to locals once, so the whole pass uses one view model and one
    // listener.
    FilePickerViewModel vm = mViewModel;
    MutableLiveData<RootFileInfo> vmRoot = null;
    RootFileInfo vmRootGetValue = null;
    boolean vmRootGetValueNull = false;
    ViewClickListener listener = mListener;
    java.lang.String vmTitleGetValue = null;
    int vmFilesSizeViewModelSize5View8View0View8View8View0View8View8View0View8 = 0;
    java.lang.String tvEmptyErrorGetResourcesRoofNullR1Es6FilePickerNoMoreFilesWithout = null;
    ObservableArrayList<FileItem> vmRootChildren = null;
    boolean vmRootChildrenFilesSizeVmSize5View8View0View8 = false;

    // 0xbf is every view-model bit (0x80, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1) without the listener bit
    // 0x40.
    if ((dirtyFlags & 0xbfL) != 0) {
        if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // With a null view model this registers null for id 0, dropping any earlier
                // observer. Otherwise the title LiveData is observed and reports back through
                // onChangeVmTitle.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.value
                    vmTitleGetValue = vmTitle.getValue();
                }
        }
        // 0xa6 combines full invalidation, view-model change, root change (0x2) and children
        // change (0x4).
        if ((dirtyFlags & 0xa6L) != 0) {

                if (vm != null) {
                    // read vm.root
                    vmRoot = vm.getRootInfo();
                }
                updateLiveDataRegistration(1, vmRoot);


                if (vmRoot != null) {
                    // read vm.root.value
                    vmRootGetValue = vmRoot.getValue();
                }


                // read vm.root.value == null
                vmRootGetValueNull = (vmRootGetValue) == (null);
            // Records which branch the root took: 0x200 for a null root value, 0x100 otherwise.
            // Only 0x100 lets the children step below run.
            if((dirtyFlags & 0xa6L) != 0) {
                if(vmRootGetValueNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.withNewFolderIcon
                    vmWithNewFolderIcon = vm.getWithNewFolderIcon();
                }
                updateLiveDataRegistration(3, vmWithNewFolderIcon);


                // A null LiveData or an unset value leaves this null; safeUnbox then yields false,
                // so the button ends up GONE.
                if (vmWithNewFolderIcon != null) {
                    // read vm.withNewFolderIcon.value
                    vmWithNewFolderIconGetBooleanVm = vmWithNewFolderIcon.getValue();
                }


                // read safeUnbox(vm.withNewFolderIcon.value)
                boolean vmWithNewFolderIconGetBooleanVmView0View8 = ViewDataBinding.safeUnbox(vmWithNewFolderIconGetBooleanVm);
            if((dirtyFlags & 0xa8L) != 0) {
                if(vmWithNewFolderIconGetBooleanVmView0View8) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read safeUnbox(vm.withNewFolderIcon.value) ? View.VISIBLE : View.GONE
                vmWithNewFolderIconGetBooleanVmView8View8View0View8 = ((vmWithNewFolderIconGetBooleanVmView0View8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xb0 covers full invalidation, view-model change and a files-list change.
        if ((dirtyFlags & 0xb0L) != 0) {

                if (vm != null) {
                    // read vm.files
                    vmFiles = (ObservableArrayList<FileItem>) (ObservableArrayList) vm.getCurrentFiles();
                }
                // The files list is an ObservableArrayList, so it uses updateRegistration instead
                // of the LiveData variant; its changes come back as local field 4.
                updateRegistration(4, vmFiles);


                // Example: a null view model or list leaves the size at 0, and 0 < 1 makes the
                // empty-state text VISIBLE; three files give GONE.
                if (vmFiles != null) {
                    // read vm.files.size()
                    vmFilesSize = vmFiles.size();
                }


                // read vm.files.size() < 1
                boolean vmFilesSizeViewModelSize5View8View0View8 = ((vmFilesSize) < (1));
            if((dirtyFlags & 0xb0L) != 0) {
                if(vmFilesSizeViewModelSize5View8View0View8) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read vm.files.size() < 1 ? View.VISIBLE : View.GONE
                vmFilesSizeViewModelSize5View8View0View8View8View0View8View8View0View8 = ((vmFilesSizeViewModelSize5View8View0View8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // 0xc0 is full invalidation or a listener change; this step does not depend on the view model.
    if ((dirtyFlags & 0xc0L) != 0) {

            // A null listener skips this block, leaving the local null so both views lose their
            // click listener. Otherwise the single lazily created OnClickListenerImpl is repointed
            // at the new listener and reused.
            if (listener != null) {
                // read listener::onClick
                listenerClickAndroidAppViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setListener(listener));
            }
    }

    // 0x100 is set only in the root step above when the root value is non-null, so children are
    // read only from an existing root.
    if ((dirtyFlags & 0x100L) != 0) {

                if (vmRootGetValue != null) {
                    // read vm.root.value.children
                    vmRootChildren = (ObservableArrayList<FileItem>) (ObservableArrayList) vmRootGetValue.getChildren();
                }
                // Registered under id 2, so additions or removals in the children list report
                // through onChangeVmRootChildren.
                updateRegistration(2, vmRootChildren);


                if (vmRootChildren != null) {
                    // read vm.root.value.children.size()
                    vmRootChildrenFilesSize = vmRootChildren.size();
                }


                // read vm.root.value.children.size() < 1
                vmRootChildrenFilesSizeVmSize5View8View0View8 = ((vmRootChildrenFilesSize) < (1));
    }
    // roofNull is true when the root value is null or has no children. Example: a root with 0
    // children gives 0 < 1, so true, and the text becomes
    // file_picker_no_more_files_without_permissions; a root with 3 children gives false and
    // file_picker_no_more_files.
    if ((dirtyFlags & 0xa6L) != 0) {

                // read vm.root.value == null ? true : vm.root.value.children.size() < 1
                roofNull = vmRootGetValueNull ? true : vmRootChildrenFilesSizeVmSize5View8View0View8;
            if((dirtyFlags & 0xa6L) != 0) {
                if(roofNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read roofNull ? R.string.file_picker_no_more_files_without_permissions : R.string.file_picker_no_more_files
                tvEmptyErrorGetResourcesRoofNullR1Es6FilePickerNoMoreFilesWithout = roofNull
                    ? tvEmptyError.getResources().getString(AppStrings.file_picker_no_more_files_without_permissions)
                    : tvEmptyError.getResources().getString(AppStrings.file_picker_no_more_files);
    }
    // View setters run only after every value is computed, each under the same mask that computed
    // its value.
    if ((dirtyFlags & 0xc0L) != 0) {

        // The new-folder button and the empty-state text share the one forwarding listener.
        this.btnNewFolder.setOnClickListener(listenerClickAndroidAppViewViewOnClickListener);
        this.tvEmptyError.setOnClickListener(listenerClickAndroidAppViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

        this.btnNewFolder.setVisibility(vmWithNewFolderIconGetBooleanVmView8View8View0View8);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        // Applied through TitleBar's static setTitle, possibly with a null title when the view
        // model or its title is absent.
        TitleBar.setTitle(this.titleBar, vmTitleGetValue);
    }
    if ((dirtyFlags & 0xa6L) != 0) {

        // The empty-state text is enabled only in the roofNull case; with a root that has children
        // it is disabled.
        this.tvEmptyError.setEnabled(roofNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyError, tvEmptyErrorGetResourcesRoofNullR1Es6FilePickerNoMoreFilesWithout);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

        // Visibility comes only from vm.files, separately from the root-based text and enabled
        // state set above.
        this.tvEmptyError.setVisibility(vmFilesSizeViewModelSize5View8View0View8View8View0View8View8View0View8);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public ViewClickListener value;
    /**
     * Returns null for a null value, so the caller installs no listener; otherwise returns this
     * same instance.
     */
    public OnClickListenerImpl setListener(ViewClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards first, then reports the click to ASMProbeHelp. Any Throwable from the reporting
        // is swallowed, so it cannot disturb the click.
        value.onClick(arg0);
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
        }catch (Throwable t){}
    }
  }
}
