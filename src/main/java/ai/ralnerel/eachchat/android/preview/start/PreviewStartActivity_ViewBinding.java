/*
 * Connects the layout of PreviewStartActivity to its fields. The constructor finds each required
 * view by id, casts it and stores it in the activity's package-private field, and it puts click
 * listeners on the main button and the cancel icon. It keeps those two views so that unbind can
 * detach their listeners. unbind nulls every bound field and may run only once.
 */
package ai.ralnerel.eachchat.android.preview.start;

import app.preview.action.CancelClickListener;
import app.preview.action.ConfirmClickListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreviewStartActivity_ViewBinding implements Unbinder {
  private PreviewStartActivity target;

  private View btnOpenWith3rdAppView;

  private View ivCancelView;

  public PreviewStartActivity_ViewBinding(final PreviewStartActivity target, View source) {
    this.target = target;

    // A lookup fails when the id is absent from source or the view has another type, and the
    // quoted text names the field in that failure.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivFileExt = Utils.findRequiredViewAsType(source, R.id.iv_file_ext, "field 'ivFileExt'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_open_with_3rd_app, "field 'btnOpenWith3rdApp' and method 'clickButton'");
    target.btnOpenWith3rdApp = Utils.castView(view, R.id.btn_open_with_3rd_app, "field 'btnOpenWith3rdApp'", TextView.class);
    btnOpenWith3rdAppView = view;
    // The listener gets both the binding and the activity, and the lookup text ties this button to
    // clickButton.
    view.setOnClickListener(new ConfirmClickListener(this, target))
 ;
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'cancel'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The lookup text likewise ties this icon to cancel.
    view.setOnClickListener(new CancelClickListener(this, target))
 ;
    target.layoutProgress = Utils.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
  }

  @Override
  public void unbind() {
    PreviewStartActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.titleBar = null;
    target.ivFileExt = null;
    target.tvFileName = null;
    target.btnOpenWith3rdApp = null;
    target.tvFileSize = null;
    target.progressBar = null;
    target.ivCancel = null;
    target.layoutProgress = null;

    // Detaching the listeners removes the links from these views to the click handlers.
    btnOpenWith3rdAppView.setOnClickListener(null);
    btnOpenWith3rdAppView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
