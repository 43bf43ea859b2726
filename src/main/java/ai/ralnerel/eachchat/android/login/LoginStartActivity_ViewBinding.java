/*
 * Connects LoginStartActivity's three views and two click handlers to the inflated layout, and
 * undoes this in unbind. The constructor looks up each required view by id, stores it in the
 * activity's fields and sends clicks on the login and retrieve buttons to the activity's onClick.
 * Those two buttons are kept in view1 and view2 so unbind can detach their listeners; unbind works
 * only once.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginStartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds null and throws.
   */
  private LoginStartActivity target;

  private View view1;

  private View view2;

  public LoginStartActivity_ViewBinding(LoginStartActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginStartActivity_ViewBinding(final LoginStartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view1 = view;
    // Both buttons share the activity's onClick, which tells them apart by view id; the debouncing
    // listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retrieve_org_id, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrganization = null;
    target.tvDomain = null;
    target.tvErrorMsg = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
