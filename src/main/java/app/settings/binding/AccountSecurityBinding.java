/*
 * Binds the account-security settings screen to an AccountsManagementViewModel and a
 * ViewClickListener. It shows the display name, the bound email and mobile number, and bound or
 * unbound hints for two third-party accounts, and it sends clicks on the four binding rows to the
 * listener. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, re-reads only the LiveData whose masks are hit,
 * re-registers observers in slots 0 to 4, and writes text and click handlers into the views. The
 * slot numbers used in executeBindings must match the cases in onFieldChange.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.settings.BR;
import app.usercenter.ResourceIds;
import app.usercenter.StringResources;
import app.usercenter.accounts.threepid.AccountsManagementViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.analysys.allgro.plugin.ASMProbeHelp;

import org.matrix.android.sdk.api.session.identity.ThreePid;

public class AccountSecurityBinding extends ThirdPartyIdsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives binding-array slots 10 to 23 to views found by resource id; slots 0 to 9 are filled
     * from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 10);
        sViewsWithIds.put(ResourceIds.line_container, 11);
        sViewsWithIds.put(ResourceIds.layout_user_name, 12);
        sViewsWithIds.put(ResourceIds.tv_left_title_user_name, 13);
        sViewsWithIds.put(ResourceIds.line_user_name, 14);
        sViewsWithIds.put(ResourceIds.tv_left_title_mobile, 15);
        sViewsWithIds.put(ResourceIds.line_bind_mobile, 16);
        sViewsWithIds.put(ResourceIds.tv_left_title_email, 17);
        sViewsWithIds.put(ResourceIds.tv_third_party_ids_top_bar, 18);
        sViewsWithIds.put(ResourceIds.iv_wechat, 19);
        sViewsWithIds.put(ResourceIds.tv_left_title_wechat, 20);
        sViewsWithIds.put(ResourceIds.line_bind_wechat, 21);
        sViewsWithIds.put(ResourceIds.iv_alipay, 22);
        sViewsWithIds.put(ResourceIds.tv_left_title_alipay, 23);
    }
    /**
     * Root ConstraintLayout, taken from binding slot 0.
     */
    public final ConstraintLayout layoutRoot;
    /**
     * Created on the first bind that has a non-null listener, then reused on later rebinds with
     * the new listener set on it.
     */
    public ClickHandler clickHandler;
    /**
     * Bits: 0x1 wechat bound, 0x2 display name, 0x4 alipay bound, 0x8 email, 0x10 msisdn, 0x20
     * view model, 0x40 listener, 0x80 full refresh; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1;

    public AccountSecurityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a 24-slot array indexed by binding slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public AccountSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; 5 is the number of
        // observed LiveData slots, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
                , (ImageView) bindings[22]
                , (ImageView) bindings[19]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[16]
                , (View) bindings[21]
                , (View) bindings[11]
                , (View) bindings[14]
                , (TitleBar) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[23]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[1]
        );
        // The views found by binding tag (slots 0 to 9) have their tags cleared once they are
        // mapped; the views found by id are left alone.
        this.layoutBindAlipay.setTag(null);
        this.layoutBindEmail.setTag(null);
        this.layoutBindMobile.setTag(null);
        this.layoutBindWechat.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvBindAlipay.setTag(null);
        this.tvBindEmail.setTag(null);
        this.tvBindMobile.setTag(null);
        this.tvBindWechat.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but every mask in executeBindings includes 0x80,
                // so a full refresh still covers any bits it replaces.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, which tells the caller this layout does not use them.
        if (BR.vm == variableId) {
            setViewModel((AccountsManagementViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AccountsManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every view-model mask (0xa1 to 0xb0) includes 0x20, so a new view model refreshes
            // all texts and re-registers all five LiveData slots; the click branch (0xc0) is not
            // affected.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setListener(ViewClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // 0x40 only hits the 0xc0 mask, so only the row click listeners are rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWechatBound((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUserName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmAlipayBound((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmBoundEmail((MediatorLiveData<ThreePid.Email>) object, fieldId);
            case 4 :
                return onChangeVmBoundMsisdn((MediatorLiveData<ThreePid.Msisdn>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmWechatBound(MutableLiveData<Boolean> VmWechatBound, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; other field ids return false
        // and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUserName(MutableLiveData<String> VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmAlipayBound(MutableLiveData<Boolean> VmAlipayBound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBoundEmail(MediatorLiveData<ThreePid.Email> VmBoundEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBoundMsisdn(MediatorLiveData<ThreePid.Msisdn> VmBoundMsisdn, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // bind sets its bit again and is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreePid.Email boundEmail = null;
        java.lang.String vmBoundMsisdnBMsisdn = null;
        java.lang.String vmDisplayNameGet = null;
        java.lang.String vmIsAlipayBoundLiveTextP = null;
        java.lang.String vmIsWeixinBoundLiveTextV = null;
        ThreePid.Msisdn boundMsisdn = null;
        MediatorLiveData<ThreePid.Msisdn> vmBoundMsisdnG = null;
        java.lang.String vmBoundMsisdnText = null;
        Boolean vmIsAlipayBoundLiveGet = null;
        java.lang.String vmBoundEmailText = null;
        MediatorLiveData<ThreePid.Email> vmBoundEmailG = null;
        Boolean vmIsWeixinBoundLiveGet = null;
        java.lang.String vmBoundEmailJEmail = null;
        MutableLiveData<Boolean> vmIsWeixinBoundLive = null;
        boolean vmBoundEmailNotNull = false;
        boolean vmBoundMsisdnNotNull = false;
        MutableLiveData<String> vmDisplayName = null;
        View.OnClickListener listenerAndroidViewViewOnClickListener = null;
        MutableLiveData<Boolean> vmIsAlipayBoundLive = null;
        AccountsManagementViewModel vm = mViewModel;
        ViewClickListener listener = this.mListener;

        // 0xbf is every bit except 0x40, so a change to the listener alone skips all the
        // view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (vm != null) {
                        // read vm.isWeixinBound
                        vmIsWeixinBoundLive = vm.isWeixinBoundLive();
                    }
                // Re-registered on each pass so that the LiveData of a replaced view model is the
                // one observed; a null vm passes null here.
                updateLiveDataRegistration(0, vmIsWeixinBoundLive);


                    if (vmIsWeixinBoundLive != null) {
                        // read vm.isWeixinBound.get()
                        vmIsWeixinBoundLiveGet = vmIsWeixinBoundLive.getValue();
                    }
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value shows hint_unbound.
                boolean vmIsWeixinBoundLiveUnboxed = ViewDataBinding.safeUnbox(vmIsWeixinBoundLiveGet);
                // Bits 0x100 to 0x8000 are set only in the local copy and record which side of a
                // condition was taken; for example, true here adds 0x2000 and false adds 0x1000.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(vmIsWeixinBoundLiveUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.isWeixinBound.get() ? hint_bound : hint_unbound
                    vmIsWeixinBoundLiveTextV = vmIsWeixinBoundLiveUnboxed ? tvBindWechat.getResources().getString(StringResources.hint_bound) : tvBindWechat.getResources().getString(StringResources.hint_unbound);
            }
            // Example: a display-name change sets 0x2, 0x2 & 0xa2 is non-zero, so only this block
            // and the tvUserName update below run among the view-model parts.
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (vm != null) {
                        // read vm.displayName
                        vmDisplayName = vm.getDisplayNameLive();
                    }
                updateLiveDataRegistration(1, vmDisplayName);


                    if (vmDisplayName != null) {
                        // read vm.displayName.get()
                        vmDisplayNameGet = vmDisplayName.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (vm != null) {
                        // read vm.isAlipayBound
                        vmIsAlipayBoundLive = vm.isAlipayBoundLive();
                    }
                updateLiveDataRegistration(2, vmIsAlipayBoundLive);


                    if (vmIsAlipayBoundLive != null) {
                        // read vm.isAlipayBound.get()
                        vmIsAlipayBoundLiveGet = vmIsAlipayBoundLive.getValue();
                    }
                boolean vmIsAlipayBoundLiveUnboxed = ViewDataBinding.safeUnbox(vmIsAlipayBoundLiveGet);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(vmIsAlipayBoundLiveUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.isAlipayBound.get() ? hint_bound : hint_unbound
                    vmIsAlipayBoundLiveTextP = vmIsAlipayBoundLiveUnboxed ? tvBindAlipay.getResources().getString(StringResources.hint_bound) : tvBindAlipay.getResources().getString(StringResources.hint_unbound);
            }
            // Example: an email LiveData change sets 0x8; 0x8 & 0xa8 is non-zero, so the email is
            // re-read here and tvBindEmail is updated below.
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (vm != null) {
                        // read vm.boundEmail
                        vmBoundEmailG = vm.getEmailThreePidsLive();
                    }
                updateLiveDataRegistration(3, vmBoundEmailG);


                    if (vmBoundEmailG != null) {
                        // read vm.boundEmail.get()
                        boundEmail = vmBoundEmailG.getValue();
                    }


                    // read vm.boundEmail.get() != null
                    vmBoundEmailNotNull = boundEmail != null;
                // 0x8000 (email present) lets the address be read below; 0x4000 marks its absence.
                if((dirtyFlags & 0xa8L) != 0) {
                    if(vmBoundEmailNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (vm != null) {
                        // read vm.boundMsisdn
                        vmBoundMsisdnG = vm.getMobileThreePidsLive();
                    }
                updateLiveDataRegistration(4, vmBoundMsisdnG);


                    if (vmBoundMsisdnG != null) {
                        // read vm.boundMsisdn.get()
                        boundMsisdn = vmBoundMsisdnG.getValue();
                    }


                    // read vm.boundMsisdn.get() != null
                    vmBoundMsisdnNotNull = boundMsisdn != null;
                // 0x800 (mobile number present) lets the number be read below; 0x400 marks its
                // absence.
                if((dirtyFlags & 0xb0L) != 0) {
                    if(vmBoundMsisdnNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // With a null listener the local handler stays null, so the four rows are given a
                // null click listener.
                if (listener != null) {
                    // reuse the click handler, creating it on first use
                    listenerAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setListener(listener));
                }
        }
        // Set only in this pass, and only when the email block ran and found a bound email.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (boundEmail != null) {
                    // read boundEmail.email
                    vmBoundEmailJEmail = boundEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (boundMsisdn != null) {
                    // read boundMsisdn.msisdn
                    vmBoundMsisdnBMsisdn = boundMsisdn.getValue();
                }
        }
        // Example: a null bound msisdn gives hint_unbound; a present one gives its value, read
        // under 0x800 above.
        if ((dirtyFlags & 0xb0L) != 0) {


                // read vm.boundMsisdn.get() != null ? boundMsisdn.msisdn : hint_unbound
                vmBoundMsisdnText = vmBoundMsisdnNotNull ? vmBoundMsisdnBMsisdn : tvBindMobile.getResources().getString(StringResources.hint_unbound);
        }
        if ((dirtyFlags & 0xa8L) != 0) {


                // read vm.boundEmail.get() != null ? boundEmail.email : hint_unbound
                vmBoundEmailText = vmBoundEmailNotNull ? vmBoundEmailJEmail : tvBindEmail.getResources().getString(StringResources.hint_unbound);
        }

        // A listener change or a full refresh puts the same handler, or null, on all four rows.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layoutBindAlipay.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.layoutBindEmail.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.layoutBindMobile.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.layoutBindWechat.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }

        // Each text view is written only when one of its own inputs, the view model, or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindAlipay, vmIsAlipayBoundLiveTextP);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindEmail, vmBoundEmailText);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindMobile, vmBoundMsisdnText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindWechat, vmIsWeixinBoundLiveTextV);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmDisplayNameGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        public ViewClickListener listener;
        /**
         * Returns null for a null value, so the caller installs no handler instead of one holding
         * a null listener.
         */
        public ClickHandler setListener(ViewClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click first, then reports it to ASMProbeHelp; any Throwable from that
            // report is ignored, so the report cannot change how the click is handled.
            this.listener.onClick(arg0);
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
}
