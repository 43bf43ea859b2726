/*
 * Declares the typed binding for the home drawer layout. It holds eight non-null view references
 * taken from one inflated view tree, plus a view model and a click handler that drive them. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_home_drawer layout id. The object returned is therefore the concrete subclass that the
 * data binding component maps to that layout. Callers get the binding first, then pass the view
 * model and handler through setVm and setListener, and the subclass turns those calls into view
 * updates.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.home.HomeDrawerViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApps;

  @NonNull
  public final AppCompatButton btnPresence;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final AppCompatButton btnStatus;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final TextView tvMatrixId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read through getVm and written only by the subclass's setVm, which also flags the view model
   * as changed and asks for a rebind; assigning the field directly would refresh no view.
   */
  @Bindable
  protected HomeDrawerViewModel mVm;

  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; each view argument
   * is stored once in a final field.
   */
  protected FragmentHomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnApps, AppCompatButton btnPresence, AppCompatButton btnSettings,
      AppCompatButton btnStatus, ImageView ivAvatar, ConstraintLayout layoutProfile,
      TextView tvMatrixId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApps = btnApps;
    this.btnPresence = btnPresence;
    this.btnSettings = btnSettings;
    this.btnStatus = btnStatus;
    this.ivAvatar = ivAvatar;
    this.layoutProfile = layoutProfile;
    this.tvMatrixId = tvMatrixId;
    this.tvUserName = tvUserName;
  }

  public abstract void setVm(@Nullable HomeDrawerViewModel vm);

  @Nullable
  public HomeDrawerViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the caller adds the root
   * view itself.
   */
  @NonNull
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDrawerBinding>inflateInternal(inflater, R.layout.fragment_home_drawer, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentHomeDrawerBinding>inflateInternal(inflater, R.layout.fragment_home_drawer, null, false, component);
  }

  @NonNull
  public static FragmentHomeDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_home_drawer; the cast holds only when the view's
    // layout maps to this binding type.
    return (FragmentHomeDrawerBinding)bind(component, view, R.layout.fragment_home_drawer);
  }
}
