/*
 * Typed access to the activity_reporting_relationship layout: a ReportingRelationshipView, the
 * title bar and one bindable ReportingRelationshipViewModel. setVm is abstract and is implemented
 * by ActivityReportingRelationshipBindingImpl, which builds the title text from the model's user.
 * getVm only returns the stored field. Every inflate and bind overload passes the layout id to
 * ViewDataBinding, with DataBindingUtil's default component unless one is given.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipView;
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportingRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ReportingRelationshipView layoutReportingRelationship;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by the subclass setVm. Null until then, and getVm returns it unchanged.
   */
  @Bindable
  protected ReportingRelationshipViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The subclass passes
   * 1, for the user LiveData.
   */
  protected ActivityReportingRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReportingRelationshipView layoutReportingRelationship,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReportingRelationship = layoutReportingRelationship;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable ReportingRelationshipViewModel vm);

  @Nullable
  public ReportingRelationshipViewModel getVm() {
    return mVm;
  }

  /**
   * Main entry with a parent. The root gives layout params, and attachToRoot also adds the view to
   * it.
   */
  @NonNull
  public static ActivityReportingRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload, reached from the three-argument form with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityReportingRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportingRelationshipBinding>inflateInternal(inflater, R.layout.activity_reporting_relationship, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityReportingRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static ActivityReportingRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportingRelationshipBinding>inflateInternal(inflater, R.layout.activity_reporting_relationship, null, false, component);
  }

  /**
   * For a view already inflated from activity_reporting_relationship that has no binding yet.
   */
  public static ActivityReportingRelationshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with an explicit component, using the same layout id as inflate.
   */
  @Deprecated
  public static ActivityReportingRelationshipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportingRelationshipBinding)bind(component, view, R.layout.activity_reporting_relationship);
  }
}
