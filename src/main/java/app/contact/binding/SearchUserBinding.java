/*
 * Binds the contact search screen to a view model and a click listener. Setters and LiveData
 * observers each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and recomputes only the groups whose mask matches. It reads the keyword,
 * loading, can-add, has-results and empty-state LiveData from the view model and turns each
 * Boolean into VISIBLE or GONE. Reading a LiveData also registers it in its local-field slot,
 * which routes later changes back through onFieldChange. The keyword is pushed into etSearch, and
 * etSearch also gets attrChangeCallback attached as a text watcher.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import app.filepicker.databinding.LoadingSearchBaseBinding;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class SearchUserBinding extends SearchLayoutBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // The ten-slot array puts the root at 0, the included loading layout at 6 and the four ids
        // below at 5, 7, 8 and 9; the second constructor reads all the slots.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(0,
                new String[] {"searching_layout"},
                new int[] {6},
                new int[] {app.resources.LayoutIds.searching_layout});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(app.binding.ResourceIds.layout_search_user_online, 5);
        VIEWS_BY_ID.put(app.binding.ResourceIds.layout_search, 7);
        VIEWS_BY_ID.put(app.binding.ResourceIds.back_iv, 8);
        VIEWS_BY_ID.put(app.binding.ResourceIds.tv_prefix, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView emptyViewText;
    // variables
    public ClickListener clickListener;

    /**
     * Created once per binding and attached to etSearch only when the full-rebind bit 0x100 is
     * set, so later passes leave the watcher in place.
     */
    public InverseBindingListener attrChangeCallback = new KeywordWatcher(this);

    /**
     * Bit map: 0x1 loading, 0x2 can-add, 0x4 has-results, 0x8 keyword, 0x10 nested loading layout,
     * 0x20 empty state, 0x40 view model, 0x80 listener, 0x100 full rebind; every bit is set at
     * first until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public SearchUserBinding(DataBindingComponent bindingComponent, View root) {
        // Fills the ten-slot array from the view tree once, then hands it to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID));
    }
    public SearchUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are observed: the five view-model LiveData plus the nested loading
        // layout, which are ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (ImageView) bindings[8]
                , (EditTextWithSearchAndDel) bindings[1]
                , (LinearLayout) bindings[7]
                , (View) bindings[5]
                , (RecyclerView) bindings[3]
                , (app.filepicker.databinding.LoadingSearchBaseBinding) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                );
        this.etSearch.setTag(null);
        this.listUser.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyViewText = (TextView) bindings[4];
        this.emptyViewText.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so one full invalidation
                // recomputes every view; assigning the value also discards any other pending bits.
                mDirtyFlags = 0x100L;
        }
        searchingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * The binding is pending if any of its own bits is set or the nested loading layout still has
     * work; its own flags are checked under the lock first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched against STATE_SUCCESS for the view model and STATE_ERROR for
        // the listener; any other id returns false, meaning not set.
        if (app.binding.ViewIds.STATE_SUCCESS == variableId) {
            setViewModel((app.contact.add.search.ContactAddSearchViewModel) variable);
        }
        else if (app.binding.ViewIds.STATE_ERROR == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.contact.add.search.ContactAddSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every LiveData mask, so a new view model makes each group re-read its
            // LiveData and re-register its observers on the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.binding.ViewIds.STATE_SUCCESS);
        super.requestRebind();
    }
    public void setListener(ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x80 drives only the click-handler block, so swapping the listener leaves
            // visibility and text untouched.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(app.binding.ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to the nested binding too, so its LiveData observers
        // follow the same lifecycle.
        this.searchingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateLiveDataRegistration in
        // executeBindings; a true result asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearching((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeShowOnlineSearchLayout((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeShowContactList((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeKeyword((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeSearchingLayout((LoadingSearchBaseBinding) object, fieldId);
            case 5 :
                return onChangeShowEmptyView((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearching(MutableLiveData<Boolean> localData, int fieldId) {
        // Only the STATE_IDLE field id counts as a value change; any other id leaves the flags
        // alone and returns false, so no rebind is queued.
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowOnlineSearchLayout(LiveData<Boolean> localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowContactList(LiveData<Boolean> localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKeyword(MutableLiveData<CharSequence> localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    // Bit 0x10 appears in no mask below, yet the nested layout still rebinds
                    // because executeBindingsOn runs on every pass.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowEmptyView(LiveData<Boolean> localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes that arrive mid-pass queue
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSearchingLayoutVisibleSearchingGoneBooleanFalse = false;
        int viewModelSearchingLayoutVisibleSearchingGoneBooleanFalseViewVisibleViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearching = null;
        boolean viewModelShowOnlineSearchLayoutVisibleGoneViewVisible = false;
        int viewModelShowOnlineSearchLayoutViewVisibleViewGone = 0;
        java.lang.Boolean viewModelSearchingGetValue = null;
        java.lang.Boolean viewModelShowOnlineSearchLayoutGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOnlineSearchLayout = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowContactList = null;
        java.lang.Boolean viewModelShowContactListGetValue = null;
        // The view model and listener are read once into locals, so the whole pass works from the
        // same pair.
        app.contact.add.search.ContactAddSearchViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelShowEmptyViewGetValue = null;
        boolean viewModelShowContactListVisibleViewVisibleGone = false;
        int viewModelShowContactListVisibleViewVisibleGoneViewVisibleViewGone = 0;
        java.lang.CharSequence viewModelKeywordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmptyView = null;
        View.OnClickListener modelDispatchListenerAndroidViewViewOnClickListener = null;
        app.base.ViewClickListener listener = this.listener;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;
        boolean viewModelShowEmptyViewVisibleViewVisibleGone = false;
        int viewModelShowEmptyViewVisibleViewVisibleGoneViewVisibleViewGone = 0;

        // 0x16f covers every LiveData bit plus the view-model and full-rebind bits, but not the
        // listener or nested layout bits, so a listener-only change skips all LiveData reads.
        if ((dirtyFlags & 0x16fL) != 0) {


            // Example: the loading LiveData posts true, onChangeSearching sets 0x1, mask 0x141
            // matches, the value unboxes to true and the loading layout root becomes VISIBLE. A
            // null view model or null value unboxes to false and gives GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searching
                        viewModelSearching = viewModel.getLoadingLiveData();
                    }
                // Registering in slot 0 observes this LiveData and drops any earlier one in that
                // slot, which matters when the view model was replaced; passing null just drops
                // it.
                updateLiveDataRegistration(0, viewModelSearching);


                if (viewModelSearching != null) {
                    // read viewModel.searching.getValue()
                    viewModelSearchingGetValue = viewModelSearching.getValue();
                }
                // read safeUnbox(viewModel.searching.getValue())
                viewModelSearchingLayoutVisibleSearchingGoneBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchingGetValue);
            if((dirtyFlags & 0x141L) != 0) {
                if(viewModelSearchingLayoutVisibleSearchingGoneBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read safeUnbox(viewModel.searching.getValue()) ? View.VISIBLE : View.GONE

                viewModelSearchingLayoutVisibleSearchingGoneBooleanFalseViewVisibleViewGone = ((viewModelSearchingLayoutVisibleSearchingGoneBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for the can-add LiveData in slot 1, which sets the visibility of the
            // online-search row.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOnlineSearchLayout
                        viewModelShowOnlineSearchLayout = viewModel.getCanAddLiveData();
                    }
                updateLiveDataRegistration(1, viewModelShowOnlineSearchLayout);


                if (viewModelShowOnlineSearchLayout != null) {
                    // read viewModel.showOnlineSearchLayout.getValue()
                    viewModelShowOnlineSearchLayoutGetValue = viewModelShowOnlineSearchLayout.getValue();
                }
                // read safeUnbox(viewModel.showOnlineSearchLayout.getValue())
                viewModelShowOnlineSearchLayoutVisibleGoneViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOnlineSearchLayoutGetValue);
            if((dirtyFlags & 0x142L) != 0) {
                if(viewModelShowOnlineSearchLayoutVisibleGoneViewVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read safeUnbox(viewModel.showOnlineSearchLayout.getValue()) ? View.VISIBLE : View.GONE

                viewModelShowOnlineSearchLayoutViewVisibleViewGone = ((viewModelShowOnlineSearchLayoutVisibleGoneViewVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // The has-results LiveData in slot 2 decides whether the user list is shown.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContactList
                        viewModelShowContactList = viewModel.getHasResultsLiveData();
                    }
                updateLiveDataRegistration(2, viewModelShowContactList);


                if (viewModelShowContactList != null) {
                    // read viewModel.showContactList.getValue()
                    viewModelShowContactListGetValue = viewModelShowContactList.getValue();
                }
                // read safeUnbox(viewModel.showContactList.getValue())
                viewModelShowContactListVisibleViewVisibleGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowContactListGetValue);
            if((dirtyFlags & 0x144L) != 0) {
                if(viewModelShowContactListVisibleViewVisibleGone) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read safeUnbox(viewModel.showContactList.getValue()) ? View.VISIBLE : View.GONE

                viewModelShowContactListVisibleViewVisibleGoneViewVisibleViewGone = ((viewModelShowContactListVisibleViewVisibleGone) ? (View.VISIBLE) : (View.GONE));
            }
            // The keyword LiveData is not unboxed; its raw CharSequence, which may be null, goes
            // to setText on etSearch below.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeywordLiveData();
                    }
                updateLiveDataRegistration(3, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGetValue = viewModelKeyword.getValue();
                }
            }
            // The empty-state LiveData uses slot 5, not 4, because slot 4 is held by the nested
            // loading layout.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmptyView
                        viewModelShowEmptyView = viewModel.getEmptyStateLiveData();
                    }
                updateLiveDataRegistration(5, viewModelShowEmptyView);


                if (viewModelShowEmptyView != null) {
                    // read viewModel.showEmptyView.getValue()
                    viewModelShowEmptyViewGetValue = viewModelShowEmptyView.getValue();
                }
                // read safeUnbox(viewModel.showEmptyView.getValue())
                viewModelShowEmptyViewVisibleViewVisibleGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyViewGetValue);
            if((dirtyFlags & 0x160L) != 0) {
                if(viewModelShowEmptyViewVisibleViewVisibleGone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read safeUnbox(viewModel.showEmptyView.getValue()) ? View.VISIBLE : View.GONE

                viewModelShowEmptyViewVisibleViewVisibleGoneViewVisibleViewGone = ((viewModelShowEmptyViewVisibleViewVisibleGone) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // With no listener, the click handler stays null and both views below lose their click
            // listener.
            if (listener != null) {
                // wrap the listener in the reusable click handler
                modelDispatchListenerAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).withListener(listener));
            }
        }
        // Limited to the keyword, view-model and full-rebind bits, so unrelated changes never
        // rewrite the search box text.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, attrChangeCallback);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.layoutSearchUserOnline.setVisibility(viewModelShowOnlineSearchLayoutViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The online-search row and the cancel text get the same handler, which passes the
            // clicked view on to the listener.
            this.layoutSearchUserOnline.setOnClickListener(modelDispatchListenerAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(modelDispatchListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.listUser.setVisibility(viewModelShowContactListVisibleViewVisibleGoneViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.emptyViewText.setVisibility(viewModelShowEmptyViewVisibleViewVisibleGoneViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Visibility is set on the nested layout's root view, not on a view of this layout.
            this.searchingLayout.getRoot().setVisibility(viewModelSearchingLayoutVisibleSearchingGoneBooleanFalseViewVisibleViewGone);
        }
        // Runs the nested loading layout's pending bindings on every pass, whichever bits were
        // dirty.
        executeBindingsOn(searchingLayout);
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener {
        /**
         * Set by withListener; executeBindings installs this handler only for a non-null listener,
         * so onClick has a target.
         */
        public ViewClickListener value;
        public ClickListener withListener(ViewClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's click listener
            // instead of installing one that does nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
            // The click is forwarded first and then reported to the tracking helper; any Throwable
            // from tracking is swallowed so it cannot break the click.
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
            } catch (Throwable e){

            }
        }
    }
}
