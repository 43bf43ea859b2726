/*
 * Binds a settings screen so that one click listener serves seven tappable rows and the avatar.
 * setListener stores the listener, marks flag 0x2 and requests a rebind. executeBindings then
 * takes and clears the dirty flags under the object lock. When the listener or invalidate-all bit
 * is set, it wraps the listener in a cached OnClickWrapper and attaches it to every clickable
 * view. setVariable routes the two variable IDs to their setters.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.analysys.allgro.plugin.ASMProbeHelp;

import app.base.ViewClickListener;
import app.usercenter.ResourceIds;
import app.usercenter.FlagConstants;
import usercenter.home.drawer.HomeDrawerViewModel;

public class SettingsBinding extends AbstractSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the name, ID text and update icon are found by ID, at slots 9 to 11. Slots 0 to 8 have
     * no entry and are located by their layout tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.name_tv, 9);
        sViewsWithIds.put(ResourceIds.matrix_id_tv, 10);
        sViewsWithIds.put(ResourceIds.update_tips_iv, 11);
    }
    // views
    public final NestedScrollView rootView;
    // listeners
    public OnClickWrapper listenerCache;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[11]
                );
        this.aboutLl.setTag(null);
        this.avatarIv.setTag(null);
        this.collectionLl.setTag(null);
        this.commonProblemLl.setTag(null);
        this.rootView = (NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        this.myProfileLl.setTag(null);
        this.notifyLl.setTag(null);
        this.outwardLl.setTag(null);
        this.privacyAndSecurityLl.setTag(null);
        setRootTag(root);
        // invalidateAll writes 0x4 over the all-ones starting value. The first pass therefore
        // attaches handlers even before a listener exists, as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown IDs return false so the caller knows this layout lacks the variable.
        if (FlagConstants.SecondSlot == variableId) {
            setVm((HomeDrawerViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(HomeDrawerViewModel Vm) {
        this.mVm = Vm;
    }
    public void setListener(ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings clearing the flags cannot drop
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a setter that runs during the pass sets fresh
            // bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listenerAndroidViewViewOnClickListener = null;
        ViewClickListener listener = mListener;

        // 0x6 is the listener bit plus invalidate all. For example, right after construction the
        // flags are 0x4, so this block is entered, and a null listener leaves the handler null.
        if (((dirtyFlags & 0x6L) != 0) && listener != null) {
                // wrap listener::onClick in a reused click handler
                if (listenerCache == null) {
                    listenerCache = new OnClickWrapper();
                }
                listenerAndroidViewViewOnClickListener = listenerCache.setListener(listener);
        }
        // Runs without a listener too, so clearing the listener also removes every click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.aboutLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.avatarIv.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.collectionLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.commonProblemLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.myProfileLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.notifyLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.outwardLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.privacyAndSecurityLl.setOnClickListener((listenerAndroidViewViewOnClickListener));
        }
    }
    // Listener Stub Implementations
    public static class OnClickWrapper implements android.view.View.OnClickListener{
        public ViewClickListener value;
        public OnClickWrapper setListener(ViewClickListener value) {
            this.value = value;
            // A null target gives null, not the wrapper, so no view holds a wrapper with nothing
            // to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClick(arg0);
            // Tracking runs after the forwarded click, and any Throwable from it is swallowed. An
            // exception from the listener propagates and skips tracking.
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
            }catch (Throwable e){}
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
