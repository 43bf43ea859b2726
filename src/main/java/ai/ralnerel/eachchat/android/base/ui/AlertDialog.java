package ai.ralnerel.eachchat.android.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A confirmation dialog built in a chain: new AlertDialog(context).builder().setTitle(...)
 * .setMsg(...).setPositiveButton(text, listener).setNegativeButton(text, listener).show().
 * A button runs its listener (if any) with the button's view, then closes the dialog.
 */
public class AlertDialog {

    private final Context context;
    private final android.app.AlertDialog.Builder builder;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
        this.builder = new android.app.AlertDialog.Builder(context);
    }

    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setTitle(int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public AlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveListener = listener;
        builder.setPositiveButton(text, null);
        return this;
    }

    public AlertDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        return setNegativeButton(context.getString(textRes), listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        builder.setNegativeButton(text, null);
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
        wire(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
        wire(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void wire(Button button, View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }
}
