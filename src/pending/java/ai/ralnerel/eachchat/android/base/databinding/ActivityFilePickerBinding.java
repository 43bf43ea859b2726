/*
 * Declares the typed binding for the file-picker screen. It holds final references to the
 * new-folder button, the path and file lists, the title bar and the empty/error text, plus two
 * bindable variables: the view model and the click handler. Callers get an instance through the
 * static inflate or bind factories, which all use R.layout.activity_file_picker. They then pass in
 * a view model and a listener through the abstract setters, which the concrete subclass implements
 * to schedule a rebind.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.FloatingActionButton;
import ai.ralnerel.eachchat.android.filepicker.FilePickerViewModel;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFilePickerBinding extends ViewDataBinding {
  /**
   * Read by getVm and written by setVm in the concrete subclass, which also marks it dirty and
   * requests a rebind; assigning the field directly does neither.
   */
  @Bindable
  protected FilePickerViewModel mVm;

  @Bindable
  protected ClickHandler mListener;

  public final FloatingActionButton btnNewFolder;

  public final RecyclerView listFilePath;

  public final RecyclerView listFiles;

  public final TitleBar titleBar;

  public final TextView tvEmptyError;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already cast from the collected view array.
   */
  protected ActivityFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnNewFolder, RecyclerView listFilePath, RecyclerView listFiles,
      TitleBar titleBar, TextView tvEmptyError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewFolder = btnNewFolder;
    this.listFilePath = listFilePath;
    this.listFiles = listFiles;
    this.titleBar = titleBar;
    this.tvEmptyError = tvEmptyError;
  }

  public abstract void setVm(FilePickerViewModel vm);

  public FilePickerViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(ClickHandler listener);

  public ClickHandler getListener() {
    return mListener;
  }

  public static ActivityFilePickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the overload that takes an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFilePickerBinding>inflateInternal(inflater, R.layout.activity_file_picker, root, attachToRoot, component);
  }

  public static ActivityFilePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePickerBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ActivityFilePickerBinding>inflateInternal(inflater, R.layout.activity_file_picker, null, false, component);
  }

  public static ActivityFilePickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePickerBinding bind(View view, Object component) {
    // Binds a view tree that is already inflated; the cast assumes the view came from
    // R.layout.activity_file_picker.
    return (ActivityFilePickerBinding)bind(component, view, R.layout.activity_file_picker);
  }
}
