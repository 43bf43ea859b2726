/*
 * Binds the reset-success layout to one ViewClickListener: setListener or invalidateAll sets a bit
 * in the dirty mask, and executeBindings installs a single cached click adapter on both the
 * back-to-login button and the root layout, or clears both when the listener is null. It observes
 * no LiveData, so it declares no local fields and onFieldChange reports no change.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingVariables;
import app.login.R;
import app.base.ViewClickListener;

public class ResetSuccessBindingImpl extends ResetSuccessBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots are 0 root, 1 back-to-login button and 2 password-changed text, the last found by id.
    sViewsWithIds.put(R.id.tv_password_changed, 2);
  }
  // views
  public final ConstraintLayout rootLayout;
  // variables
  public ResetSuccessClickListener clickListenerCache;

  // BindingImpls
  public ResetSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ResetSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, matching onFieldChange, which never asks for a rebind.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.btnBackToLogin.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind; the 0x3 mask in executeBindings covers it and the listener
        // bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.listener == variableId) {
      setListener((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(ViewClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.listener);
    super.requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a listener set during the update marks the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewClickListener listener = this.listener;
    View.OnClickListener listenerOnClickAndroidViewViewOnClickListenerNull = null;

    if ((dirtyFlags & 0x3L) != 0) {

            if (listener != null) {
                listenerOnClickAndroidViewViewOnClickListenerNull = (((clickListenerCache == null) ? (clickListenerCache = new ResetSuccessClickListener()) : clickListenerCache).setListener(listener));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // listeners
        this.btnBackToLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
        // The root gets the same adapter, so a tap anywhere on the success layout reaches the
        // listener, as the button does.
        this.rootLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
  // listener class
  public static class ResetSuccessClickListener implements android.view.View.OnClickListener{
    public ViewClickListener listener;

    public ResetSuccessClickListener setListener(ViewClickListener listener) {
        this.listener = listener;
        // A null listener yields null, so the views lose their click handler rather than get an
        // adapter with nothing to call.
        return (listener) == (null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
    // Forwards the click, then reports it to the tracking probe inside a catch-all, so a probe
    // failure never reaches the click path.
    this.listener.onClick(arg0);
          try {
              com.analysys.allgro.plugin.ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
          } catch (Throwable e) {
          }
    }
}
}
