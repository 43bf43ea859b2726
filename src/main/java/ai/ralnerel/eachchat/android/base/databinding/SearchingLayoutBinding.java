/*
 * Gives typed access to the single ImageView of the searching_layout layout and provides static
 * helpers that inflate that layout or bind to a copy of it that has already been inflated. The
 * shorter overloads fill in DataBindingUtil's default component and defer to the deprecated ones.
 * Those pass R.layout.searching_layout to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The class declares no bindable variables, so callers only read loadingIv.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingIv;

  /**
   * loadingIv is final and assigned once, and _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected SearchingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIv = loadingIv;
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<SearchingLayoutBinding>inflateInternal(inflater, R.layout.searching_layout, parent, attachToParent, component);
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<SearchingLayoutBinding>inflateInternal(inflater, R.layout.searching_layout, null, false, component);
  }

  public static SearchingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from searching_layout, because bind looks the binding
    // up by that layout id.
    return (SearchingLayoutBinding)bind(component, view, R.layout.searching_layout);
  }
}
