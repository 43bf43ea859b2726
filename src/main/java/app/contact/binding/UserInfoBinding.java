/*
 * Binds the contact info screen to a ContactInfoViewModel and a click listener. The constructor
 * maps 25 views, hands most of them to the base class and schedules a full bind. setViewModel,
 * setListener and changes to the view model's user LiveData each set one dirty bit.
 * executeBindings takes those bits, adds internal bits for each branch it picks, and then sets
 * visibility, text and click listeners. The user LiveData is registered as local field 0 on each
 * user-related bind, so onFieldChange can mark the screen stale when a new user value arrives.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.contact.info.ContactInfoLayout;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.ViewIds;
import app.contact.info.ContactInfoViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class UserInfoBinding extends ContactInfoBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 14 to 24 are found by view id. The highest slot is 24, which is why mapBindings
        // asks for 25 slots.
        sViewsWithIds.put(ResourceIds.title_bar, 14);
        sViewsWithIds.put(ResourceIds.tv_user_avatar, 15);
        sViewsWithIds.put(ResourceIds.add_contact_iv, 16);
        sViewsWithIds.put(ResourceIds.add_contact_tv, 17);
        sViewsWithIds.put(ResourceIds.tv_title, 18);
        sViewsWithIds.put(ResourceIds.view_bottom_line_status, 19);
        sViewsWithIds.put(ResourceIds.layout_department, 20);
        sViewsWithIds.put(ResourceIds.divider_reporting_relationship, 21);
        sViewsWithIds.put(ResourceIds.view_bottom_btn_divider, 22);
        sViewsWithIds.put(ResourceIds.tv_more_info, 23);
        sViewsWithIds.put(ResourceIds.divider_voip, 24);
    }

    // cached click listener stub, reused between rebinds
    public ContactInfoClickListener mListenerOnClickListener;

    // views
    public final RelativeLayout rootLayout;

    /**
     * Bit meanings are 0x1 for a user LiveData change, 0x2 for a new view model, 0x4 for a new
     * listener and 0x8 for a full invalidate. executeBindings tests 0xb for the user-dependent
     * views and 0xc for the click listeners. Higher bits are only ever added to the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, which matches the single user LiveData
        // registered at index 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[3]
                , (ContactInfoLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[11]
                , (ContactInfoLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (ContactInfoLayout) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[22]
                , (android.view.View) bindings[19]
        );
        // These views were only tagged so they could be located during mapping, and their tags are
        // cleared once the fields hold them.
        this.addContactLl.setTag(null);
        this.btnSendMessage.setTag(null);
        this.btnVoiceVideoCall.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.layoutMoreInfo.setTag(null);
        this.layoutReportingRelationship.setTag(null);
        this.layoutStatus.setTag(null);
        this.layoutUserTitle.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.tvErrorHint.setTag(null);
        this.tvStatusInfo.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both the 0xb and 0xc masks, so the first executeBindings sets every
            // view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ViewIds.STATE_SUCCESS carries the view model and ViewIds.STATE_ERROR carries the
        // listener. Any other id returns false without a cast.
        if (ViewIds.STATE_SUCCESS == variableId) {
            setViewModel((app.contact.info.ContactInfoViewModel) variable);
        } else if (ViewIds.STATE_ERROR == variableId) {
            setListener((app.base.ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.contact.info.ContactInfoViewModel ViewModel) {
        // Bit 0x2 makes the next bind call getUserResult again and register the result, so
        // replacing the view model also moves observation to the new user LiveData.
        this.vm = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.STATE_SUCCESS);
        super.requestRebind();
    }

    public void setListener(app.base.ViewClickListener listener) {
        // Bit 0x4 lies only in the 0xc mask, so a new listener rebuilds the click handlers without
        // recomputing any text.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the user LiveData registered in executeBindings, and no other index is used.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUser((androidx.lifecycle.LiveData<User>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelUser(androidx.lifecycle.LiveData<User> ViewModelUser, int fieldId) {
        // Only the STATE_IDLE field id counts as a change. Returning true lets the base class
        // schedule a rebind, which will see bit 0x1.
        if (fieldId == ViewIds.STATE_IDLE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so any change that arrives during the bind
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User viewModelUserGetValue = null;
        boolean viewModelUserJavaLangObjectNull = false;
        LiveData<User> viewModelUser = null;
        boolean viewModelUserJavaLangObjectNotNull = false;
        boolean textUtilsIsEmptyViewModelUserStatusDescription = false;
        ContactInfoViewModel viewModel = this.vm;
        int statusVisibility = 0;
        View.OnClickListener listenerOnClickAndroidViewViewOnClickListenerNull = null;
        ViewClickListener listener = this.listener;
        String statusText = null;
        String matrixIdOrUserTitle = null;
        boolean hideStatus = false;
        int scrollViewVisibility = 0;
        boolean hasMatrixId = false;
        String viewModelUserMatrixId = null;
        String viewModelUserStatusDescription = null;
        String viewModelUserDisplayName = null;
        String userTitleText = null;
        int errorHintVisibility = 0;
        String viewModelUserUserTitle = null;

        // This runs for any user-related change: it fetches the user LiveData, keeps observing it
        // and splits the work into branch bits. A present user adds 0x400, 0x10000, 0x2000 and
        // 0x8000; a missing user adds 0x800, 0x20000, 0x1000 and 0x4000.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read vm.user
                viewModelUser = viewModel.getUserResult();
            }
            // Registering the LiveData under slot 0 is what routes its later value changes to
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelUser);
            if (viewModelUser != null) {
                // read vm.user.getValue()
                viewModelUserGetValue = viewModelUser.getValue();
            }
            viewModelUserJavaLangObjectNull = viewModelUserGetValue == null;
            viewModelUserJavaLangObjectNotNull = viewModelUserGetValue != null;
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelUserJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelUserJavaLangObjectNotNull) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if (viewModelUserGetValue != null) {
                // read vm.user.getValue().getDisplayName()
                viewModelUserDisplayName = viewModelUserGetValue.getDisplayName();
            }
            // A missing user shows the error hint and hides the scroll view, and a loaded user
            // does the reverse.
            errorHintVisibility = viewModelUserJavaLangObjectNull ? View.VISIBLE : View.GONE;
            scrollViewVisibility = viewModelUserJavaLangObjectNotNull ? View.VISIBLE : View.GONE;
        }

        // The click stub is refreshed only for a new listener or a full invalidate. One stub is
        // created lazily and reused, and a null listener leaves the local null, so every click
        // listener is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            if (listener != null) {
                // read listener::onClick
                ContactInfoClickListener clickListener = this.mListenerOnClickListener;
                if (clickListener == null) {
                    clickListener = new ContactInfoClickListener();
                    this.mListenerOnClickListener = clickListener;
                }
                listenerOnClickAndroidViewViewOnClickListenerNull = clickListener.setListener(listener);
            }
        }

        // This block runs only for a present user, the case that sets 0x400 and 0x8000. It reads
        // the user again and collects the matrix id and the status description.
        if ((dirtyFlags & 0x8400L) != 0) {
            if (viewModel != null) {
                // read vm.user
                viewModelUser = viewModel.getUserResult();
            }
            updateLiveDataRegistration(0, viewModelUser);
            if (viewModelUser != null) {
                // read vm.user.getValue()
                viewModelUserGetValue = viewModelUser.getValue();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read vm.user.getValue().getMatrixId()
                    viewModelUserMatrixId = viewModelUserGetValue.getMatrixId();
                }
                // A null or empty matrix id counts as missing. 0x200 marks it present, while 0x100
                // marks it missing and triggers the user-title read below.
                hasMatrixId = !TextUtils.isEmpty(viewModelUserMatrixId);
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (hasMatrixId) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read vm.user.getValue().getStatusDescription()
                    viewModelUserStatusDescription = viewModelUserGetValue.getStatusDescription();
                }
                textUtilsIsEmptyViewModelUserStatusDescription = TextUtils.isEmpty(viewModelUserStatusDescription);
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // the status row is hidden without a user or without a status description
            hideStatus = !viewModelUserJavaLangObjectNull ? textUtilsIsEmptyViewModelUserStatusDescription : true;
            if ((dirtyFlags & 0xbL) != 0) {
                // Bits 0x10 and 0x40 mark a shown status, and 0x20 and 0x80 mark a hidden one. Of
                // these, only 0x40 is tested later, to read the description again.
                if (hideStatus) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            statusVisibility = hideStatus ? View.GONE : View.VISIBLE;
        }

        // For a shown status the description is fetched again, and the local is overwritten with
        // the result of that fresh call.
        if ((dirtyFlags & 0x40L) != 0 && viewModelUserGetValue != null) {
            viewModelUserStatusDescription = viewModelUserGetValue.getStatusDescription();
        }

        // The title is fetched only when the matrix id is missing, because it serves only as the
        // fallback.
        if ((dirtyFlags & 0x100L) != 0 && viewModelUserGetValue != null) {
            // read vm.user.getValue().getUserTitle()
            viewModelUserUserTitle = viewModelUserGetValue.getUserTitle();
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a user with an empty description gives hideStatus true, so the status row
            // is gone and its text is set to an empty string rather than null.
            statusText = hideStatus ? "" : viewModelUserStatusDescription;
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            // prefer the matrix id, fall back to the user title
            matrixIdOrUserTitle = hasMatrixId ? viewModelUserMatrixId : viewModelUserUserTitle;
        }

        // Example: a user with both a matrix id and a title shows the matrix id. A user with an
        // empty matrix id and a title shows the title. No user gives an empty string.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModelUserJavaLangObjectNotNull) {
                userTitleText = matrixIdOrUserTitle;
            } else {
                userTitleText = "";
            }
        }
        // All seven clickable views share the one stub. The listener receives the clicked view and
        // can tell the views apart by it.
        if (((dirtyFlags & 0xcL) != 0)) {
            this.addContactLl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.btnSendMessage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.btnVoiceVideoCall.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.ivUserAvatar.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.layoutMoreInfo.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.layoutReportingRelationship.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.layoutUserTitle.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
        }
        // With no user, the display name passed here is null, while the status and title texts are
        // empty strings.
        if ((dirtyFlags & 0xbL) != 0) {
            this.layoutStatus.setVisibility(statusVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
            this.tvErrorHint.setVisibility(errorHintVisibility);
            TextViewBindingAdapter.setText(this.tvStatusInfo, statusText);
            TextViewBindingAdapter.setText(this.tvUserName, viewModelUserDisplayName);
            TextViewBindingAdapter.setText(this.tvUserTitle, userTitleText);
        }
    }
    // Listener Stub Implementations
    public static class ContactInfoClickListener implements android.view.View.OnClickListener{
        public app.base.ViewClickListener listener;

        public ContactInfoClickListener setListener(app.base.ViewClickListener value) {
            this.listener = value;
            // A null listener yields null, so the views end up with no click listener rather than
            // a stub.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The listener handles the click first, and any throwable from the tracking call that
            // follows is swallowed.
            this.listener.onClick(arg0);
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
}
