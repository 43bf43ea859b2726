/*
 * Binds a call screen layout to typed view references in CallLayoutBase. A static table maps
 * eleven view ids to slots 1 through 11. mapBindings fills a twelve-slot array from the inflated
 * root, with slot 0 holding the root itself. The array constructor then casts each slot into the
 * base constructor's positional parameters. Dirty state is one long guarded by the instance lock:
 * invalidateAll marks it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachment.ViewIds;

public class CallActivityBinding extends CallLayoutBase {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves plain views only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot the view lands in, and it must match the bindings[] index the
        // array constructor casts for that view; for example, callConnectingProgress goes to slot
        // 7 and is read as bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view_status_bar_fit, 1);
        sViewsWithIds.put(ViewIds.layout_remote_video_container, 2);
        sViewsWithIds.put(ViewIds.fullscreen_video_view, 3);
        sViewsWithIds.put(ViewIds.pip_video_view, 4);
        sViewsWithIds.put(ViewIds.iv_full_screen_cancel, 5);
        sViewsWithIds.put(ViewIds.otherMemberAvatar, 6);
        sViewsWithIds.put(ViewIds.callConnectingProgress, 7);
        sViewsWithIds.put(ViewIds.participantNameText, 8);
        sViewsWithIds.put(ViewIds.callStatusText, 9);
        sViewsWithIds.put(ViewIds.callControls, 10);
        sViewsWithIds.put(ViewIds.time_tv, 11);
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CallActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots is eleven id slots plus slot 0 for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CallActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[7]
                , (ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (org.webrtc.SurfaceViewRenderer) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (org.webrtc.SurfaceViewRenderer) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[1]
        );
        // The root's binding tag is cleared once mapping has used it, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write visible to whichever thread later reads or clears the flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen in one locked block, so a flag raised by another thread
        // between the two steps is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
