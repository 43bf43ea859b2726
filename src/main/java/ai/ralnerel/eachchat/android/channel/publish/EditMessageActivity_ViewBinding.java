/*
 * Assigns EditMessageActivity's titleBar and editText fields from the views with ids title_bar and
 * edit_text, and clears them again on unbind.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    // Uses the activity window's decor view as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public EditMessageActivity_ViewBinding(EditMessageActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has the wrong
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditMessageActivity target = this.target;
    // target is cleared here, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editText = null;
  }
}
