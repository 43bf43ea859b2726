/*
 * Connects ManualSettingActivity to its window content by assigning the title bar, the six text
 * fields and the two SSL switches. There are no click bindings, because the save and back actions
 * are set up in code. unbind clears those fields and may run only once.
 */
package ai.ralnerel.eachchat.android.email.login;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManualSettingActivity_ViewBinding implements Unbinder {
  private ManualSettingActivity target;

  /**
   * For an activity the root to search is the window's decor view, so this constructor needs the
   * content view to be set already.
   */
  public ManualSettingActivity_ViewBinding(ManualSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualSettingActivity_ViewBinding(ManualSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, and the
    // quoted text names the field in the error. title_bar uses the ai.ralnerel.eachchat.android R
    // class, while the other ids use ai.ralnerel.eachchat.R.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.accountET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_account_et, "field 'accountET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_password_et, "field 'passwordET'", EditText.class);
    target.recHostET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_rec_server_et, "field 'recHostET'", EditText.class);
    target.recPortET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_rec_server_port_et, "field 'recPortET'", EditText.class);
    target.sendHostET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_send_server_et, "field 'sendHostET'", EditText.class);
    target.sendPortET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_send_server_port_et, "field 'sendPortET'", EditText.class);
    target.sendSSLSv = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.send_ssl_sv, "field 'sendSSLSv'", SwitchView.class);
    target.recSSLSv = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.rec_ssl_sv, "field 'recSSLSv'", SwitchView.class);
  }

  @Override
  public void unbind() {
    ManualSettingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled, because this binding attached no listeners that would need
    // removing.
    target.titleBar = null;
    target.accountET = null;
    target.passwordET = null;
    target.recHostET = null;
    target.recPortET = null;
    target.sendHostET = null;
    target.sendPortET = null;
    target.sendSSLSv = null;
    target.recSSLSv = null;
  }
}
