/*
 * Connects OldLoginActivity's six view fields and four click targets to the inflated layout, and
 * undoes this in unbind. The three alternative-login buttons are stored in fields and wired to
 * onClick, the back button is only wired, and root and the hint are only stored. view1 to view4
 * keep the clickable views so unbind can remove their listeners; once unbind clears target, a
 * second call throws.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OldLoginActivity_ViewBinding implements Unbinder {
  private OldLoginActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public OldLoginActivity_ViewBinding(OldLoginActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OldLoginActivity_ViewBinding(final OldLoginActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View; init passes it to LoginSwitch.
    target.root = Utils.findRequiredView(source, R.id.layout_root, "field 'root'");
    target.etAccount = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.android.R.id.et_account, "field 'etAccount'", EditText.class);
    // A required lookup throws when the id is missing, with a message naming both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_sso_login, "field 'ivSSOLogin' and method 'onClick'");
    target.ivSSOLogin = view;
    view1 = view;
    // All four listeners forward to the same onClick, which switches on the view id, and each one
    // drops repeat clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWeChatLogin' and method 'onClick'");
    target.ivWeChatLogin = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_login, "field 'ivAlipayLogin' and method 'onClick'");
    target.ivAlipayLogin = view;
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherWaysLoginHint = Utils.findRequiredView(source, ai.ralnerel.eachchat.android.R.id.tv_login_with_other_ways, "field 'tvOtherWaysLoginHint'");
    // The back button has no field in the activity, so only view4 keeps it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released after unbind.
    target.root = null;
    target.etAccount = null;
    target.ivSSOLogin = null;
    target.ivWeChatLogin = null;
    target.ivAlipayLogin = null;
    target.tvOtherWaysLoginHint = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
