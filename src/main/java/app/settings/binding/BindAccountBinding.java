/*
 * Connects the account-binding layout to a ThirdBindViewModel and a click listener through a
 * bitmask of pending changes. Setters and LiveData callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, re-reads only the values the set
 * bits touch, and pushes them to the views. Two LiveData<Boolean> values pick a bound or unbound
 * hint for each row, and one shared ClickListenerWrapper routes taps on both rows to the listener.
 * The lock on this guards mDirtyFlags between the writers and the binding pass.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.base.ViewClickListener;
import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;
import app.usercenter.StringResources;
import third.bind.ThirdBindViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class BindAccountBinding extends BaseBindAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are found by id and stored at fixed indices 5–10 of the
        // bindings array; indices 0–4 are the tagged views.
        sViewsWithIds.put(ResourceIds.title_bar, 5);
        sViewsWithIds.put(ResourceIds.iv_wechat, 6);
        sViewsWithIds.put(ResourceIds.tv_left_title_wechat, 7);
        sViewsWithIds.put(ResourceIds.line_bind_wechat, 8);
        sViewsWithIds.put(ResourceIds.iv_alipay, 9);
        sViewsWithIds.put(ResourceIds.tv_left_title_alipay, 10);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    @Nullable
    public ClickListenerWrapper clickHandler;
    // dirty flags: 0x1 vm.alipayBound, 0x2 vm.wechatBound, 0x4 vm, 0x8 listener, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    public BindAccountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot for each index 0–10 that the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public BindAccountBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 for getUnbindStatus and slot 1 for
        // getBindStatus, matching onFieldChange. The casts must follow the layout's index order;
        // for example, bindings[3] is the Alipay row and bindings[1] the WeChat row.
        super(bindingComponent, root, 2
                , (ImageView) bindings[9], (ImageView) bindings[6], (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1], (View) bindings[8], (TitleBar) bindings[5]
                , (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        // Tagged views have their layout binding tags cleared once they are mapped.
        this.layoutBindAlipay.setTag(null);
        this.layoutBindWechat.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBindAlipay.setTag(null);
        this.tvBindWechat.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x10 lies in every mask
            // executeBindings tests (0x15, 0x16, 0x18).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout.
        if (FlagConstants.SecondSlot == variableId) {
            setVm((ThirdBindViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ThirdBindViewModel Vm) {
        this.vmBindAccount = Vm;
        synchronized (this) {
            // 0x4 lies in both text masks (0x15, 0x16) but not in the listener mask 0x18. A new
            // view model therefore refreshes both hints without touching the click handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }

    public void setListener(@Nullable ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x8 lies only in the listener mask 0x18, so a new listener leaves the hint texts
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmAlipayBound((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVmWechatBound((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmAlipayBound(MutableLiveData<Boolean> VmAlipayBound, int fieldId) {
        // Only the value field id marks the Alipay text dirty; any other id returns false.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmWechatBound(MutableLiveData<Boolean> VmWechatBound, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> vmAlipayBound = null;
        MutableLiveData<Boolean> vmWechatBound = null;
        ThirdBindViewModel vm = vmBindAccount;
        java.lang.String tvBindAlipayAndroidStringHintBoundVm = null;
        boolean vmAlipayBoundGetValue = false;
        java.lang.String tvBindWechatAndroidStringHintBoundVm = null;
        android.view.View.OnClickListener javaLangObjectNullClickListenerCustomBindingAdaptersNull = null;
        Boolean vmAlipayBoundGetValueJavaLangObjectNull = null;
        Boolean vmWechatBoundGetValueJavaLangObjectNull = null;
        boolean vmWechatBoundGetValue = false;
        ViewClickListener listener = this.listener;

        // 0x17 covers every bit that can change either hint, so a listener-only pass (0x8) skips
        // all LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {


                if (vm != null) {
                    // read vm.alipayBound
                    vmAlipayBound = vm.getUnbindStatus();
                }
                // Observes the current LiveData in slot 0, or drops the observer when it is null,
                // so later value changes return through onFieldChange.
                updateLiveDataRegistration(0, vmAlipayBound);


                if (vmAlipayBound != null) {
                    // read vm.alipayBound.getValue()
                    vmAlipayBoundGetValueJavaLangObjectNull = vmAlipayBound.getValue();
                }
                // A null view model, LiveData or value unboxes to false. For example, with vm
                // null, vmAlipayBound stays null, the flag is false and the row shows
                // hint_unbound.
                vmAlipayBoundGetValue = ViewDataBinding.safeUnbox(vmAlipayBoundGetValueJavaLangObjectNull);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmAlipayBoundGetValue) {
                        // These higher bits record the branch taken only in the local copy;
                        // mDirtyFlags is untouched.
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read vm.alipayBound.getValue() ? @string/hint_bound : @string/hint_unbound
                if (vmAlipayBoundGetValue) {
                    tvBindAlipayAndroidStringHintBoundVm = tvBindAlipay.getResources().getString(StringResources.hint_bound);
                }
                else {
                    tvBindAlipayAndroidStringHintBoundVm = tvBindAlipay.getResources().getString(StringResources.hint_unbound);
                }
            }
            // Same steps as the Alipay row, but getBindStatus is read into slot 1 and the WeChat
            // hint is picked.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.wechatBound
                    vmWechatBound = vm.getBindStatus();
                }
                updateLiveDataRegistration(1, vmWechatBound);


                if (vmWechatBound != null) {
                    // read vm.wechatBound.getValue()
                    vmWechatBoundGetValueJavaLangObjectNull = vmWechatBound.getValue();
                }
                vmWechatBoundGetValue = ViewDataBinding.safeUnbox(vmWechatBoundGetValueJavaLangObjectNull);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (vmWechatBoundGetValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read vm.wechatBound.getValue() ? @string/hint_bound : @string/hint_unbound
                if (vmWechatBoundGetValue) {
                    tvBindWechatAndroidStringHintBoundVm = tvBindWechat.getResources().getString(StringResources.hint_bound);
                }
                else {
                    tvBindWechatAndroidStringHintBoundVm = tvBindWechat.getResources().getString(StringResources.hint_unbound);
                }
            }
        }

        // One wrapper is created on first need and rewrapped afterwards, so both rows share a
        // single listener object.
        if (((dirtyFlags & 0x18L) != 0) && (listener != null)) {
            final ClickListenerWrapper clickHandler1 = (clickHandler == null) ? (clickHandler = new ClickListenerWrapper()) : clickHandler;
            clickHandler1.wrap(listener);
            javaLangObjectNullClickListenerCustomBindingAdaptersNull = clickHandler1;
        }

        // When the listener is null, null is passed here, which removes any earlier handler from
        // both rows.
        if ((dirtyFlags & 0x18L) != 0) {


            this.layoutBindAlipay.setOnClickListener(javaLangObjectNullClickListenerCustomBindingAdaptersNull);
            this.layoutBindWechat.setOnClickListener(javaLangObjectNullClickListenerCustomBindingAdaptersNull);
        }

        // Each text is written only when its own bits are set. For example, a slot 1 change (0x2)
        // updates tvBindWechat and leaves tvBindAlipay as it was.
        if ((dirtyFlags & 0x15L) != 0) {


            TextViewBindingAdapter.setText(tvBindAlipay, tvBindAlipayAndroidStringHintBoundVm);
        }
        if ((dirtyFlags & 0x16L) != 0) {


            TextViewBindingAdapter.setText(tvBindWechat, tvBindWechatAndroidStringHintBoundVm);
        }
    }

    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public ViewClickListener listener;

        /**
         * Stores the listener even when it is null, and then returns null instead of this.
         */
        public ClickListenerWrapper wrap(ViewClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The wrapped listener runs first, and then the click is reported to the tracker. Any
            // Throwable from tracking is swallowed so it cannot break the click.
            listener.onClick(view);
            try{
                ASMProbeHelp.getInstance().trackViewOnClick(view,false);
            }catch (Throwable t){

            }
        }
    }

}
