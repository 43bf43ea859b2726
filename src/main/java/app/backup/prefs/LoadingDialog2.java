/*
 * A LoadingDialog built by create on the transparent dialog style with the loading_data_dialog
 * layout. It cannot be cancelled by touching outside, and create fills its loadingText and context
 * fields directly; the constructor alone sets no layout.
 */
package app.backup.prefs;

import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import android.content.Context;
import android.widget.TextView;

/**
 * 正在加载数据的对话框，带有一个{@link TextView}。
 */
public class LoadingDialog2 extends LoadingDialog {
    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog2 create(Context context) {
        LoadingDialog2 dialog = new LoadingDialog2(context, StyleIds.transparentDialog);
        dialog.setContentView(LayoutIds.loading_data_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.loadingText = dialog.findViewById(ViewIds.tv_loading);
        dialog.context = context;
        return dialog;
    }
}
