/*
 * Routes WebView load failures for the document preview to activity.showError. Certificate errors
 * cancel the load and show a localized security warning, and both error callbacks pass on the
 * platform's description text.
 */
package app.preview.document;


import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PreviewDocumentWebClient extends WebViewClient {

    private final PreviewDocumentActivity activity;

    public PreviewDocumentWebClient(PreviewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops the page from loading over the failed connection instead of
        // going ahead.
        handler.cancel();
        activity.showError(activity.getString(R.string.security_warning_info));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        activity.showError(error.getDescription().toString());
    }

    /**
     * Older overload, which WebView still calls on devices before API 23; it is handled the same
     * way as the newer one.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showError(description);
    }
}
