/*
 * Holds typed references to the three views of the search_title_bar layout and provides static
 * helpers that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. The twin passes R.layout.search_title_bar to ViewDataBinding.inflateInternal
 * for inflation, or to ViewDataBinding.bind for binding. SearchTitleBarBindingImpl supplies the
 * view references through the protected constructor.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithSearchAndDel etSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * The view fields are final and set only here, so a binding keeps pointing at the same three
   * views for its whole life. _localFieldCount goes straight to the ViewDataBinding constructor.
   */
  protected SearchTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithSearchAndDel etSearch, LinearLayout layoutSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent pass through unchanged, and only the component is filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SearchTitleBarBinding>inflateInternal(inflater, R.layout.search_title_bar, parent, attachToParent, component);
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the inflated tree detached, and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<SearchTitleBarBinding>inflateInternal(inflater, R.layout.search_title_bar, null, false, component);
  }

  public static SearchTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from search_title_bar, because bind
    // resolves the binding class by that layout id.
    return (SearchTitleBarBinding)bind(component, view, R.layout.search_title_bar);
  }
}
