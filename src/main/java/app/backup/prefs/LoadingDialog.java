/*
 * A loading dialog with an optional text label, built through create(), which applies the
 * transparent style and layout, blocks dismissal on outside touches and looks up the label.
 */
package app.backup.prefs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

public class LoadingDialog extends Dialog {
    /**
     * This initializer runs before any content view is set, so create() looks the label up again
     * after setContentView; setText() uses that lookup.
     */
    public TextView loadingText = findViewById(ViewIds.tv_loading);
    public Context context;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog loading = new LoadingDialog(context, StyleIds.transparentDialog);
        loading.setContentView(LayoutIds.loading_dialog);
        loading.setCanceledOnTouchOutside(false);
        loading.loadingText = loading.findViewById(ViewIds.tv_loading);
        loading.context = context;
        return loading;
    }

    public LoadingDialog setText(String text) {
        // Null or empty text hides the label instead of leaving an empty line.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }
        return this;
    }
}
