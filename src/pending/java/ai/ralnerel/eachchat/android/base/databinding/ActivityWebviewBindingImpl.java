/*
 * Keeps the web-view screen in step with a WebViewModel's title, error flag, loading progress and
 * loading flag. setVm and the four LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits, rereads only the affected LiveData,
 * re-registers them in observation slots 0 to 3 and applies the results. Bits 0x1 to 0x8 belong to
 * the four LiveData, 0x10 to vm and 0x20 to a full invalidation, which every mask in
 * executeBindings includes.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.BR;
import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.web.WebViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The error layout is found by resource id at index 4 of the bindings array; the other bound
    // views come from indices 1 to 3.
    sViewsWithIds.put(R.id.layout_error, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five views are collected: the root at 0, then the title bar, progress bar, WebView and error
    // layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 observation slots, one for each LiveData handled in onFieldChange.
    super(bindingComponent, root, 4
        , (View) bindings[4]
        , (ProgressBar) bindings[2]
        , (TitleBar) bindings[1]
        , (WebView) bindings[3]
        );
    // Tags on the root and on the views at indices 1 to 3 are reset before setRootTag attaches
    // this binding to the root.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.titleBar.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask tested in executeBindings, so the next pass reapplies every
        // view; it replaces any bits already pending.
        mDirtyFlags = 0x20L;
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
    // Only BR.vm is accepted; other ids return false and leave the binding unchanged.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable WebViewModel Vm) {
    // The new model is stored before the bit is set, so the scheduled pass reads it and moves the
    // LiveData registrations over to it.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot numbers passed to updateLiveDataRegistration in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeVmIsInErrorState((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeVmLoadingProgress((MutableLiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeVmProgressLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * A LiveData change arrives here as BR._all; other property ids are ignored and return false.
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
  private boolean onChangeVmIsInErrorState(MutableLiveData<Boolean> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoadingProgress(MutableLiveData<Integer> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmProgressLoading(MutableLiveData<Boolean> Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means that changes arriving during this pass
    // set fresh bits and cause another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmIsInErrorStateViewVISIBLEViewGONE = 0;
    int vmIsInErrorStateViewGONEViewVISIBLE = 0;
    boolean vmIsInErrorStateSafeUnbox = false;
    boolean vmIsNotInErrorState = false;
    java.lang.String vmTitleGetValue = null;
    MutableLiveData<Integer> vmLoadingProgress = null;
    java.lang.Integer vmLoadingProgressGetValue = null;
    int vmLoadingProgressSafeUnbox = 0;
    int vmProgressLoadingViewVISIBLEViewGONE = 0;
    boolean vmProgressLoadingSafeUnbox = false;
    java.lang.Boolean vmIsInErrorStateGetValue = null;
    ai.ralnerel.eachchat.android.kt.web.WebViewModel vm = mVm;
    MutableLiveData<String> vmTitle = null;
    MutableLiveData<Boolean> vmIsInErrorState = null;
    java.lang.Boolean vmProgressLoadingGetValue = null;
    MutableLiveData<Boolean> vmProgressLoading = null;

    // 0x31 is full invalidation, vm or title.
    if ((dirtyFlags & 0x31L) != 0) {

            if (vm != null) {
              // read vm.title
              vmTitle = vm.getTitle();
            }
            updateLiveDataRegistration(0, vmTitle);

            if (vmTitle != null) {
              // read vm.title.value
              vmTitleGetValue = vmTitle.getValue();
            }
    }
    // 0x32 is full invalidation, vm or isInErrorState. A null LiveData or value unboxes to false,
    // so the default is no error: error layout GONE, WebView VISIBLE.
    if ((dirtyFlags & 0x32L) != 0) {

            if (vm != null) {
              // read vm.isInErrorState
              vmIsInErrorState = vm.isInErrorState();
            }
            updateLiveDataRegistration(1, vmIsInErrorState);

            if (vmIsInErrorState != null) {
              // read vm.isInErrorState.getValue()
              vmIsInErrorStateGetValue = vmIsInErrorState.getValue();
            }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isInErrorState.getValue())
        vmIsInErrorStateSafeUnbox = ViewDataBinding.safeUnbox(vmIsInErrorStateGetValue);
        if((dirtyFlags & 0x32L) != 0) {
          if(vmIsInErrorStateSafeUnbox) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }

        // The two visibilities are complementary: true gives the error layout VISIBLE and the
        // WebView GONE, and false gives the reverse.
        vmIsNotInErrorState = !vmIsInErrorStateSafeUnbox;

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isInErrorState.getValue()) ? View.VISIBLE : View.GONE
        vmIsInErrorStateViewVISIBLEViewGONE = ((vmIsInErrorStateSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if((dirtyFlags & 0x32L) != 0) {
          if(vmIsNotInErrorState) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isInErrorState.getValue()) ? View.GONE : View.VISIBLE
        vmIsInErrorStateViewGONEViewVISIBLE = ((vmIsNotInErrorState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x34 is full invalidation, vm or loadingProgress; a null Integer unboxes to 0, which resets
    // the bar's progress.
    if ((dirtyFlags & 0x34L) != 0) {

            if (vm != null) {
              // read vm.loadingProgress
              vmLoadingProgress = vm.getLoadingProgress();
            }
            updateLiveDataRegistration(2, vmLoadingProgress);

            if (vmLoadingProgress != null) {
              // read vm.loadingProgress.getValue()
              vmLoadingProgressGetValue = vmLoadingProgress.getValue();
            }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingProgress.getValue())
        vmLoadingProgressSafeUnbox = ViewDataBinding.safeUnbox(vmLoadingProgressGetValue);
    }
    // 0x38 is full invalidation, vm or progressLoading; the bar is VISIBLE only when the value is
    // true.
    if ((dirtyFlags & 0x38L) != 0) {

            if (vm != null) {
              // read vm.progressLoading
              vmProgressLoading = vm.getProgressLoading();
            }
            updateLiveDataRegistration(3, vmProgressLoading);

            if (vmProgressLoading != null) {
              // read vm.progressLoading.getValue()
              vmProgressLoadingGetValue = vmProgressLoading.getValue();
            }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progressLoading.getValue())
        vmProgressLoadingSafeUnbox = ViewDataBinding.safeUnbox(vmProgressLoadingGetValue);
        if((dirtyFlags & 0x38L) != 0) {
          if(vmProgressLoadingSafeUnbox) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progressLoading.getValue()) ? View.VISIBLE : View.GONE
        vmProgressLoadingViewVISIBLEViewGONE = ((vmProgressLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Each view is updated only when its own mask matched, so a lone progress change (0x4) reaches
    // only setProgress. VdsAgent.onSetViewVisibility receives the same value right after each
    // setVisibility.
    if ((dirtyFlags & 0x32L) != 0) {

        this.layoutError.setVisibility(vmIsInErrorStateViewVISIBLEViewGONE);
        VdsAgent.onSetViewVisibility((View) this.layoutError, vmIsInErrorStateViewVISIBLEViewGONE);
        this.webView.setVisibility(vmIsInErrorStateViewGONEViewVISIBLE);
        VdsAgent.onSetViewVisibility((View) this.webView, vmIsInErrorStateViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.progressBar.setProgress(vmLoadingProgressSafeUnbox);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.progressBar.setVisibility(vmProgressLoadingViewVISIBLEViewGONE);
        VdsAgent.onSetViewVisibility((View) this.progressBar, vmProgressLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The title passed here is null when vm or its title LiveData is null, or when the
        // LiveData holds no value.
        TitleBar.setTitle(this.titleBar, vmTitleGetValue);
    }
  }
}
