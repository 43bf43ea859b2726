/*
 * Maps the video player layout onto VideoPlayerBase. Eight ids go to slots 1 to 8, and mapBindings
 * returns a nine-slot array with the root RelativeLayout in slot 0. The array constructor passes
 * slots 2 to 8 followed by slot 1, because the base takes the VideoView last. With no variables or
 * observable fields, the only state is a dirty flag under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachment.ViewIds;

public class VideoPlayerBinding extends VideoPlayerBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // videoView takes slot 1 even though it is the base constructor's last parameter.
        sViewsWithIds.put(ViewIds.videoView, 1);
        sViewsWithIds.put(ViewIds.close_iv, 2);
        sViewsWithIds.put(ViewIds.download_iv, 3);
        sViewsWithIds.put(ViewIds.more_iv, 4);
        sViewsWithIds.put(ViewIds.pause_iv, 5);
        sViewsWithIds.put(ViewIds.play_time_tv, 6);
        sViewsWithIds.put(ViewIds.remaining_time_tv, 7);
        sViewsWithIds.put(ViewIds.seek_bar, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * -1 sets every bit; the invalidateAll call in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots is eight id slots plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
                , (android.widget.VideoView) bindings[1]
        );
        // Root from slot 0; its binding tag is cleared and this binding is stored on it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it immediately.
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
        // Accepts any id and stores nothing.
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
        // Read and reset happen together under the lock so a concurrent flag is kept; no view is
        // written afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
