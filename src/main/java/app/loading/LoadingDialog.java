/*
 * Builds a loading dialog that a tap outside does not close; create must be used so the layout is
 * set before the text view is looked up, and setMessage then shows or hides that text.
 */
package app.loading;

import ai.ralnerel.eachchat.R;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    public TextView loadingText;
    public Context context;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        loadingText = findViewById(R.id.tv_loading);
        this.context = context;
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.transparentDialog);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Looked up again because the constructor's lookup runs before setContentView, when no
        // layout has been set.
        loadingDialog.loadingText = loadingDialog.findViewById(R.id.tv_loading);
        loadingDialog.context = context;
        return loadingDialog;
    }

    public LoadingDialog setMessage(String message) {
        // Null or empty text removes the label from the layout instead of showing a blank line,
        // and returning this allows chaining.
        if (TextUtils.isEmpty(message)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(message);
        }
        return this;
    }
}
