/*
 * Collects a title, message, background, custom view and two buttons for a platform alert dialog,
 * which show() then builds and displays. Button texts go to the platform builder without
 * listeners. After the dialog is shown, wire() puts this class's own click handler on each button,
 * which runs the caller's listener first and then dismisses or not, per button. The dialog field
 * is set only by show(), so dismiss() before show() does nothing.
 */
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
    /**
     * Holds every setting until show(), so calling a setter again replaces the earlier value, for
     * example a second setTitle.
     */
    private final android.app.AlertDialog.Builder builder;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private android.app.AlertDialog dialog;
    private boolean notShowHint;
    /**
     * Only the three-argument setPositiveButton changes this, and a later two-argument call keeps
     * whatever it was last set to.
     */
    private boolean positiveDismiss = true;
    /**
     * Only setTitle and setMsg set this, so a dialog with just a custom layout still gets the
     * default title unless setNotShowHint(true) was called.
     */
    private boolean hasText;
    private android.graphics.drawable.Drawable background;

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
        hasText = true;
        return this;
    }

    public AlertDialog setMsg(String message) {
        builder.setMessage(message);
        hasText = true;
        return this;
    }

    /** With no title and no message the dialog shows the "Alert" title, unless told not to. */
    public AlertDialog setNotShowHint(boolean notShowHint) {
        this.notShowHint = notShowHint;
        return this;
    }

    public AlertDialog setBG(android.graphics.drawable.Drawable background) {
        this.background = background;
        return this;
    }

    public AlertDialog setCustomLayout(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveListener = listener;
        // Passing null here leaves the text on the button. The real handler is put on the button
        // in show(), and it replaces the builder's click handling, which would otherwise close the
        // dialog before the listener could choose.
        builder.setPositiveButton(text, null);
        return this;
    }

    /** dismiss false: the positive button leaves the dialog open (its listener closes it). */
    public AlertDialog setPositiveButton(String text, View.OnClickListener listener, boolean dismiss) {
        positiveDismiss = dismiss;
        return setPositiveButton(text, listener);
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
        // For example, setMsg("x") alone sets hasText, so no title is added; with neither a title
        // nor a message and the hint allowed, the platform's alert title is used.
        if (!notShowHint && !hasText) {
            builder.setTitle(android.R.string.dialog_alert_title);
        }
        dialog = builder.create();
        if (background != null) {
            dialog.getWindow().setBackgroundDrawable(background);
        }
        dialog.show();
        // The buttons can be fetched only once the dialog has been shown, so wiring must come
        // after dialog.show(). A button whose text was never set comes back null and is skipped in
        // wire().
        wire(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener, positiveDismiss);
        wire(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener, true);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void wire(Button button, View.OnClickListener listener, boolean dismiss) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            if (dismiss) {
                // This closes the dialog created by the latest show(), read from the field when
                // the click happens.
                dialog.dismiss();
            }
        });
    }
}
