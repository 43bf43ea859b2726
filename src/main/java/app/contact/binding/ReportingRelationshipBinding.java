/*
 * Holds typed references to a reporting-relationship layout, a ReportingRelationshipView and a
 * title bar, as final fields set once by the constructor. viewModel is a mutable variable that the
 * subclass assigns through setViewModel when setVariable receives ViewIds.STATE_SUCCESS.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.contact.relationship.ReportingRelationshipViewModel;

public abstract class ReportingRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ReportingRelationshipView layoutReportingRelationship;

  @NonNull
  public final TitleBar titleBar;

  public ReportingRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReportingRelationshipView layoutReportingRelationship,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReportingRelationship = layoutReportingRelationship;
    this.titleBar = titleBar;
  }


  public ReportingRelationshipViewModel viewModel;
}
