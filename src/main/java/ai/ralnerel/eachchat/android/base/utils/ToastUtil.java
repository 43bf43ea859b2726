package ai.ralnerel.eachchat.android.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. One toast is kept and reused, so a new message replaces the one on screen;
 * recreateToastView drops it after a locale or text-size change, so the next one is built anew.
 */
public final class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Toast toast;

    private ToastUtil() {
    }

    public static void showSuccess(Context context, int resId) {
        show(context, context == null ? null : context.getString(resId));
    }

    public static void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, int resId) {
        show(context, context == null ? null : context.getString(resId));
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, context == null ? null : context.getString(resId));
    }

    public static synchronized void recreateToastView() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /** An empty text or a missing context shows nothing. */
    private static synchronized void show(Context context, CharSequence text) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
