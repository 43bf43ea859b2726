/*
 * A base fragment that logs its concrete class name on creation. It forwards message, loading and
 * dismiss requests to the host activity only when that activity is a BaseCompatActivity that is
 * not finishing. It reports lifecycle and visibility events to ASMProbeHelp after the superclass
 * handles each one. Any Throwable from that tracking is swallowed.
 */
package ai.ralnerel.eachchat.android.base.ui;

import app.backup.prefs.BaseCompatActivity;
import app.log.Logger;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("当前的fragment是",getClass().getName());
        super.onCreate(savedInstanceState);
    }

    /**
     * Also true when the fragment is not attached to an activity.
     */
    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public void showMessage(String message, boolean isError) {
        // Calls are silently dropped when there is no activity, the activity is finishing, or the
        // host is not a BaseCompatActivity; the same guard repeats in showLoading and dismiss.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!(getActivity() instanceof BaseCompatActivity)) {
            return;
        }
        BaseCompatActivity baseActivity = (BaseCompatActivity) getActivity();
        baseActivity.showMessage(message, isError);
    }

    public void showLoading(String loadingText) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!(getActivity() instanceof BaseCompatActivity)) {
            return;
        }
        BaseCompatActivity baseActivity = (BaseCompatActivity) getActivity();
        // Shows the host's loading indicator with the given text.
        baseActivity.show2(loadingText);
    }

    public void dismiss() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!(getActivity() instanceof BaseCompatActivity)) {
            return;
        }
        BaseCompatActivity baseActivity = (BaseCompatActivity) getActivity();
        baseActivity.dismiss();
    }

    /**
     * The BaseView names of showMessage and dismiss, for the fragments that implement a view contract.
     */
    public void showToast(String message, boolean isError) {
        showMessage(message, isError);
    }

    /**
     * An alias that simply forwards to dismiss().
     */
    public void dismissLoading() {
        dismiss();
    }

    /**
     * Always returns false in this class.
     */
    public boolean isBackIntercepted() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The superclass is called first, and any tracking failure is caught so it cannot
        // interrupt the lifecycle callback.
        try{ASMProbeHelp.getInstance().trackOnHiddenChanged(this,hidden,false);}catch(Throwable t){}
    }

    @Override
    public void onPause() {
        super.onPause();
        try{ASMProbeHelp.getInstance().trackFragmentPause(this,false);}catch(Throwable t){}
    }

    @Override
    public void onResume() {
        super.onResume();
        try{ASMProbeHelp.getInstance().trackFragmentResume(this,false);}catch(Throwable t){}
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{ASMProbeHelp.getInstance().onFragmentViewCreated(this, view, savedInstanceState,false);}catch(Throwable t){}
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try{ASMProbeHelp.getInstance().trackFragmentSetUserVisibleHint(this,isVisibleToUser,false);}catch(Throwable t){}
    }
}
