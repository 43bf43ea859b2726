/*
 * Binds a seven-slot layout and attaches one click handler to four of its views whenever the click
 * listener changes. setClickListener sets bit 0x2 and requests a rebind. executeBindings then
 * wraps the listener in a reused OnClickListenerImpl and sets it on joinGroupLl, orgRl, startE2eLl
 * and startGroupLl, or clears them when the listener is null. Bit 0x4 marks a full invalidation.
 * The view model is stored but never read, and its setter sets no bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.ui.BR;
import app.attachment.ViewIds;
import app.chat.start.StartChatViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class E2eSelectViewBinding extends E2eSelectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Only e2e_div and org_iv are mapped by id, at slots 5 and 6. The root at 0 and the views
         * at 1 to 4 are found through binding tags in the layout, which the constructor clears
         * afterwards.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(ViewIds.e2e_div, 5);
                sViewsWithIds.put(ViewIds.org_iv, 6);
                }
        // views
        public final LinearLayout rootLayout;
        // listeners
        public OnClickListenerImpl mClickListenerAndroidViewViewOnClickListener;
        // runtime
        public long mDirtyFlags = -1L;

    public E2eSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    public E2eSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
        );
        // Clears the lookup tags on the views found by tag, including the root below.
        this.joinGroupLl.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orgRl.setTag(null);
        this.startE2eLl.setTag(null);
        this.startGroupLl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // 0x4 is the full-invalidation bit. executeBindings tests 0x6, so a full
                    // invalidation also reapplies the click listener.
                    mDirtyFlags = 0x4L;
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
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
        // Dispatches on the BR id. Ids this layout does not declare return false, so a caller can
        // tell the variable went unused.
        if (BR.viewModel == variableId) {
                        setViewModel((StartChatViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
                        setClickListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

        public void setViewModel(StartChatViewModel viewModel) {
                    // Sets no dirty bit and requests no rebind, because no view reads the view
                    // model.
                    this.viewModel = viewModel;
        }

        public void setClickListener(ViewClickListener ClickListener) {
                    this.clickListener = ClickListener;
                        synchronized(this) {
                            // Bit 0x2 records a listener change; the OR keeps any bits already
                            // pending.
                            mDirtyFlags |= 0x2L;
                        }
                        // Notifies observers of this binding that clickListener changed, then
                        // schedules executeBindings.
                        notifyPropertyChanged(BR.clickListener);
                        super.requestRebind();
        }
            

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ViewClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0x6 is 0x2 | 0x4, so this runs after a listener change or a full invalidation. For
        // example, after construction the flags are 0x4 and 0x4 & 0x6 = 4, so the listener is
        // applied. If only setViewModel was called, the flags stay 0 and nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is created lazily and reused, and wrap swaps in the new
                // listener. With a null listener, the local stays null.
                if (clickListener != null) {
                    // read ClickListener::onClick
                    androidViewViewOnClickListener = (((mClickListenerAndroidViewViewOnClickListener == null) ? (mClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerAndroidViewViewOnClickListener).wrap(clickListener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four views receive the same handler instance, or null, which removes their click
            // handlers.
            this.joinGroupLl.setOnClickListener(androidViewViewOnClickListener);
            this.orgRl.setOnClickListener(androidViewViewOnClickListener);
            this.startE2eLl.setOnClickListener(androidViewViewOnClickListener);
            this.startGroupLl.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    
// Listener Stub Implementations


        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * The listener that clicks are forwarded to; it is replaced on each call to wrap.
             */
            public ViewClickListener value;
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click first, then reports it to ASMProbeHelp. Any Throwable from
                // reporting is swallowed so the click still completes, but if forwarding throws,
                // the report is skipped.
                this.value.onClick(arg0); 
            try {ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);}catch (Throwable e){}
    }

            /**
             * Because all four views share this one wrapper, replacing value switches every view
             * at once. Returns null when given null, otherwise this.
             */
            public OnClickListenerImpl wrap(ViewClickListener value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
}
