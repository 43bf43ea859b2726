/*
 * A loading dialog with an optional text label. getInstance builds it with the transparent style
 * and loading layout, blocks dismissal by an outside touch and binds the label. setText then shows
 * or hides the label and returns the dialog so calls can be chained.
 */
package ai.ralnerel.eachchat.android.base.view;

import ai.ralnerel.eachchat.android.R;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class LoadingDialog extends Dialog {

    /**
     * This runs before any content view is set. getInstance looks the view up again after
     * setContentView, so setText relies on the dialog being created through getInstance.
     */
    private TextView tvLoading = findViewById(R.id.tv_loading);
    private Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public static LoadingDialog getInstance(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.transparentDialog);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.tvLoading = dialog.findViewById(R.id.tv_loading);
        dialog.context = context;
        return dialog;
    }

    /**
     * Null or empty text hides the label completely rather than showing a blank line.
     */
    public LoadingDialog setText(String text) {
        if (TextUtils.isEmpty(text)) {
            tvLoading.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvLoading, View.GONE);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvLoading, View.VISIBLE);
            tvLoading.setText(text);
        }
        return this;
    }

    /**
     * Resolves the string resource with the stored context and then applies the same
     * hide-when-empty rule.
     */
    public LoadingDialog setText(int text) {
        return setText(context.getString(text));
    }
}
