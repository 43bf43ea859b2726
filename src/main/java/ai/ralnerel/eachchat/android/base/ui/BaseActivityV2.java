/*
 * Supplies the shared lifecycle for activities: onCreate applies the saved language and font
 * scale, registers with EventBus and a private exit broadcast, makes the status bar transparent
 * and paints a colored strip over it, inflates the layout named by the class's Layout annotation,
 * binds views, then hands off to the subclass's init. onDestroy releases the dialog, the EventBus
 * registration, the view binding and the receiver in turn. EventBus events drive the loading
 * dialog, a full recreate after a language or text-size change, and call-status handling.
 * Subclasses must implement init and may override isSetStatus to skip the colored strip.
 */
package ai.ralnerel.eachchat.android.base.ui;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.event.LoadingDialogEvent;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeEvent;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.VoiceVideoContract;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.VoiceVideoStart;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import ai.ralnerel.eachchat.android.base.store.SPUtils;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivityV2 extends Activity{

    /**
     * Created lazily by showLoading and reused for the life of the activity.
     */
    public LoadingDialog dialog;
    /**
     * Must be set through setPermissionRequestObject before a permission request, since
     * onRequestPermissionsResult hands every result to it.
     */
    public PermissionUtil.PermissionRequestObject mPermissionRequestObject;
    public Point point = new Point();
    private Unbinder unbinder;
    /**
     * Kept so onDestroy can unregister the receiver that registerListener created.
     */
    private BroadcastReceiver mExitReceiver = null;

    /**
     * A call while the dialog is already showing leaves its text unchanged, and nothing is shown
     * once the activity is finishing, so no dialog window is attached to an activity on its way
     * out.
     */
    public void showLoading(String text) {
        if (dialog == null) {
            dialog = LoadingDialog.getInstance(this);
        }
        if (!dialog.isShowing()) {
            if (!isFinishing()) {
                dialog.setText(text);
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }

    /**
     * Returns quietly when no dialog exists yet and dismisses only a showing one, so it can be
     * called any number of times.
     */
    public void dismissLoading() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String text, boolean isError) {
        if (isError) {
            ToastUtil.showError(this, text);
        } else {
            ToastUtil.showSuccess(this, text);
        }
    }

    /**
     * Runs the platform handling first, then forwards the same arguments to the stored request
     * object.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequestObject.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup shares one try block, so an exception at any step is printed and skips every
        // later step, including init.
        try {
            // Applied before setContentView so inflated views read the chosen locale and font
            // scale.
            updateLanguageAndFontScale();
            EventBus.getDefault().register(this);
            registerListener();
            // Layout is inherited, so a subclass without its own annotation uses its parent's
            // layout id.
            Layout layout = this.getClass().getAnnotation(Layout.class);
            // Runs before setStatusColor so the colored strip sits under a status bar that is
            // already transparent over full-screen content.
            steepStatusBar();
            if (0 != StatusBarUtils.getStatusBarMode(this)) {
                if (isSetStatus()){
                    setStatusColor(getResources().getColor(R.color.titleBarBackground));
                }
            } else{
                if (isSetStatus()){
                    setStatusColor(getResources().getColor(R.color.titleBarBackground));
                }
            }
            // A missing annotation or a non-positive id leaves both the content view and
            // ButterKnife binding to the subclass.
            if (layout != null && layout.value() > 0) {
                setContentView(layout.value());
                unbinder = ButterKnife.bind(this);
            }
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false keeps the transparent status bar with no colored strip behind it.
     */
    public boolean isSetStatus(){
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left on the destroyed
        // activity.
        dismissLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Guarded because onCreate may have stopped before binding or registering.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mExitReceiver != null) {
            unregisterReceiver(mExitReceiver);
        }
    }
    /**
     * On Lollipop and up the content is laid out under a fully transparent bar that the window
     * paints itself; on KitKat the translucent-status flag is used instead; older versions are
     * left unchanged.
     */
    private void steepStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0及以上
            // Translucent status overrides setStatusBarColor, so those flags are cleared before
            // the color and the bar-background flag are set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4到5.0
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }

    }
    /**
     * The strip currently in the decor view, kept so a later setStatusColor replaces it instead of
     * stacking a second one.
     */
    private View statusView;
    /**
     * The new strip is added last to the decor view, so it draws over the content along the top
     * edge.
     */
    public void setStatusColor(int statusColor) {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (statusView != null){
            decorView.removeView(statusView);
        }
        statusView = createStatusView(statusColor);
        decorView.addView(statusView);
    }

    /**
     * Height comes from StatusBarUtils and width fills the parent, giving a bar-sized block of
     * solid color.
     */
    private View createStatusView(int statusColor) {
        // 获得状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 绘制一个和状态栏一样高的矩形
        View statusView = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(layoutParams);
        statusView.setBackgroundColor(statusColor);
        return statusView;
    }

    protected abstract void init();

    /**
     * Finishes the activity only when the intent carries all_exit set to true; a broadcast without
     * the extra is ignored. Each activity registers its own instance, so one broadcast finishes
     * every registered activity.
     */
    class ExitListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            boolean exit = intent.getBooleanExtra("all_exit", false);
            if (exit) {
                finish();
            }
        }
    }

    /**
     * The action is the package name plus ".ExitListenerReceiver", and RECEIVER_NOT_EXPORTED
     * limits delivery to broadcasts from this app.
     */
    public void registerListener() {
        mExitReceiver = new ExitListenerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".ExitListenerReceiver");
        ContextCompat.registerReceiver(this, mExitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void setPermissionRequestObject(PermissionUtil.PermissionRequestObject mPermissionRequestObject) {
        this.mPermissionRequestObject = mPermissionRequestObject;
    }

    /**
     * Delivered on the main thread, so events posted from any thread can drive the dialog; ignored
     * once the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingDialog(LoadingDialogEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.isShowLoading()) {
            showLoading(event.getText());
        } else {
            dismissLoading();
        }
    }

    /**
     * Every String posted to EventBus reaches this method on the posting thread; only the two
     * preference keys cause a reapply followed by recreate, which rebuilds the views under the new
     * settings.
     */
    @Subscribe
    public void onEvent(String action) {
        if ("sp_languages".equals(action) || "sp_text_size".equals(action)) {
            updateLanguageAndFontScale();
            recreate();
        }
    }

    /**
     * Writes both preferences into this activity's Resources configuration, sets the locale on the
     * application's configuration object as well, then has ToastUtil rebuild its view so toasts
     * follow.
     */
    public void updateLanguageAndFontScale() {
        // 1 selects simplified Chinese, 2 English; 0 or any other value falls back to
        // AppGlobals.getLocale().
        int languages = (int) SPUtils.get("sp_languages", 0);
        Locale locale;
        switch (languages) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            default:
                locale = AppGlobals.getLocale();
                break;
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        Configuration appConfig = AppGlobals.getAppContext().getResources().getConfiguration();

        // 1 keeps scale 1, 2 shrinks text to about 82%, 3 enlarges to about 118%, 4 to about 141%;
        // 0 or anything else takes the application's own font scale. At setting 3, 16sp text
        // renders as about 18.8sp.
        int textSize = (int) SPUtils.get("sp_text_size", 0);
        switch (textSize) {
            case 1:
                config.fontScale = 1f;
                break;
            case 2:
                config.fontScale = 0.8235294f;
                break;
            case 3:
                config.fontScale = 1.1764706f;
                break;
            case 4:
                config.fontScale = 1.4117647f;
                break;
            default:
                config.fontScale = getApplicationContext().getResources().getConfiguration().fontScale;
                break;
        }
        // From API 24 a LocaleList is set and made the process default; below that the single
        // locale field and layout direction are set, with failures only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            appConfig.setLocales(localeList);
        }else{
            config.locale = locale;
            appConfig.locale = locale;
            try {
                config.setLayoutDirection(locale);
                appConfig.setLayoutDirection(locale);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Views inflated earlier keep their old text and sizes, which is why onEvent follows this
        // with recreate.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        ToastUtil.recreateToastView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceVideoCall(AudioVideoChatNoticeEvent event) {
        AudioVideoChatNoticeValue value = event.getValue();
        if (this instanceof VoiceVideoContract.View) {
            ((VoiceVideoContract.View) this).updateCallStatus(value);
        } else {
            // 106: incoming call notice
            if (value.getStatusType() == 106) {
                VoiceVideoStart.accept(this, value);
            }
        }
    }
}
