/*
 * Shows a local file either in the PDF viewer or in a WebView, as chosen by the preview_type
 * extra, and serves the file action interface for that file. Four static starters pack the file, a
 * message or attachment, the type and the ids into an intent. init reads these back, finishes at
 * once if the file extra is not a File, and loads the chosen viewer. A load error hides both
 * viewers behind the error text, and tapping that text retries through onClick. getEvent finds the
 * timeline event from roomId and eventId, which only the attachment starters supply.
 */
package ai.ralnerel.eachchat.android.preview.document;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.preview.action.FileActionHelper;
import app.preview.action.FileActionsView;
import app.preview.action.FileOpenCallback;
import app.preview.document.PreviewDocumentChromeClient;
import app.preview.document.PreviewDocumentOpenListener;
import app.preview.document.PreviewDocumentTitleListener;
import app.preview.document.PreviewDocumentWebClient;
import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.Serializable;

import org.matrix.android.sdk.api.session.content.ContentAttachmentData;
import org.matrix.android.sdk.api.session.events.model.Event;
import org.matrix.android.sdk.api.session.room.Room;
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent;

@ContentLayout(R.layout.activity_preview_pdf)
public class PreviewDocumentActivity extends BaseCompatActivity implements FileActionsView {
    public TitleBar titleBar;
    public PDFView pdfView;
    public TextView tvErrorHint;
    public WebView webView;
    /**
     * Created at the end of init and returned by getSaver, so getSaver yields null before init
     * reaches that point.
     */
    public FileOpenCallback presenter;
    /**
     * The title bar's more action. It is kept so showError can hide it and onClick can show it
     * again.
     */
    public View moreView;

    public String favoriteId;
    public File file;
    public int previewType;
    public ContentAttachmentData attachment;

    public String roomId;
    public String eventId;


    @Override
    public void init() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("file");
        // instanceof is false for null as well, so a missing file extra also ends the screen
        // before any view is touched.
        if (!(serializable instanceof File)) {
            finish();
            return;
        }
        favoriteId = intent.getStringExtra("favorite_id");
        eventId = intent.getStringExtra("key_event_id");
        roomId = intent.getStringExtra("key_room_id");
        file = (File) serializable;

        titleBar.setLeftClickListener(v -> finish());
        moreView = titleBar.addAction(new PreviewDocumentTitleListener(this, R.mipmap.ic_more));
        // A missing extra defaults to web. Any value other than 0 or 1 loads neither viewer.
        previewType = intent.getIntExtra("preview_type", PREVIEW_TYPE_WEB);
        if (previewType == PREVIEW_TYPE_PDF) {
            loadPdf();
        } else if (previewType == PREVIEW_TYPE_WEB) {
            loadWeb();
        }
        presenter = new PreviewDocumentOpenListener(this);

        // Only the attachment starters put this extra, so screens opened from a message keep the
        // title bar's default title.
        attachment = intent.getParcelableExtra("attachment");
        if (attachment != null) {
            titleBar.setCenterTitle(attachment.getName());
        }
    }

    /**
     * These are the values written to and read from the preview_type extra.
     */
    private static final int PREVIEW_TYPE_WEB = 0;
    private static final int PREVIEW_TYPE_PDF = 1;

    public static void startPdfPreviewFromMessage(Context context, File file, Message message,
                                                  String favoriteId) {
        Intent intent = new Intent(context, PreviewDocumentActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("message", message);
        intent.putExtra("preview_type", PREVIEW_TYPE_PDF);
        intent.putExtra("favorite_id", favoriteId);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWebPreviewFromMessage(Context context, File file, Message message,
                                                  String favoriteId) {
        Intent intent = new Intent(context, PreviewDocumentActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("message", message);
        intent.putExtra("preview_type", PREVIEW_TYPE_WEB);
        intent.putExtra("favorite_id", favoriteId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the message starters, the attachment starters also store the event and room ids that
     * getEvent needs.
     */
    public static void startPdfPreviewForAttachment(Context context, File file, ContentAttachmentData attachment,
                                                    String favoriteId, String eventId, String roomId) {
        Intent intent = new Intent(context, PreviewDocumentActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("attachment", attachment);
        intent.putExtra("preview_type", PREVIEW_TYPE_PDF);
        intent.putExtra("favorite_id", favoriteId);
        intent.putExtra("key_event_id", eventId);
        intent.putExtra("key_room_id", roomId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWebPreviewForAttachment(Context context, File file, ContentAttachmentData attachment,
                                                    String favoriteId, String eventId, String roomId) {
        Intent intent = new Intent(context, PreviewDocumentActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("attachment", attachment);
        intent.putExtra("preview_type", PREVIEW_TYPE_WEB);
        intent.putExtra("favorite_id", favoriteId);
        intent.putExtra("key_event_id", eventId);
        intent.putExtra("key_room_id", roomId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Swaps the WebView for the PDF viewer and loads the file, fitted to width with 12 units of
     * spacing between pages. Any load error is shown with the default message.
     */
    public final void loadPdf() {
        webView.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.spacing(12);
        configurator.onError(throwable -> showError(null));
        configurator.load();
    }

    public final void showError(String message) {
        webView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        // A null or empty message falls back to the load_file_error string.
        tvErrorHint.setText(TextUtils.isEmpty(message) ? getString(R.string.load_file_error) : message);
        tvErrorHint.setVisibility(View.VISIBLE);
        // The more action is hidden while the error is shown, and onClick restores it.
        moreView.setVisibility(View.GONE);
    }


    public final void loadWeb() {
        webView.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        show2(null);
        webView.setWebViewClient(new PreviewDocumentWebClient(this));

        WebSettings mWebSettings = webView.getSettings();
        // Text zoom is a percentage, so 300 shows text at three times its normal size.
        mWebSettings.setTextZoom(300);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // The app cache lives in the activity's cache directory.
        String appCachePath = getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);

        // Hand downloads started from the page over to another app
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Only http and https downloads are passed on. Other schemes, such as file or data,
            // are ignored.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return;
            }
            // The browsable category limits handlers to apps that accept links opened from a
            // browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        });

        webView.setWebChromeClient(new PreviewDocumentChromeClient(this));
        webView.loadUrl("file://" + file.getAbsolutePath());
    }

    // Retry after a load error
    public void onClick() {
        // Retry: the PDF viewer is rebuilt from the file, while the WebView is shown again and
        // reloads its current page without reapplying the settings.
        tvErrorHint.setVisibility(View.GONE);
        moreView.setVisibility(View.VISIBLE);
        if (previewType == PREVIEW_TYPE_PDF) {
            loadPdf();
        } else if (previewType == PREVIEW_TYPE_WEB) {
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    @Override
    public FileOpenCallback getSaver() {
        return presenter;
    }

    @Override
    public ContentAttachmentData getAttachment() {
        return attachment;
    }

    @Override
    public Event getEvent() {
        try {
            // If the room or the event comes back null, the next call throws. That exception is
            // caught below, and null is returned.
            Room room = SessionManager.getOrCreate(YQLApplication.getApplication()).getCurrentSession().getRoom(roomId);
            TimelineEvent timelineEvent = room.getTimeLineEvent(eventId);
            return timelineEvent.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showFileActions(View view, Activity activity, String eventId, File file, String fileName) {
        // This activity is passed along as the FileActionsView for the action sheet.
        FileActionHelper.showFileActionSheet(this,view,activity,eventId,file,fileName);
    }
}
