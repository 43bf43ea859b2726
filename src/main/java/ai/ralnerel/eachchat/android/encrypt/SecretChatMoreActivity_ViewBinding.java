/*
 * Looks up the secret chat settings screen's title bar, encryption level text, encryption level
 * row and delete button in a source view and stores them on the activity. It attaches a click
 * listener to the row and another to the button, and each listener receives this binding and the
 * activity. The two clickable views are also kept in this object's own fields, so unbind can still
 * detach their listeners after it has cleared the activity's fields. unbind works once: a second
 * call finds the target already null and throws IllegalStateException.
 */
package ai.ralnerel.eachchat.android.encrypt;

import app.encrypt.ui.SecretChatMoreDeleteClickListener;
import app.encrypt.ui.SecretChatMoreEncryptionLevelClickListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecretChatMoreActivity_ViewBinding implements Unbinder {
    public SecretChatMoreActivity target;

    public View layoutEncryptionLevelView;

    public View btnDeleteView;

    public SecretChatMoreActivity_ViewBinding(final SecretChatMoreActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvEncryptionLevel = Utils.findRequiredViewAsType(source, R.id.tv_encryption_level, "field 'tvEncryptionLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_encryption_level, "field 'layoutEncryptionLevel' and method 'onClick'");
        target.layoutEncryptionLevel = Utils.castView(view, R.id.layout_encryption_level, "field 'layoutEncryptionLevel'", RelativeLayout.class);
        layoutEncryptionLevelView = view;
        view.setOnClickListener(new SecretChatMoreEncryptionLevelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = view;
        btnDeleteView = view;
        view.setOnClickListener(new SecretChatMoreDeleteClickListener(this, target));
    }

    @Override
    public void unbind() {
        SecretChatMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvEncryptionLevel = null;
        target.layoutEncryptionLevel = null;
        target.btnDelete = null;

        // These views come from this object's fields rather than the target's fields, which were
        // nulled just above; clearing the listeners drops their references to the binding and the
        // activity.
        layoutEncryptionLevelView.setOnClickListener(null);
        layoutEncryptionLevelView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
