/*
 * Connects PreviewDocumentActivity to its layout. The constructor fills the title bar, PDF viewer,
 * error text and WebView fields, and makes the error text clickable through a
 * PreviewDocumentClickListener that calls the activity's retry. unbind nulls those fields and
 * detaches the listener; a second call throws.
 */
package ai.ralnerel.eachchat.android.preview.document;

import app.preview.document.PreviewDocumentClickListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class PreviewDocumentActivity_ViewBinding implements Unbinder {
  public PreviewDocumentActivity target;

  public View view;

  public PreviewDocumentActivity_ViewBinding(final PreviewDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    // The error hint is looked up once as a plain View, because it serves both as a field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_error_hint, "field 'tvErrorHint' and method 'onClick'");
    // castView then checks that this view is a TextView before it is assigned.
    target.tvErrorHint = Utils.castView(view, R.id.tv_error_hint, "field 'tvErrorHint'", TextView.class);
    // The view is kept in a field so that unbind can remove its click listener.
    this.view = view;
    view.setOnClickListener(new PreviewDocumentClickListener(this, target));
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PreviewDocumentActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice fails here instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.pdfView = null;
    target.tvErrorHint = null;
    target.webView = null;

    // The listener is removed so the error text no longer refers back to the activity.
    view.setOnClickListener(null);
    view = null;
  }
}
