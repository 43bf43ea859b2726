/*
 * Holds typed references to the file picker screen's views: new-folder button, path list, file
 * list, title bar and empty-state text. It also holds the view model and click listener that
 * FilePickerBindingImpl reads when it binds them.
 */
package app.filepicker.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import app.filepicker.FilePickerViewModel;

public abstract class FilePickerBinding extends ViewDataBinding {
  public final FloatingActionButton btnNewFolder;

  public final RecyclerView listFilePath;

  public final RecyclerView listFiles;

  public final TitleBar titleBar;

  public final TextView tvEmptyError;

  /**
   * Read by the subclass on each rebind; FilePickerBindingImpl writes it through setViewModel so
   * that the change is also flagged dirty.
   */
  public FilePickerViewModel mViewModel;

  public ViewClickListener mListener;

  public FilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnNewFolder, RecyclerView listFilePath, RecyclerView listFiles,
      TitleBar titleBar, TextView tvEmptyError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewFolder = btnNewFolder;
    this.listFilePath = listFilePath;
    this.listFiles = listFiles;
    this.titleBar = titleBar;
    this.tvEmptyError = tvEmptyError;
  }
}
