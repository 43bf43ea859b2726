/*
 * Provides a common base for screens: each creation applies the stored language and font-scale
 * choices, registers the screen with EventBus and an in-app exit broadcast, paints a colored strip
 * behind a transparent status bar, inflates and binds the layout named by a Layout annotation,
 * starts observing SDK global errors, and only then calls the subclass's init(). EventBus posts
 * then drive the loading dialog, language or text-size changes, and voice/video call notices.
 * onDestroy undoes the EventBus, view binding and receiver registrations made during onCreate.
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
import app.router.AppNavigator;
import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs;
import app.dialog.CertificateDialog;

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

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.matrix.android.sdk.api.failure.GlobalError;

public abstract class BaseActivity extends AppCompatActivity {
    public Point point = new Point();
    public PermissionUtil.PermissionRequestObject mPermissionRequestObject;
    /**
     * Created lazily by the first showLoading call and then reused for every later show and
     * dismiss on this screen.
     */
    public LoadingDialog dialog;
    private Unbinder unbinder;
    private BroadcastReceiver mExitReceiver = null;
    private View statusView;
    /**
     * Guards handleInvalidToken so one screen instance opens the splash screen at most once.
     */
    private boolean mainActivityStarted = false;
    /**
     * While the dialog is already showing, a new text is not applied; the dialog must be dismissed
     * first. Nothing is shown once the activity is finishing.
     */
    public void showLoading(String text) {
        if (dialog == null) {
            dialog = LoadingDialog.getInstance(this);
        }
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.setText(text);
            dialog.show();
            // Reports the dialog to VdsAgent after it has been shown.
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    public void dismissLoading() {
        if (dialog != null && !isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String toast, boolean isError) {
        if (isError) {
            ToastUtil.showError(this, toast);
        } else {
            ToastUtil.showSuccess(this, toast);
        }
    }

    /**
     * Results are passed to whatever object setPermissionRequestObject last stored, so a subclass
     * must set it before requesting permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequestObject.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here is rethrown, so a screen that failed to set up is not left open
        // uninitialized.
        try {
            // Runs before setContentView so the layout is inflated with the chosen locale and font
            // scale.
            updateLanguageAndFontScale();
            // Registered before init() so subclasses can receive events posted while they
            // initialize.
            EventBus.getDefault().register(this);
            ARouter.getInstance().inject(this);
            registerListener();
            Layout layoutAnnotation = getClass().getAnnotation(Layout.class);
            // Makes content draw under the status bar; the strip added by setStatusColor then
            // supplies the visible bar color.
            steepStatusBar();
            if (StatusBarUtils.getStatusBarMode(this) != 0) {
                if (isSetStatus()) {
                    setStatusColor(getResources().getColor(R.color.titleBarBackground));
                }
            } else {
                if (isSetStatus()) {
                    setStatusColor(getResources().getColor(R.color.titleBarBackground));
                }
            }

            // Without the annotation, or with a value of 0 or less, the subclass must set its own
            // content view and unbinder stays null.
            if (layoutAnnotation != null && layoutAnnotation.value() > 0) {
                setContentView(layoutAnnotation.value());
                // Binding needs the views, so it has to come after setContentView.
                unbinder = ButterKnife.bind(this);
            }

            // The observer is tied to this activity's lifecycle, so it stops receiving errors once
            // the screen is destroyed.
            AppGlobals.getConfig().getPendingRequests().getGlobalErrorLiveData().observe(this, this::handleGlobalError);

            ARouter.getInstance().inject(this);
            // Called last, after the layout, bindings and injection are in place.
            init();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each registration made in onCreate is released here: EventBus, the ButterKnife binding,
        // and the exit receiver from registerListener.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unregisterReceiver(mExitReceiver);
    }

    /**
     * Subclass setup hook, called at the end of onCreate once views are bound.
     */
    protected abstract void init();

    /**
     * 设置沉浸式状态栏
     */
    private void steepStatusBar() {
        // 5.0 以上用原生方法，4.4 使用半透明状态栏
        Window window = getWindow();
        // On API 21 and above the bar is made fully transparent with layout behind it; on API
        // 19–20 the translucent status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    /**
     * Subclasses return false to skip the colored status-bar strip in onCreate.
     */
    public boolean isSetStatus(){
        return true;
    }
    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     */
    public void setStatusColor(@ColorInt int color) {
        // The strip is added straight to the decor view; the previous strip is removed first so
        // repeated calls replace it rather than stack.
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
        if (statusView != null) {
            contentView.removeView(statusView);
        }
        statusView = createStatusView(color);
        contentView.addView(statusView);
    }
    /**
     * 生成一个和状态栏大小相同的彩色矩形条
     *
     * @param color 状态栏颜色值
     */
    private View createStatusView(int color) {
        // 获得状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 绘制一个和状态栏一样高的矩形
        View statusView = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(color);
        return statusView;
    }

    /**
     * The action is the package name plus ".ExitListenerReceiver", and the receiver is not
     * exported, so other apps cannot deliver it.
     */
    public void registerListener() {
        mExitReceiver = new ExitListenerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".ExitListenerReceiver");
        ContextCompat.registerReceiver(this, mExitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void setPermissionRequestObject(PermissionUtil.PermissionRequestObject requestObject) {
        this.mPermissionRequestObject = requestObject;
    }

    class ExitListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Only intents whose boolean extra all_exit is true close the screen; other broadcasts
            // on the same action are ignored.
            if (intent.getBooleanExtra("all_exit", false)) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingDialog(LoadingDialogEvent dialogEvent) {
        // Events arriving while the screen is closing are dropped, so no dialog is shown on a
        // finishing window.
        if (isFinishing()) {
            return;
        }
        if (dialogEvent.isShowLoading()) {
            showLoading(dialogEvent.getText());
        } else {
            dismissLoading();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread; recreate() rebuilds the screen
     * so the new configuration takes effect.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("sp_languages".equals(event) || "sp_text_size".equals(event)) {
            updateLanguageAndFontScale();
            recreate();
        }
    }

    /**
     * Maps the stored preference integers to a locale and a font scale and writes them into this
     * activity's resources configuration.
     */
    public void updateLanguageAndFontScale() {
        Locale local;
        // sp_languages 1 gives simplified Chinese, 2 gives English, and 0 or any other value uses
        // AppGlobals.getLocale().
        switch (SPUtils.get("sp_languages", 0)) {
            case 1:
                local = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                local = Locale.ENGLISH;
                break;
            default:
                local = AppGlobals.getLocale();
                break;
        }
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Context applicationContext = AppGlobals.getAppContext();
        Configuration applicationConfig = applicationContext.getResources().getConfiguration();
        // sp_text_size 1 gives scale 1.0, 2 about 0.82, 3 about 1.18 and 4 about 1.41; 0 or any
        // other value copies the application context's current font scale. The font scale changes
        // only this activity's configuration, while the locale is also written into the
        // application configuration.
        switch (SPUtils.get("sp_text_size", 0)) {
            case 1:
                configuration.fontScale = 1f;
                break;
            case 2:
                configuration.fontScale = 0.8235294f;
                break;
            case 3:
                configuration.fontScale = 1.1764706f;
                break;
            case 4:
                configuration.fontScale = 1.4117647f;
                break;
            default:
                configuration.fontScale = getApplicationContext().getResources().getConfiguration().fontScale;
                break;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(local);
            LocaleList locales = new LocaleList(local);
            // Also replaces the process-wide default LocaleList, so locale-dependent code outside
            // these resources sees the same language.
            LocaleList.setDefault(locales);
            configuration.setLocales(locales);
            applicationConfig.setLocales(locales);
        } else {
            configuration.locale = local;
            applicationConfig.locale = local;
            // A failure to set layout direction is only logged, so the locale change still goes
            // through.
            try {
                configuration.setLayoutDirection(local);
                applicationConfig.setLayoutDirection(local);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //更新配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // ToastUtil rebuilds its toast view after the configuration update.
        ToastUtil.recreateToastView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceVideoCall(AudioVideoChatNoticeEvent event) {
        AudioVideoChatNoticeValue value = event.getValue();
        // Screens that implement VoiceVideoContract.View receive every call notice; any other
        // screen acts only on status type 106, which it hands to VoiceVideoStart.accept.
        if (this instanceof VoiceVideoContract.View) {
            ((VoiceVideoContract.View) this).updateCallStatus(value);
        } else {
            if (value.getStatusType() == 106) {
                VoiceVideoStart.accept(this, value);
            }
        }
    }

    /**
     * Null values are ignored. An invalid token goes to handleInvalidToken, a consent error
     * becomes an error toast, and a certificate error shows the certificate dialog with the
     * reported fingerprint.
     */
    public void handleGlobalError(GlobalError globalError) {
        if(globalError==null)
            return;
        if(globalError instanceof GlobalError.InvalidToken){
            // Handle invalid token
            GlobalError.InvalidToken invalidToken= (GlobalError.InvalidToken) globalError;
            handleInvalidToken(invalidToken);
        }else if(globalError instanceof GlobalError.ConsentNotGivenError){
            ToastUtil.showError(this,"GlobalError.ConsentNotGivenError");
        } else if(globalError instanceof GlobalError.CertificateError){
            // The dialog is built on the first certificate error and reused for later ones.
            if (unrecognizedCertificateDialog == null) {
                unrecognizedCertificateDialog = CertificateDialog.create(AppGlobals.getConfig(),getResources());
            }
            unrecognizedCertificateDialog.show(this,
                    ((GlobalError.CertificateError) globalError).getFingerprint(),
                    new CertificateDialog.Callback() {
                        @Override
                        public void onAccept() {
                        }

                        @Override
                        public void onIgnore() {
                        }

                        @Override
                        public void onReject() {
                        }
                    });

        }

    }
    private CertificateDialog unrecognizedCertificateDialog ;
    /**
     * Handle an invalid token reported by the SDK.
     *
     * @param failure the failure
     */
    protected void handleInvalidToken(GlobalError.InvalidToken failure) {
        // Restart from the splash screen, only once.
        if(mainActivityStarted){
            // already started
            return;
        }
        // Set before navigating, so a second invalid-token error reaching this same screen returns
        // early.
        mainActivityStarted = true;
        // The second argument is the inverse of the soft-logout flag and the fifth is the flag
        // itself; the other three are fixed.
        AppNavigator.INSTANCE.openSplash(new SplashActivityArgs(true,!failure.getSoftLogout(),
                true,false,failure.getSoftLogout()));

    }
}
