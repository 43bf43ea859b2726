/*
 * Builds the modal loading dialog: getInstance applies a transparent theme and the loading layout,
 * disallows closing by touching outside, and looks up the label that setText shows, fills or
 * hides. Both setters return the dialog so calls can be chained.
 */
package ai.ralnerel.eachchat.android.base.ui;

import ai.ralnerel.eachchat.android.base.R;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class LoadingDialog extends Dialog {

    private Context context;
    /**
     * Reassigned by getInstance after the layout is set, which is the lookup setText works with.
     */
    private TextView tvLoading = findViewById(R.id.tv_loading);

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.context = context;
    }

    /**
     * Each call creates a new dialog; BaseActivityV2 keeps one per activity and reuses it.
     */
    public static LoadingDialog getInstance(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.transparentDialog);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.tvLoading = dialog.findViewById(R.id.tv_loading);
        dialog.context = context;
        return dialog;
    }

    /**
     * Null or empty text hides the label instead of showing a blank line.
     */
    public LoadingDialog setText(String text) {
        if (TextUtils.isEmpty(text)) {
            tvLoading.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) tvLoading, View.GONE);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) tvLoading, View.VISIBLE);
            tvLoading.setText(text);
        }
        return this;
    }

    /**
     * Resolves the id through the stored context, then follows the same empty and non-empty rules.
     */
    public LoadingDialog setText(int resId) {
        return setText(context.getString(resId));
    }
    
}
