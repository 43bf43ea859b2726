/*
 * Binds the call-screen layout by looking up twelve views and passing them to the CallOverlayBase
 * constructor. These are the root and the eleven views mapped by id below. The class declares no
 * variables and no observed fields, so its bind cycle only tracks one pending initial pass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * the first sets it, the second tests it, and the third clears it without touching any view.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.attachment.ViewIds;

import org.webrtc.SurfaceViewRenderer;

public class CallBinding extends CallOverlayBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the
         * root, so these use 1 to 11, and the second constructor reads each view back from the
         * same index.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(ViewIds.iv_full_screen_cancel, 1);
                sViewsWithIds.put(ViewIds.fullscreen_video_view, 2);
                sViewsWithIds.put(ViewIds.pip_video_view, 3);
                sViewsWithIds.put(ViewIds.participantNameText, 4);
                sViewsWithIds.put(ViewIds.callTypeText, 5);
                sViewsWithIds.put(ViewIds.otherMemberAvatar, 6);
                sViewsWithIds.put(ViewIds.callStatusText, 7);
                sViewsWithIds.put(ViewIds.callConnectingProgress, 8);
                sViewsWithIds.put(ViewIds.callInfoGroup, 9);
                sViewsWithIds.put(ViewIds.callVideoGroup, 10);
                sViewsWithIds.put(ViewIds.callControls, 11);
                }
        // runtime
        public long mDirtyFlags = -1L;

    public CallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 12 covers the root at index 0 plus the eleven mapped ids; any index in
        // sViewsWithIds must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    public CallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound. Each cast must match the view
        // type at its index, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[8]
            , (CallButtomControlsView) bindings[11]
            , (Group) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (Group) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (SurfaceViewRenderer) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (SurfaceViewRenderer) bindings[3]
        );
        // Clears the tag the layout placed on the root view; setRootTag then ties the root view to
        // this binding.
        this.constraintLayout.setTag(null);

        setRootTag(root);
        // Marks the initial pass as pending and schedules it.
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // 0x1 is the only flag this class uses, meaning a full pass is pending.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // A nonzero value means executeBindings has not run since the last invalidation.
                if (mDirtyFlags != 0) {
                return true;
            }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id even though nothing is stored, so callers see each variable as
        // accepted.
        return true;
    }

    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        // With a localFieldCount of 0, no field change ever marks anything dirty.
        return false;
    }

    

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses. An invalidation
        // that lands first is consumed; one that lands after stays pending. The value is not used
        // to update any view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
