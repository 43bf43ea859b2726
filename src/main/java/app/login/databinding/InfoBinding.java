/*
 * Concrete binding for the info dialog layout that pushes a DialogInfo's title, content, button
 * text, status image and status description into the views. Dirty bits track pending work: setInfo
 * sets 0x1 and invalidateAll sets 0x2. executeBindings reads and clears the bits under the lock,
 * then updates the views only if either bit was set. setInfo and invalidateAll both request a
 * rebind, so the framework later runs executeBindings.
 */
package app.login.databinding;

import app.core.BindingVariables;
import app.core.IdRes;
import login.dialog.DialogInfo;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoBinding extends AbstractInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The gap view has an id but no binding expression, so it is registered here for
        // mapBindings to place in slot 5.
        sViewsWithIds.put(IdRes.gap_v, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1L;

    public InfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills six slots: 0 root layout, 1 status image, 2 title,
        // 3 content, 4 button, 5 gap view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (View) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        // Clears the layout tags that mapBindings used to locate the bound views.
        this.okButton.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass binds whatever info is present, even null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 left by invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the info variable is recognised; any other id returns false so the caller knows it
        // was not applied.
        if (BindingVariables.info == variableId) {
            setInfo((DialogInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
         * DialogInfo
     */
    @Override
    public void setInfo(DialogInfo info) {
        this.info = info;
        synchronized(this) {
            // OR keeps any bit already pending, so invalidateAll followed by setInfo still leaves
            // both bits for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.info);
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
            // Copying and clearing under the lock means a setInfo that arrives during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoTitle = null;
        String infoContent = null;
        DialogInfo info = this.info;
        String infoButtonText = null;
        String infoStatusDescription = null;
        Drawable infoStatusImg = null;

        // Mask 0x3 covers both the info bit and the invalidate bit. With a null info every value
        // stays null, so the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoTitle = info.getTitle();
                infoContent = info.getContent();
                infoButtonText = info.getButtonText();
                infoStatusDescription = info.getStatusDescription();
                infoStatusImg = info.getStatusImg();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.okButton, infoButtonText);
            ImageViewBindingAdapter.setImageDrawable(this.statusView, infoStatusImg);
            TextViewBindingAdapter.setText(this.contentView, infoContent);
            TextViewBindingAdapter.setText(this.titleView, infoTitle);
            // ImageView content descriptions exist only from API level 4, so older builds skip
            // this call.
            if(ViewDataBinding.getBuildSdkInt() >= 0x4) {
                this.statusView.setContentDescription(infoStatusDescription);
            }
        }
    }

}
