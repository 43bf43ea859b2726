/*
 * Hands an existing local file to another app. Images go out as `ACTION_SEND` and other files as
 * `ACTION_VIEW`, both carrying the file's MIME type and a stream extra. If no app accepts the
 * intent, an error toast is shown.
 */
package ai.ralnerel.eachchat.android.preview;

import ai.ralnerel.eachchat.R;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class PreviewFileUtils {
    /**
     * open with 3rd app
     */
    public static void openWith3rdApp(Context context, File file) {
        // A null or missing file is silently ignored.
        if (file == null || !file.exists()) {
            return;
        }
        String type = FileUtils.getMIMEType(file);
        Intent intent = new Intent();
        if(FileUtils.isImage(file.getName())){
            intent.setAction(Intent.ACTION_SEND);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
        }
        // Required because the context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        // From Android N on, plain file URIs cannot be exposed to other apps, so a `FileProvider`
        // content URI with a read grant is used; older versions use the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "ai.ralnerel.eachchat", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Starting fails when no installed app handles the type, which shows the not-supported
        // toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showError(context, R.string.not_support_open_file);
        }
    }
}
