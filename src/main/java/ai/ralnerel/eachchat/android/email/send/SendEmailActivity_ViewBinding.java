/*
 * Binds the send email screen's views to the activity's fields and releases them again. The
 * two-argument constructor looks up each view by id in the given root and assigns it to its field.
 * The one-argument form uses the window's decor view as that root, so the activity's content must
 * already be set. unbind clears the stored target before nulling the fields, so a second call
 * throws.
 */
package ai.ralnerel.eachchat.android.email.send;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendEmailActivity_ViewBinding implements Unbinder {
    private SendEmailActivity target;

    public SendEmailActivity_ViewBinding(SendEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendEmailActivity_ViewBinding(SendEmailActivity target, View source) {
        this.target = target;

        // The title bar id comes from a different R class than the other five ids, matching the
        // activity's own annotations. The quoted text names the field in the error thrown when a
        // required view is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.recipients_et, "field 'recET'", EditText.class);
        target.subjectET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.subject_et, "field 'subjectET'", EditText.class);
        target.contentET = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.content_tv, "field 'contentET'", EditText.class);
        target.attachLayout = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.attach_layout, "field 'attachLayout'");
        target.attachmentTV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.attachment_tv, "field 'attachmentTV'", TextView.class);
    }

    @Override
    public void unbind() {
        SendEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recET = null;
        target.subjectET = null;
        target.contentET = null;
        target.attachLayout = null;
        target.attachmentTV = null;
    }
}
