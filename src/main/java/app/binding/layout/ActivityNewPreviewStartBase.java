/*
 * Binding base for a file preview screen. It holds the title bar, the file icon, name and size, a
 * progress row with a cancel button, a failure message and an open-with button, plus a view-model
 * reference.
 */
package app.binding.layout;

import app.preview.action.PreviewViewModel;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewPreviewStartBase extends ViewDataBinding {
  public final TextView btnOpenWith3rdApp;

  public final ImageView ivCancel;

  public final ImageView ivFileExt;

  public final LinearLayout layoutProgress;

  public final TextView mainDownLoadFailedTv;

  public final ProgressBar progressBar;

  public final TitleBar titleBar;

  public final TextView tvFileName;

  public final TextView tvFileSize;

  /**
   * The only non-final field; the subclass's setViewModel replaces it, and it stays null until
   * then.
   */
  public PreviewViewModel mViewModel;

  public ActivityNewPreviewStartBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpenWith3rdApp, ImageView ivCancel, ImageView ivFileExt,
      LinearLayout layoutProgress, TextView mMainDownLoadFailedTv, ProgressBar progressBar,
      TitleBar titleBar, TextView tvFileName, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenWith3rdApp = btnOpenWith3rdApp;
    this.ivCancel = ivCancel;
    this.ivFileExt = ivFileExt;
    this.layoutProgress = layoutProgress;
    // The constructor parameter is named with an extra leading m, but it lands in
    // mainDownLoadFailedTv; any caller passes it positionally, as the sixth view.
    this.mainDownLoadFailedTv = mMainDownLoadFailedTv;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }
}
