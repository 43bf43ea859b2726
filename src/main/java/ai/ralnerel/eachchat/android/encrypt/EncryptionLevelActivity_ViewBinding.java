/*
 * Binds the encryption level screen's title bar, three radio buttons and three option rows, and
 * attaches a click listener to each row. Each listener is given both this binding and the
 * activity. The row views are also kept in fields of the binding so unbind can detach those
 * listeners and drop every reference. A second unbind throws.
 */
package ai.ralnerel.eachchat.android.encrypt;

import app.encrypt.ui.EncryptionLevelAutoClickListener;
import app.encrypt.ui.EncryptionLevelCommonClickListener;
import app.encrypt.ui.EncryptionLevelRoundSessionClickListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EncryptionLevelActivity_ViewBinding implements Unbinder {
  public EncryptionLevelActivity holder;

  /**
   * Kept apart from the activity's field so unbind can still reach the view after the target
   * fields are nulled.
   */
  public View layoutAutoView;

  public View layoutCommonView;

  public View layoutRoundSessionView;

  public EncryptionLevelActivity_ViewBinding(EncryptionLevelActivity target, View source) {
    this.holder = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rbAuto = Utils.findRequiredViewAsType(source, R.id.rb_auto, "field 'rbAuto'", RadioButton.class);
    View view;
    // The row is looked up as a plain View and then cast, so one reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_auto, "field 'layoutAuto' and method 'onClick'");
    target.layoutAuto = Utils.castView(view, R.id.layout_auto, "field 'layoutAuto'", LinearLayout.class);
    layoutAutoView = view;
    // The listener holds this binding and the activity, and stays on the view until unbind clears
    // it.
    view.setOnClickListener(new EncryptionLevelAutoClickListener(this, target));
    target.rbCommon = Utils.findRequiredViewAsType(source, R.id.rb_common, "field 'rbCommon'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.layout_common, "field 'layoutCommon' and method 'onClick'");
    target.layoutCommon = Utils.castView(view, R.id.layout_common, "field 'layoutCommon'", LinearLayout.class);
    layoutCommonView = view;
    view.setOnClickListener(new EncryptionLevelCommonClickListener(this, target));
    target.rbRoundSession = Utils.findRequiredViewAsType(source, R.id.rb_round_session, "field 'rbRoundSession'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.layout_round_session, "field 'layoutRoundSession' and method 'onClick'");
    target.layoutRoundSession = Utils.castView(view, R.id.layout_round_session, "field 'layoutRoundSession'", LinearLayout.class);
    layoutRoundSessionView = view;
    view.setOnClickListener(new EncryptionLevelRoundSessionClickListener(this, target));
  }

  @Override
  public void unbind() {
    EncryptionLevelActivity target = holder;
    // holder is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.titleBar = null;
    target.rbAuto = null;
    target.layoutAuto = null;
    target.rbCommon = null;
    target.layoutCommon = null;
    target.rbRoundSession = null;
    target.layoutRoundSession = null;

    // Listeners are removed after the target fields are cleared, through the views still held by
    // this binding.
    layoutAutoView.setOnClickListener(null);
    layoutAutoView = null;
    layoutCommonView.setOnClickListener(null);
    layoutCommonView = null;
    layoutRoundSessionView.setOnClickListener(null);
    layoutRoundSessionView = null;
  }
}
