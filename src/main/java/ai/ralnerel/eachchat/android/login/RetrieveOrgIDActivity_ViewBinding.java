/*
 * Binds RetrieveOrgIDActivity's views. It finds the four views under a root view, stores them in
 * the activity's package-visible fields, and sends clicks on the back view and the continue button
 * to the activity's onClick. unbind undoes all of this and may be called only once.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetrieveOrgIDActivity_ViewBinding implements Unbinder {
  private RetrieveOrgIDActivity target;

  private View ivBackView;

  private View btnRetrieveOrgIdContinueView;

  public RetrieveOrgIDActivity_ViewBinding(RetrieveOrgIDActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RetrieveOrgIDActivity_ViewBinding(final RetrieveOrgIDActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on continue does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOrgIdEmail = Utils.findRequiredViewAsType(source, R.id.et_org_id_email, "field 'etOrgIdEmail'", EditText.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.android.R.id.tv_error_hint, "field 'tvErrorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retrieve_org_id_continue, "field 'btnRetrieveOrgIdContinue' and method 'onClick'");
    target.btnRetrieveOrgIdContinue = view;
    btnRetrieveOrgIdContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrieveOrgIDActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etOrgIdEmail = null;
    target.tvErrorHint = null;
    target.btnRetrieveOrgIdContinue = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRetrieveOrgIdContinueView.setOnClickListener(null);
    btnRetrieveOrgIdContinueView = null;
  }
}
