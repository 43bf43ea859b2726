/*
 * Binds a login options screen: a title, a subtitle, three third-party login buttons, a back
 * button and an included center layout, all driven by one BaseBindViewModel and one
 * ViewClickListener. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings then snapshots those bits and updates only views whose inputs changed.
 * Bits 0x1, 0x2 and 0x4 come from the center layout and the subtitle and title LiveData, 0x8 from
 * the model, 0x10 from the listener and 0x20 from invalidateAll. The included centerLayout gets
 * the same model and listener and is invalidated, queried and executed together with this binding.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.base.ViewClickListener;
import app.core.BindingVariables;
import app.core.LayoutRes;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class LoginOptionsBinding extends AbstractLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; slot 0 is the root, and its include puts the include_login_center
        // binding in slot 8, which the constructor casts to LoginFragmentBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_login_center"},
            new int[] {8},
            new int[] {LayoutRes.include_login_center});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public ClickHandler clickHandler;

    public LoginOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // in an array indexed by slot, which the other constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LoginOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 observable slots: 0 for the center layout, 1 for the subtitle LiveData and 2 for the
        // title LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LoginFragmentBinding) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view and then tags the root; invalidateAll
        // comes last so the first pass binds everything.
        this.alipayLoginView.setTag(null);
        this.backView.setTag(null);
        this.ssoLoginView.setTag(null);
        this.wechatLoginView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginSubtitleView.setTag(null);
        this.otherLoginWaysView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings contains, so the next pass
                // refreshes all views; the center layout is invalidated separately because it
                // tracks its own flags.
                mDirtyFlags = 0x20L;
        }
        centerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so a caller waiting here also waits for
        // it.
        if (centerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel goes to setLoginInfo and listener to setListener; any other id returns false
        // so the caller knows this layout has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setLoginInfo((app.login.viewmodel.BaseBindViewModel) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginInfo(@Nullable app.login.viewmodel.BaseBindViewModel LoginInfo) {
        this.loginInfo = LoginInfo;
        synchronized(this) {
            // 0x8 is in masks 0x2a, 0x2c and 0x28, so a new model rereads the subtitle, the title
            // and the login types.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setListener(@Nullable app.base.ViewClickListener Listener) {
        // Stored in the viewModel field, which executeBindings reads as the click target; 0x10 is
        // only in the 0x30 masks, so only click listeners and the center layout's listener are
        // rebound.
        this.viewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData bindings observe with it as well.
        centerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, subtitle on 1 and title on 2; a true
        // result means a dirty bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginCenter((app.login.databinding.LoginFragmentBinding) object, fieldId);
            case 1 :
                return onChangeVmLoginSubTitle((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLoginTitle((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoginCenter(LoginFragmentBinding CenterLayout, int fieldId) {
        // Only BindingVariables.all counts; any other property id leaves the flags alone and
        // returns false. The three handlers differ only in their bit.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLoginSubTitle(LiveData<String> VmLoginSubTitle, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLoginTitle(LiveData<String> VmLoginTitle, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local keeps its default when its mask misses, which is harmless because each view
        // update below is gated by the same mask that computes it.
        boolean vmLoginShowAlipay = false;
        java.lang.String vmLoginSubTitleGetValue = null;
        int vmLoginShowOtherShow = 0;
        int vmLoginShowWechatVmLoginShowSso = 0;
        app.login.viewmodel.BaseBindViewModel loginInfo = this.loginInfo;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        LiveData<java.lang.String> vmLoginTitle = null;
        app.base.ViewClickListener viewModel = this.viewModel;
        int vmLoginShowAlipayVmLoginShowOtherGone = 0;
        int vmLoginShowOtherVmLoginShowSso = 0;
        java.util.ArrayList<java.lang.String> tmpLoginInfoGetOtherLoginTypes = null;
        java.lang.String vmLoginTitleGetValue = null;
        LiveData<java.lang.String> vmLoginSubTitle = null;
        boolean vmLoginShowWechat = false;
        boolean otherLoginTypesGetSize0 = false;
        int otherLoginTypesGetSize = 0;
        boolean vmLoginShowSso = false;

        // 0x2a means invalidate, model or subtitle change. Registration is redone so slot 1
        // follows the current model's subtitle; a null model drops the observer and sets the text
        // from null.
        if ((dirtyFlags & 0x2aL) != 0) {

            if (loginInfo != null) {
                vmLoginSubTitle = loginInfo.getSubtitle();
            }
            updateLiveDataRegistration(1, vmLoginSubTitle);


            if (vmLoginSubTitle != null) {
                vmLoginSubTitleGetValue = vmLoginSubTitle.getValue();
            }
        }
        // Same for the title: mask 0x2c, slot 2, getTitle3.
        if ((dirtyFlags & 0x2cL) != 0) {

            if (loginInfo != null) {
                vmLoginTitle = loginInfo.getTitle3();
            }
            updateLiveDataRegistration(2, vmLoginTitle);


            if (vmLoginTitle != null) {
                vmLoginTitleGetValue = vmLoginTitle.getValue();
            }
        }
        // 0x28 means invalidate or model change. A null model or null list leaves every flag false
        // and size 0, so all three buttons and otherLoginWaysView end up GONE.
        if ((dirtyFlags & 0x28L) != 0) {

                if (loginInfo != null) {
                    tmpLoginInfoGetOtherLoginTypes = loginInfo.getOtherLoginTypes();
                }


                if (tmpLoginInfoGetOtherLoginTypes != null) {
                    // Example: a list holding only "m.login.sso" gives size 1, so
                    // otherLoginWaysView and ssoLoginView become VISIBLE while alipayLoginView and
                    // wechatLoginView stay GONE.
                    vmLoginShowAlipay = tmpLoginInfoGetOtherLoginTypes.contains("m.login.OAuth2.alipay");
                    otherLoginTypesGetSize = tmpLoginInfoGetOtherLoginTypes.size();
                    vmLoginShowWechat = tmpLoginInfoGetOtherLoginTypes.contains("m.login.OAuth2.weixin");
                    vmLoginShowSso = tmpLoginInfoGetOtherLoginTypes.contains("m.login.sso");
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(vmLoginShowAlipay) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(vmLoginShowWechat) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(vmLoginShowSso) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                    vmLoginShowAlipayVmLoginShowOtherGone = ((vmLoginShowAlipay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Any entry at all shows otherLoginWaysView, even when none of the three known types
            // is in the list.
            otherLoginTypesGetSize0 = otherLoginTypesGetSize > 0;
            vmLoginShowWechatVmLoginShowSso = ((vmLoginShowWechat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmLoginShowOtherVmLoginShowSso = ((vmLoginShowSso) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x28L) != 0) {
                if(otherLoginTypesGetSize0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                vmLoginShowOtherShow = ((otherLoginTypesGetSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // The ClickHandler is created once and reused; its setListener returns null for a
                // null listener, so the views then get no click listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    this.clickHandler = clickHandler == null ? new ClickHandler() : clickHandler;
                    androidViewViewOnClickListener = clickHandler.setListener(viewModel);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.alipayLoginView.setVisibility(vmLoginShowAlipayVmLoginShowOtherGone);
            this.ssoLoginView.setVisibility(vmLoginShowOtherVmLoginShowSso);
            this.wechatLoginView.setVisibility(vmLoginShowWechatVmLoginShowSso);
            this.centerLayout.setVm(loginInfo);
            this.otherLoginWaysView.setVisibility(vmLoginShowOtherShow);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.alipayLoginView.setOnClickListener(androidViewViewOnClickListener);
            this.backView.setOnClickListener(androidViewViewOnClickListener);
            this.ssoLoginView.setOnClickListener(androidViewViewOnClickListener);
            this.wechatLoginView.setOnClickListener(androidViewViewOnClickListener);
            this.centerLayout.setListener(viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.loginSubtitleView, vmLoginSubTitleGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmLoginTitleGetValue);
        }
        // Runs the include's pending bindings in this same pass instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(centerLayout);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        public ViewClickListener value;
        /**
         * Returning null instead of this for a null listener means no view gets this handler then,
         * so onClick never runs with a null value.
         */
        public ClickHandler setListener( ViewClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded first, then reported to ASMProbeHelp; any Throwable from that
            // report is swallowed, while an exception from the listener skips the report.
            this.value.onClick(arg0);
try {
ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
} catch (Throwable t) {}
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
