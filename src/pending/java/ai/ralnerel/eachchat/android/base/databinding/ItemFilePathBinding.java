/*
 * Describes one entry in a sequence of path items with a single TextView and three bindable
 * inputs: the entry's FileInfo, its position, and the total count. Getters return the protected
 * fields directly. Setters are abstract, so ItemFilePathBindingImpl can set the matching dirty bit
 * and schedule a rebind. The static inflate and bind helpers tie the class to
 * R.layout.item_file_path, and the overloads without a component supply DataBindingUtil's default
 * component.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.filepicker.FileInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilePathBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPath;

  /**
   * Only its title is shown, and a null item gives null text.
   */
  @Bindable
  protected FileInfo mItem;

  /**
   * Boxed and nullable. The subclass unboxes null to 0 before comparing it with count - 1.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mCount;

  /**
   * tvPath is final and assigned once, and _localFieldCount passes unchanged to ViewDataBinding.
   */
  protected ItemFilePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPath = tvPath;
  }

  public abstract void setItem(@Nullable FileInfo item);

  @Nullable
  public FileInfo getItem() {
    return mItem;
  }

  /**
   * Position and count must both be set for the last-entry test to be meaningful, because either
   * one left null counts as 0.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static ItemFilePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is the same on every inflate path, so any binding returned here is an
    // ItemFilePathBindingImpl-compatible tree.
    return ViewDataBinding.<ItemFilePathBinding>inflateInternal(inflater, R.layout.item_file_path, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilePathBinding>inflateInternal(inflater, R.layout.item_file_path, null, false, component);
  }

  public static ItemFilePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilePathBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_file_path.
    return (ItemFilePathBinding)bind(component, view, R.layout.item_file_path);
  }
}
