/*
 * Typed view holder for the activity_select_member layout: a bottom bar with tip and person-count
 * text and a confirm button, a FragmentContainerView, and a UserListMoreView inside a members row.
 * It declares no bindable variables and no setters, so callers only read its final view fields
 * after inflate or bind. Each inflate and bind overload passes activity_select_member to
 * ViewDataBinding. When no component is given, DataBindingUtil's default component is used.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;
import ai.ralnerel.eachchat.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivitySelectMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView chooseTipTv;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Exposed only as a host view. Nothing in this class adds or manages fragments in it.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout layoutSelectMembers;

  /**
   * Typed as the project's UserListMoreView, so callers can use that view's own methods without
   * casting.
   */
  @NonNull
  public final UserListMoreView llSelectMembers;

  @NonNull
  public final TextView personCountTv;

  /**
   * Views come in the same order as the fields. Four of them are TextView or LinearLayout pairs,
   * so swapping two arguments would compile and silently bind the wrong view.
   */
  protected ActivitySelectMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView chooseTipTv, TextView confirmBtn,
      FragmentContainerView container, LinearLayout layoutSelectMembers,
      UserListMoreView llSelectMembers, TextView personCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.chooseTipTv = chooseTipTv;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.layoutSelectMembers = layoutSelectMembers;
    this.llSelectMembers = llSelectMembers;
    this.personCountTv = personCountTv;
  }

  /**
   * Main entry when a parent container is known. A non-null root gives layout params, and
   * attachToRoot also adds the view to it.
   */
  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit binding component. Every other inflate path with a parent ends
   * here with the default one.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate with a caller-chosen component; the root gets no container layout params.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, null, false, component);
  }

  /**
   * For a view already inflated from activity_select_member that has no binding yet.
   */
  public static ActivitySelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with an explicit component, using the same layout id as inflate.
   */
  @Deprecated
  public static ActivitySelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectMemberBinding)bind(component, view, R.layout.activity_select_member);
  }
}
