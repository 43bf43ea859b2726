/*
 * Holds the views of a file-list row and its three binding inputs, which FileEntryBinding fills
 * and reads. The constructor stores the six views in the order the subclass passes them from its
 * bindings array. The item, checked-file and pickFileEnabled fields start null and are written by
 * FileEntryBinding's setters, which also mark them dirty.
 */
package app.filepicker.databinding;

import app.filepicker.FileItem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileEntryBindingBase extends ViewDataBinding {
    public FileEntryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView ivFileChecked
        , ImageView ivFileIcon
        , ImageView ivFolderEntry
        , FrameLayout layoutEndIcon
        , TextView tvFileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDivider = divider;
        this.mIvFileChecked = ivFileChecked;
        this.mIvFileIcon = ivFileIcon;
        this.mIvFolderEntry = ivFolderEntry;
        this.mLayoutEndIcon = layoutEndIcon;
        this.mTvFileName = tvFileName;
    }
    public final View mDivider;
    public final ImageView mIvFileChecked;
    public final ImageView mIvFileIcon;
    public final ImageView mIvFolderEntry;
    public final FrameLayout mLayoutEndIcon;
    public final TextView mTvFileName;
    public FileItem mItem;
    public FileItem mCheckedFile;
    /**
     * Nullable; a null value is treated as false when the enabled state is bound.
     */
    public Boolean mPickFileEnabled;
}
