/*
 * Typed handle on the views of the activity_contact_add_home layout. It exposes the two
 * ContactAddSelectLayout rows, the TitleBar and a TextView as final fields, and holds one bindable
 * ClickHandler. The static inflate and bind factories pass the layout resource to ViewDataBinding,
 * which constructs ActivityContactAddHomeBindingImpl. That subclass implements setListener and
 * attaches the handler to the views.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.add.home.ContactAddSelectLayout;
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

@SuppressWarnings("unchecked")
public abstract class ActivityContactAddHomeBinding extends ViewDataBinding {
  @NonNull
  public final ContactAddSelectLayout layoutAddContactsByMatrixId;

  @NonNull
  public final ContactAddSelectLayout layoutAddContactsBySearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddContactsByOtherWay;

  /**
   * Last handler passed to setListener. getListener reads it back, and the next executeBindings
   * reads it to build the click listener. It is null until setListener runs.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * Receives view references that the subclass pulls out of its mapped view array.
   * _localFieldCount is how many observable fields the subclass watches; the home screen passes
   * zero.
   */
  protected ActivityContactAddHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactAddSelectLayout layoutAddContactsByMatrixId,
      ContactAddSelectLayout layoutAddContactsBySearch, TitleBar titleBar,
      TextView tvAddContactsByOtherWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddContactsByMatrixId = layoutAddContactsByMatrixId;
    this.layoutAddContactsBySearch = layoutAddContactsBySearch;
    this.titleBar = titleBar;
    this.tvAddContactsByOtherWay = tvAddContactsByOtherWay;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and requests a rebind, so the handler
   * only reaches the views on the next binding pass.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityContactAddHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot has the usual LayoutInflater meaning:
    // when it is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactAddHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactAddHomeBinding>inflateInternal(inflater, R.layout.activity_contact_add_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityContactAddHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactAddHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactAddHomeBinding>inflateInternal(inflater, R.layout.activity_contact_add_home, null, false, component);
  }

  public static ActivityContactAddHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must come from activity_contact_add_home,
    // because the lookup is made with that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactAddHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactAddHomeBinding)bind(component, view, R.layout.activity_contact_add_home);
  }
}
