/*
 * Describes one row of a file list with six final view references and three bindable inputs: the
 * FileInfo shown in the row, the FileInfo currently checked, and a Boolean that enables picking.
 * Getters read the protected fields directly. Setters are abstract, so ItemFileListBindingImpl can
 * mark the matching dirty bit and schedule a rebind when a value changes. The static inflate and
 * bind helpers tie the class to R.layout.item_file_list, and the overloads without a component
 * supply DataBindingUtil's default component.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.filepicker.FileInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFileListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFileChecked;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivFolderEntry;

  @NonNull
  public final FrameLayout layoutEndIcon;

  @NonNull
  public final TextView tvFileName;

  @Bindable
  protected FileInfo mItem;

  /**
   * The subclass compares this with mItem both by object identity and by absolute path to choose
   * the check icon and its description.
   */
  @Bindable
  protected FileInfo mCheckedFile;

  /**
   * Boxed, so it may be null. The subclass unboxes null to false, which disables a row that is not
   * a folder.
   */
  @Bindable
  protected Boolean mPickFileEnabled;

  /**
   * The six view references are final and assigned once, and _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivFileChecked, ImageView ivFileIcon, ImageView ivFolderEntry,
      FrameLayout layoutEndIcon, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivFileChecked = ivFileChecked;
    this.ivFileIcon = ivFileIcon;
    this.ivFolderEntry = ivFolderEntry;
    this.layoutEndIcon = layoutEndIcon;
    this.tvFileName = tvFileName;
  }

  /**
   * Implementations must also flag the row for a rebind, because storing mItem alone would not
   * update the views.
   */
  public abstract void setItem(@Nullable FileInfo item);

  @Nullable
  public FileInfo getItem() {
    return mItem;
  }

  public abstract void setCheckedFile(@Nullable FileInfo checkedFile);

  @Nullable
  public FileInfo getCheckedFile() {
    return mCheckedFile;
  }

  /**
   * Accepts null, which the rebind treats the same as false.
   */
  public abstract void setPickFileEnabled(@Nullable Boolean pickFileEnabled);

  @Nullable
  public Boolean getPickFileEnabled() {
    return mPickFileEnabled;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here or in the parentless twin below, with the same layout id.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, null, false, component);
  }

  public static ItemFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_file_list.
    return (ItemFileListBinding)bind(component, view, R.layout.item_file_list);
  }
}
