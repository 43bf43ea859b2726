/*
 * Butter Knife binding for SelectHomeActivity. The constructor finds the required views in the
 * source view, assigns them to the activity's fields, and attaches click listeners to the confirm
 * button and the count label. unbind reverses this and may run only once.
 */
package ai.ralnerel.eachchat.android.select;

import app.select.ConfirmClickListener;
import app.select.GotoRemoveUserClickListener;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectHomeActivity_ViewBinding implements Unbinder {
  public SelectHomeActivity target;

  public View confirmButton;
  public View chooseCountView;

  public SelectHomeActivity_ViewBinding(SelectHomeActivity target, View source) {
    this.target = target;

    target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_members, "field 'llSelectLayout'", LinearLayout.class);
    target.selectRoot = Utils.findRequiredView(source, R.id.layout_select_members, "field 'selectRoot'");
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    // The same view is kept in confirmButton, so unbind can detach its listener after the
    // activity's field is cleared.
    View view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mSureBtn' and method 'onConfirm'");
    target.mSureBtn = view;
    confirmButton = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.person_count_tv, "field 'mChooseCountTV' and method 'gotoRemoveChooseUser'");
    // castView fails with the given description if the view found is not a TextView.
    target.mChooseCountTV = Utils.castView(view, R.id.person_count_tv, "field 'mChooseCountTV'", TextView.class);
    chooseCountView = view;
    view.setOnClickListener(new GotoRemoveUserClickListener(this, target));
  }

  @Override public void unbind() {
    SelectHomeActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectLayout = null;
    target.selectRoot = null;
    target.mBottomLayout = null;
    target.mSureBtn = null;
    target.mChooseCountTV = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
    chooseCountView.setOnClickListener(null);
    chooseCountView = null;
  }
}
