/*
 * Base dialog fragment that sets the dialog window's position, size, dimming, animation and cancel
 * behaviour from hook methods with defaults. onCreateView does all of this in one pass, inflates
 * the layout that getLayoutId names, and hands the result to onContentViewCreated. Subclasses may
 * override the hooks and configureWindow. When needsEventBus is true, the fragment registers with
 * EventBus while creating the view and unregisters when the dialog is dismissed. Lifecycle
 * callbacks also report to a tracking helper and ignore any error it throws.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

import app.util.RoomKeyController;
import app.resources.EmojiCodePoints;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.analysys.allgro.plugin.ASMProbeHelp;

import org.greenrobot.eventbus.EventBus;

public abstract class GravityDialogFragment extends DialogFragment implements DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a context or a dialog there is no window to set up, so no view is returned and
        // nothing is registered.
        if (getContext() == null || getDialog() == null) {
            return null;
        }
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        Window window = getDialog().getWindow();
        // Runs before the window attributes are read, so later hooks can override attributes this
        // subclass hook sets.
        configureWindow(window);
        // The content frame is passed only so the layout's root params are resolved; the view is
        // not attached here.
        contentView = inflater.inflate(getLayoutId(), (ViewGroup) window.findViewById(android.R.id.content), false);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = getGravity();
        // Size rules apply in order and later ones win. On a 1080px-wide screen the default 0.8
        // gives a width of 864. A height ratio of 0.5 then gives a height of 432, and fixed sizes
        // override both.
        if (getWidthPercent() > 0) {
            lp.width = (int) (metrics.widthPixels * getWidthPercent());
        }
        if (getHeightPercent() > 0) {
            lp.height = (int) (metrics.heightPixels * getHeightPercent());
        }
        if (getHeightRatio() > 0) {
            lp.height = (int) (lp.width * getHeightRatio());
        }
        if (getFixedWidth() > 0) {
            lp.width = (int) getFixedWidth();
        }
        if (getFixedHeight() > 0) {
            lp.height = (int) getFixedHeight();
        }

        if (getWindowAnimations() > 0) {
            lp.windowAnimations = getWindowAnimations();
        }
        // A negative dim amount turns dimming off; zero or more enables it with that amount.
        if (getDimAmount() < 0) {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        } else {
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = getDimAmount();
        }
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        // Cancel behaviour is set on both the fragment and its dialog.
        setCancelable(isDialogCancelable());
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        getDialog().setCancelable(isDialogCancelable());
        if (getWindowAnimations() > 0) {
            getDialog().getWindow().setWindowAnimations(getWindowAnimations());
        }
        if(isImmersive()){
            RoomKeyController.apply(getDialog().getWindow());
        }
        // This fragment receives the show and dismiss callbacks, which the onDismiss override
        // below relies on.
        getDialog().setOnShowListener(this);
        getDialog().setOnDismissListener(this);
        onContentViewCreated(contentView);
        return contentView;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getWindowAnimations() {
        return EmojiCodePoints.AnimBottom2Top;
    }

    public float getDimAmount() {
        return 0.6f;
    }

    public float getWidthPercent() {
        return 0.8f;
    }

    public float getHeightPercent() {
        return -1f;
    }

    public float getFixedWidth() {
        return -1f;
    }

    public float getFixedHeight() {
        return -1f;
    }

    public float getHeightRatio() {
        return -1f;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    public boolean needsEventBus() {
        return false;
    }

    public boolean isImmersive(){
        return false;
    }

    public abstract void onContentViewCreated(View contentView);

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // needsEventBus must give the same answer here as in onCreateView, or registration and
        // unregistration will not match.
        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss(dialog);
    }

    public void configureWindow(Window window) {

    }

    public abstract int getLayoutId();


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tracking call comes after super, and any error it throws is ignored so the lifecycle
        // step still completes.
        try {
            ASMProbeHelp.getInstance().trackOnHiddenChanged(this, hidden,false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            ASMProbeHelp.getInstance().trackFragmentPause(this,false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ASMProbeHelp.getInstance().trackFragmentResume(this,false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ASMProbeHelp.getInstance().onFragmentViewCreated(this,view,savedInstanceState,false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            ASMProbeHelp.getInstance().trackFragmentSetUserVisibleHint(this,isVisibleToUser,false);
        } catch (Throwable ignored) {
        }
    }
}
