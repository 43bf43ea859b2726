/*
 * Connects each bound view field of EmailDetailActivity to its view by id, searching either a
 * given root view or the activity window's decor view. unbind() sets every field back to null and
 * can run only once.
 */
package ai.ralnerel.eachchat.android.email.detail;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmailDetailActivity_ViewBinding implements Unbinder {
  private EmailDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public EmailDetailActivity_ViewBinding(EmailDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailDetailActivity_ViewBinding(EmailDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type, and
    // the quoted field name appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.senderTV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.sender_tv, "field 'senderTV'", TextView.class);
    target.senderTimeTV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.sender_time_tv, "field 'senderTimeTV'", TextView.class);
    target.recipientsTV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.recipients_tv, "field 'recipientsTV'", TextView.class);
    target.ccTV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.cc_tv, "field 'ccTV'", TextView.class);
    // The cc and bcc rows are only shown or hidden, so they are bound as plain View without a
    // cast.
    target.ccLayout = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.cc_layout, "field 'ccLayout'");
    target.bccTV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.bcc_tv, "field 'bccTV'", TextView.class);
    target.bccLayout = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.bcc_layout, "field 'bccLayout'");
  }

  @Override
  public void unbind() {
    EmailDetailActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity keeps no references to its views after unbinding.
    target.titleBar = null;
    target.webView = null;
    target.senderTV = null;
    target.senderTimeTV = null;
    target.recipientsTV = null;
    target.ccTV = null;
    target.ccLayout = null;
    target.bccTV = null;
    target.bccLayout = null;
  }
}
