/*
 * Holds a path TextView plus an item and two nullable Integer inputs named for a default and a
 * highlight colour; the constructor stores the view and passes the rest to ViewDataBinding.
 */
package app.filepicker.databinding;

import app.filepicker.FileItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FilePathBindingBase extends ViewDataBinding {
    public FilePathBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPath
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvPath = tvPath;
    }
    public final TextView mTvPath;
    public FileItem mItem;
    public Integer mDefaultColor;
    public Integer mHighlightColor;
}
