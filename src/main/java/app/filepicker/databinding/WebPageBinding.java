/*
 * Binds a web page screen to a WebViewModel: the title bar text, the progress bar's value and
 * visibility, and whether the web view or an included error layout is shown. Four LiveData
 * properties of the view model are observed under local field ids 0, 2, 3 and 4, and the included
 * error binding under id 1. Each change ORs a dirty bit through onFieldChange, as setViewModel
 * (0x20) and invalidateAll (0x40) do. executeBindings consumes the bits, re-reads and re-registers
 * only the LiveData whose inputs changed, writes the matching views and then runs the included
 * layout's pending bindings.
 */
package app.filepicker.databinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.webview.WebViewModel;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MutableLiveData;

public class WebPageBinding extends ErrorWebBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mLayoutRoot;
    public long mDirtyFlags = -1L;

    static {
        // The one included layout, layout_web_error, sits under the root (slot 0) and is stored in
        // slot 4 of the 5-slot bindings array; no views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_web_error"},
                new int[]{4},
                new int[]{LayoutIds.layout_web_error});
        sViewsWithIds = null;
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves ids 0 to 4 for the observed objects dispatched in
        // onFieldChange. The slots are 4 for the included error binding, 2 for the progress bar, 1
        // for the title bar and 3 for the web view.
        super(bindingComponent, root, 5
                , (ErrorMessageBaseBinding) bindings[4]
                , (ProgressBar) bindings[2]
                , (TitleBar) bindings[1]
                , (WebView) bindings[3]
        );
        this.mLayoutRoot = (ConstraintLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.progressBar.setTag(null);
        this.titleBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the bit every mask in executeBindings includes. The included layout is
            // invalidated too, so it also rebinds fully.
            mDirtyFlags = 64;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has unconsumed bits or the included error layout does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is accepted; any other id returns false, and a wrong-typed value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeLayoutError((ErrorMessageBaseBinding) object, fieldId);
            case 2:
                return onChangeViewModelIsInErrorState((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLoadingProgress((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelProgressLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        // Only the BindingIds.all notification marks the title dirty; any other property id leaves
        // the flags untouched and returns false.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutError(ErrorMessageBaseBinding layoutError, int fieldId) {
        // The included layout's own work runs through executeBindingsOn at the end of every pass;
        // this bit keeps hasPendingBindings true until that pass runs.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which feeds the 0x64 mask for the error-layout and web-view visibility.
     */
    public final boolean onChangeViewModelIsInErrorState(MutableLiveData<Boolean> viewModelIsInErrorState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which feeds the 0x68 mask for the progress value.
     */
    public final boolean onChangeViewModelLoadingProgress(MutableLiveData<Integer> viewModelLoadingProgress, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which feeds the 0x70 mask for the progress bar's visibility.
     */
    public final boolean onChangeViewModelProgressLoading(MutableLiveData<Boolean> viewModelProgressLoading, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit and
        // triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingProgressViewLoadingProgressViewModelNull = 0;
        MutableLiveData<String> viewModelTitle = null;
        int viewModelProgressLoadingViewGONEViewVISIBLE = 0;
        WebViewModel viewModel = this.mViewModel;
        MutableLiveData<Boolean> viewModelIsInErrorState = null;
        MutableLiveData<Integer> viewModelLoadingProgress = null;
        java.lang.Boolean viewModelProgressLoadingGet = null;
        java.lang.Boolean viewModelIsInErrorStateGet = null;
        MutableLiveData<Boolean> viewModelProgressLoading = null;
        java.lang.Integer viewModelLoadingProgressGet = null;
        int viewModelIsInErrorStateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        int viewModelIsInErrorStateViewVISIBLEViewGONE1 = 0;

        // 0x7d is every bit except 0x2. Each inner mask is one property bit plus 0x20 and 0x40;
        // for example, 0x68 = 0x08 | 0x20 | 0x40 for the loading progress.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Points the observation under id 0 at the current LiveData; with a null view
                // model this passes null and drops any earlier observation.
                updateLiveDataRegistration(0, viewModelTitle);

                // read viewModel.title.getValue()
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInErrorState
                    viewModelIsInErrorState = viewModel.getError4();
                }
                // Same re-registration under id 2; it must happen before getValue so later changes
                // to this LiveData mark bit 0x4.
                updateLiveDataRegistration(2, viewModelIsInErrorState);

                // read viewModel.isInErrorState.getValue()
                if (viewModelIsInErrorState != null) {
                    viewModelIsInErrorStateGet = viewModelIsInErrorState.getValue();
                }

                // A null view model or a null value unboxes to false, which hides the error layout
                // and shows the web view.
                boolean viewModelIsInErrorStateBoolean0 = ViewDataBinding.safeUnbox(viewModelIsInErrorStateGet);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelIsInErrorStateBoolean0) {
                        // These branch bits are set on the local copy only.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read !viewModel.isInErrorState.getValue()
                boolean viewModelIsInErrorStateBoolean10 = !viewModelIsInErrorStateBoolean0;

                // read viewModel.isInErrorState.getValue() ? View.VISIBLE : View.GONE
                viewModelIsInErrorStateViewVISIBLEViewGONE = (viewModelIsInErrorStateBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelIsInErrorStateBoolean10) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read !viewModel.isInErrorState.getValue() ? View.VISIBLE : View.GONE
                viewModelIsInErrorStateViewVISIBLEViewGONE1 = (viewModelIsInErrorStateBoolean10) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingProgress
                    viewModelLoadingProgress = viewModel.getProgress();
                }
                // Re-registers id 3 so progress updates reach onChangeViewModelLoadingProgress.
                updateLiveDataRegistration(3, viewModelLoadingProgress);

                // read viewModel.loadingProgress.getValue()
                if (viewModelLoadingProgress != null) {
                    viewModelLoadingProgressGet = viewModelLoadingProgress.getValue();
                }

                // A null progress value becomes 0.
                viewModelLoadingProgressViewLoadingProgressViewModelNull = ViewDataBinding.safeUnbox(viewModelLoadingProgressGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressLoading
                    viewModelProgressLoading = viewModel.getLoading8();
                }
                updateLiveDataRegistration(4, viewModelProgressLoading);

                // read viewModel.progressLoading.getValue()
                if (viewModelProgressLoading != null) {
                    viewModelProgressLoadingGet = viewModelProgressLoading.getValue();
                }

                // A null loading flag becomes false, so the progress bar is GONE; true gives
                // VISIBLE.
                boolean viewModelProgressLoadingBoolean0 = ViewDataBinding.safeUnbox(viewModelProgressLoadingGet);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelProgressLoadingBoolean0) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.progressLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelProgressLoadingViewGONEViewVISIBLE = (viewModelProgressLoadingBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The error layout and the web view get opposite visibilities, so exactly one of them is
        // VISIBLE after these writes.
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.isInErrorState.getValue() ? View.VISIBLE : View.GONE
            this.layoutError.getRoot().setVisibility(viewModelIsInErrorStateViewVISIBLEViewGONE);
            // read !viewModel.isInErrorState.getValue() ? View.VISIBLE : View.GONE
            this.webView.setVisibility(viewModelIsInErrorStateViewVISIBLEViewGONE1);
        }
        // Written independently of visibility, so the value updates even while the bar is GONE.
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.loadingProgress.getValue()
            this.progressBar.setProgress(viewModelLoadingProgressViewLoadingProgressViewModelNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.progressLoading.getValue() ? View.VISIBLE : View.GONE
            this.progressBar.setVisibility(viewModelProgressLoadingViewGONEViewVISIBLE);
        }
        // The title may be null here when the view model or its title LiveData is missing.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.title.getValue()
            TitleBar.setTitle(this.titleBar, viewModelTitleGet);
        }
        // Runs unconditionally after this binding's own writes, so the included error layout's
        // pending changes are applied in the same pass.
        ViewDataBinding.executeBindingsOn(layoutError);
    }
}
