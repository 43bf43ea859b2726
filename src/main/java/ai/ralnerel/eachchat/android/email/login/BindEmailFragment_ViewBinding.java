/*
 * Connects BindEmailFragment to its inflated view. It assigns the title bar and the two input
 * fields, and attaches debounced click listeners that all forward to the fragment's single
 * onClick, which then dispatches on the view id. unbind reverses all of this and may run only
 * once.
 */
package ai.ralnerel.eachchat.android.email.login;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindEmailFragment_ViewBinding implements Unbinder {
  private BindEmailFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View manualSettingView;

  private View faqView;

  private View bindButtonView;

  public BindEmailFragment_ViewBinding(final BindEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error. title_bar comes from the
    // ai.ralnerel.eachchat.android R class, while the other ids come from ai.ralnerel.eachchat.R,
    // as in the fragment's annotations.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.accountET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_account_et, "field 'accountET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.email_password_et, "field 'passwordET'", EditText.class);
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.manual_setting, "method 'onClick'");
    manualSettingView = view;
    // DebouncingOnClickListener drops taps that arrive too close together, which guards, for
    // example, against starting bind twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.faq_tv, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.bind_button, "method 'onClick'");
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindEmailFragment target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.accountET = null;
    target.passwordET = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    manualSettingView.setOnClickListener(null);
    manualSettingView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
