/*
 * Forwards WebView load progress to the document activity: each update below 80 calls show2(null),
 * and 80 or more calls dismiss(), so progress 79 shows and 80 dismisses.
 */
package app.preview.document;

import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PreviewDocumentChromeClient extends WebChromeClient {
    private final PreviewDocumentActivity activity;

    public PreviewDocumentChromeClient(PreviewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 80) {
            activity.dismiss();
        } else {
            activity.show2(null);
        }
    }
}
