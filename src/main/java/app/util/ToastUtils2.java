package app.util;

import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.content.Context;

/**
 * The toast calls of the newer screens, under the several names they use. All of them show one
 * short toast through ToastUtil, so a new message replaces the one on screen.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }

    public static void show(Context context, CharSequence text) {
        ToastUtil.showSuccess(context, text);
    }

    public static void showToast(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtil.showSuccess(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }

    public static void showToastResId(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }

    public static void toast(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }

    public static void toast(Context context, CharSequence text) {
        ToastUtil.showSuccess(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        ToastUtil.showSuccess(context, text);
    }

    public static void showTextToast(Context context, CharSequence text) {
        ToastUtil.showSuccess(context, text);
    }

    public static void showSuccess(Context context, int resId) {
        ToastUtil.showSuccess(context, resId);
    }

    public static void showSuccess(Context context, CharSequence text) {
        ToastUtil.showSuccess(context, text);
    }

    public static void showSuccessToast(Context context, int resId) {
        ToastUtil.showSuccess(context, resId);
    }

    public static void showWarning(Context context, int resId) {
        ToastUtil.showError(context, resId);
    }

    public static void showError(Context context, int resId) {
        ToastUtil.showError(context, resId);
    }

    public static void showError(Context context, CharSequence text) {
        ToastUtil.showError(context, text);
    }

    public static void showErrorRes(Context context, int resId) {
        ToastUtil.showError(context, resId);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        ToastUtil.showError(context, text);
    }

    /** After a locale or text-size change: the next toast is built anew. */
    public static void reset() {
        ToastUtil.recreateToastView();
    }
}
