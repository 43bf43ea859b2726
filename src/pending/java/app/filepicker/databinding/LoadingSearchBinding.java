package app.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

/**
 * Binding with no variables. a() accepts any id, and d() only clears mDirtyFlags.
 */
public class LoadingSearchBinding extends LoadingSearchBaseBinding {

    @Nullable
    public static final ViewDataBinding.b_2 sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only loading_iv is mapped. Slot 0 is the root, passed as searchingLl.
        sViewsWithIds.put(ViewIds.loading_iv, 1);
    }

    public long mDirtyFlags = -1;

    public LoadingSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LoadingSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (LinearLayout)bindings[0]
        );
        searchingLl.setTag(null);
        b(root);
        // q() sets mDirtyFlags to 1 and replaces the initial -1.
        q();
    }

    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int varId, @Nullable Object model) {
        return true;
    }

    @Override
    public boolean b(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void d() {
        long flag = 0;
        synchronized (this) {
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
