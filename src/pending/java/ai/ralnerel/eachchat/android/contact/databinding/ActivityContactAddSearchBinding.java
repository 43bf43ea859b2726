/*
 * Typed handle on the activity_contact_add_search layout. Its fields are a search EditText, a
 * RecyclerView of users, a cancel TextView, a divider view and the nested binding of the included
 * searching layout. It holds two bindable variables, a ContactAddSearchViewModel and a
 * ClickHandler. Their setters live in ActivityContactAddSearchBindingImpl, which reacts to changes
 * in them. The static inflate and bind factories pass the layout resource to ViewDataBinding,
 * which constructs that subclass.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.databinding.SearchingLayoutBinding;
import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchViewModel;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ActivityContactAddSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithSearchAndDel etSearch;

  @NonNull
  public final RecyclerView listUser;

  /**
   * View model whose keyword, searching and visibility LiveData drive the screen. It is null until
   * setVm is called.
   */
  @Bindable
  protected ContactAddSearchViewModel mVm;

  /**
   * Handler for the cancel TextView. The subclass wraps it in a click listener on each rebind.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * A nested binding rather than a plain view, so the included layout's root is reached through
   * getRoot().
   */
  @NonNull
  public final SearchingLayoutBinding searchingLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewTitleLine;

  protected ActivityContactAddSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextWithSearchAndDel etSearch, RecyclerView listUser,
      SearchingLayoutBinding searchingLayout, TextView tvCancel, View viewTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.listUser = listUser;
    this.searchingLayout = searchingLayout;
    // Makes this binding the parent of searchingLayout, so rebind requests from the included
    // layout are routed through this binding.
    setContainedBinding(this.searchingLayout);
    this.tvCancel = tvCancel;
    this.viewTitleLine = viewTitleLine;
  }

  /**
   * The implementation stores the view model, sets a dirty bit and requests a rebind. The views
   * change only on the next binding pass.
   */
  public abstract void setVm(@Nullable ContactAddSearchViewModel vm);

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ContactAddSearchViewModel getVm() {
    return mVm;
  }

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static ActivityContactAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactAddSearchBinding>inflateInternal(inflater, R.layout.activity_contact_add_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityContactAddSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactAddSearchBinding>inflateInternal(inflater, R.layout.activity_contact_add_search, null, false, component);
  }

  public static ActivityContactAddSearchBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must come from activity_contact_add_search,
    // because the lookup is made with that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactAddSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityContactAddSearchBinding)bind(component, view, R.layout.activity_contact_add_search);
  }
}
