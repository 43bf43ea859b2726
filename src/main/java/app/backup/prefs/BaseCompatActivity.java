/*
 * Abstract base activity for AppCompat screens. In onCreate it applies the saved language and
 * font-scale preferences, registers with EventBus and an exit broadcast receiver, and makes the
 * status bar transparent with a coloured bar view painted over it. It then sets the layout named
 * by a ContentLayout annotation, binds views, observes global errors and finally calls the
 * subclass's init. onDestroy undoes the registrations and the binding. EventBus events drive a
 * shared loading dialog and rebuild the screen when language or text size change. Global errors
 * lead to the splash screen, an error toast or a certificate dialog, and permission results go
 * first to a one-shot PermissionUtil request, otherwise to the PermissionRequest helper.
 */
package app.backup.prefs;

import app.resources.AppGlobals;
import app.resources.ColorIds;
import app.event.LoadingBean;
import app.call.CallNoticeHolder;
import app.common.permission.PermissionRequest;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import app.common.util.PreferenceHelper;
import app.util.StatusBarUtils;
import app.util.ToastUtils2;
import app.router.AppNavigator;
import app.dialog.CertificateDialog;

import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs;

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

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.matrix.android.sdk.api.failure.GlobalError;

public abstract class BaseCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Receives permission results whenever no PermissionUtil request is pending.
     */
    public PermissionRequest.RequestObject permissionHelper;
    /**
     * One-shot target for the next permission result; it is cleared as soon as a result is handed
     * to it.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Created on the first certificate error and reused for later ones.
     */
    public CertificateDialog errorDialog;

    /**
     * Created lazily by show2 and shared by show2, dismiss, the loading event handler and
     * onDestroy.
     */
    public LoadingDialog loadingDialog;

    /**
     * Assigned only when a ContentLayout layout is inflated; otherwise it stays null, which is why
     * onDestroy checks it.
     */
    public Unbinder unbinder;

    public Point displayPoint = new Point();

    public BroadcastReceiver exitReceiver = null;

    /**
     * 状态栏颜色
     */
    public View statusBarView;
    /**
     * Set on the first invalid-token error so this activity instance opens the splash screen only
     * once; nothing resets it.
     */
    public boolean globalErrorHandled = false;

    /**
     * If the dialog is already showing, the call does nothing, so the text stays the first
     * message; a finishing activity never opens it.
     */
    public void show2(String msg) {
        if (loadingDialog == null) loadingDialog = LoadingDialog.create(this);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.setText(msg);
            loadingDialog.show();
        }
    }

    public void dismiss() {
        // Nothing is dismissed while finishing; onDestroy closes a dialog that was left showing.
        if (loadingDialog == null || isFinishing()) {
            return;
        }
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showMessage(String message, boolean error) {
        if (error) {
            ToastUtils2.showError(this, message);
        } else {
            ToastUtils2.showToast(this, message);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request of PermissionUtil's, handed on by setPermissionRequest, takes the answer to it.
        if (permissionRequest != null) {
            PermissionUtil.PermissionRequestObject request = permissionRequest;
            // Cleared before dispatch, so a request set from inside the callback stays for the
            // next result instead of being wiped.
            permissionRequest = null;
            request.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        permissionHelper.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Locale and font scale are applied before any view is inflated, so setContentView
            // below uses the chosen resources.
            updateLocaleConfig();
            // Pairs with the unregister call in onDestroy; the @Subscribe methods below receive
            // events from here on.
            EventBus.getDefault().register(this);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
            registerExitReceiver(); // 监听退出应用广播
            // ContentLayout is runtime-retained and @Inherited, so one declared on a superclass
            // also applies; with none, or a value of 0 or less, no layout is set and unbinder
            // stays null.
            ContentLayout contentLayout = getClass().getAnnotation(ContentLayout.class);
            setTransparentStatusBar();
            int mode = StatusBarUtils.getStatusBarMode(this);
            // Both branches do the same thing: they tint only when isStatusBarTinted returns true,
            // whatever mode StatusBarUtils reports.
            if (mode != 0) {
                if (isStatusBarTinted())
                    setStatusBarColor(getResources().getColor(ColorIds.titleBarBackground));
            } else if (isStatusBarTinted()) {
                setStatusBarColor(getResources().getColor(ColorIds.titleBarBackground));
            }
            if (contentLayout != null && contentLayout.value() > 0) {
                setContentView(contentLayout.value());
                unbinder = ButterKnife.bind(this);
            }
            // Observed with this activity as lifecycle owner, so errors arrive only while it is
            // started and the observer goes away on destroy.
            AppGlobals.getConfig().getPendingRequests().getGlobalErrorLiveData().observe(this, this::handleGlobalError);
            // Injection runs a second time, after the layout is bound and just before the
            // subclass's init.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
            init();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog here because dismiss() skips finishing activities.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) unbinder.unbind();
        // Pairs with registerExitReceiver in onCreate.
        unregisterReceiver(exitReceiver);
    }

    /**
     * Called last in onCreate, after layout binding and error observation, for subclass setup.
     */
    public abstract void init();

    /**
     * 沉浸状态栏
     */
    public final void setTransparentStatusBar() {
        // On API 21 and above, content is laid out under a transparent status bar; on API 19–20
        // the translucent-status flag is used instead; older versions are left as they are.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     */
    public void setStatusBarColor(int color) {
        // 获取根目录
        ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
        // 移除之前设置的状态栏
        if (statusBarView != null) decorViewGroup.removeView(statusBarView);
        // 在根目录添加新的状态栏
        statusBarView = createStatusBarView(color);
        decorViewGroup.addView(statusBarView);
    }

    /**
     * 生成和状态栏大小相同的矩形条
     *
     * @param color 状态栏颜色
     * @return 状态栏矩形条
     */
    public final View createStatusBarView(int color) {
        // The bar is full width and as tall as the status bar height that StatusBarUtils reports.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) this);
        View statusView = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(color);
        return statusView;
    }

    /**
     * 是否需要修改状态栏颜色
     *
     * @return true-修改，自定义颜色，false-不修改
     */
    public boolean isStatusBarTinted() {
        // Subclasses return false to keep the transparent bar with no coloured view added.
        return true;
    }

    /**
     * 退出所有activity 广播
     */
    public void registerExitReceiver() {
        // Each instance registers its own receiver, so one broadcast reaches every live activity
        // of this base; RECEIVER_NOT_EXPORTED means other apps' broadcasts are not delivered.
        exitReceiver = new ExitReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ExitListenerReceiver");
        ContextCompat.registerReceiver(this, exitReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A non-static inner class, so it can call the enclosing activity's finish().
     */
    class ExitReceiver extends BroadcastReceiver {

        public ExitReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without all_exit, or with it set to false, is ignored.
            boolean exitAll = intent.getBooleanExtra("all_exit", false);
            if (exitAll) {
                finish();
            }
        }
    }

    /**
     * 必须调用此方法来初始化{@link PermissionRequest.RequestObject}对象
     *
     * @param permissionRequestObject {@link PermissionRequest.RequestObject}
     */
    public void setPermissionHelper(PermissionRequest.RequestObject permissionRequestObject) {
        permissionHelper = permissionRequestObject;
    }

    /**
     * Takes precedence over permissionHelper, but only for the next permission result.
     */
    public void setPermissionRequest(PermissionUtil.PermissionRequestObject request) {
        permissionRequest = request;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingDialog(LoadingBean loadingBean) {
        // A finishing activity ignores both show and hide events.
        if (isFinishing()) {
            return;
        }
        if (loadingBean.isShowLoading()) {
            show2(loadingBean.getTitle());
        } else {
            dismiss();
        }
    }

    /**
     * 注解修改语言、字体大小
     *
     * @param msg
     */
    @Subscribe
    public void onEvent(String msg) {
        // No thread mode is given, so this runs on the posting thread. The message is a preference
        // key; other strings are ignored, and recreate rebuilds the activity so every view picks
        // up the new locale and scale.
        if ("sp_languages".equals(msg)
                || "sp_text_size".equals(msg)) {
            updateLocaleConfig();
            recreate();
        }

    }

    /**
     * 更新语言、字体大小配置
     */
    public void updateLocaleConfig() {

        // app locale
        int language = PreferenceHelper.get("sp_languages", 1);
        Locale locale = null;
        // A value of 1, which is also the default when unset, selects Simplified Chinese; 2
        // selects English; any other value takes the locale from AppGlobals.
        switch (language) {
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
        Configuration configuration = resources.getConfiguration();
        // The application-level configuration receives the same locale below.
        Configuration configuration_global = AppGlobals.getAppContext().getResources().getConfiguration();

        int textSize = PreferenceHelper.get("sp_text_size", 0);
        // The default 0, or any value outside 1–4, copies the application context's font scale;
        // values 1–4 set fixed scales.
        switch (textSize) {
            case 1:
                configuration.fontScale = 1;
                break;
            case 2:
                configuration.fontScale = (float) 0.8235294;
                break;
            case 3:
                configuration.fontScale = (float) 1.1764706;
                break;
            case 4:
                configuration.fontScale = (float) 1.4117647;
                break;
            default:
                configuration.fontScale = getApplicationContext().getResources().getConfiguration().fontScale;
                break;
        }

        // On API 24 and above, the locale goes in as a one-entry LocaleList that also becomes the
        // process default; older versions set the locale field and layout direction, and a failure
        // there is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration_global.setLocales(localeList);
        } else {
            configuration.locale = locale;
            configuration_global.locale = locale;
            try {
                configuration.setLayoutDirection(locale);
                configuration_global.setLayoutDirection(locale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only this activity's resources are refreshed here, using the Configuration object edited
        // above.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        ToastUtils2.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceVideoCall(CallNoticeHolder callNoticeHolder) {
        callNoticeHolder.getNoticeValue();
        throw null;
    }


    /**
     * global error handler
     *
     * @param globalError
     */
    public void handleGlobalError(GlobalError globalError) {
        // A null value is ignored, and so is any error type other than the three handled below.
        if (globalError == null) {
            return;
        }
        if (globalError instanceof GlobalError.InvalidToken) {
            redirectToSplash((GlobalError.InvalidToken) globalError);
        } else if (globalError instanceof GlobalError.ConsentNotGivenError) {
            ToastUtils2.showError(this, "GlobalError.ConsentNotGivenError");
        } else if (globalError instanceof GlobalError.CertificateError) {
            if (errorDialog == null) {
                errorDialog = CertificateDialog.create(AppGlobals.getConfig(), getResources());
            }
            // On each error, the dialog receives the certificate fingerprint and a new
            // DeviceListManager for this activity.
            errorDialog.show(this, ((GlobalError.CertificateError) globalError).getFingerprint(), new DeviceListManager(this));
        }
    }

    /**
     * redirect to splash
     *
     * @param globalError
     */
    public void redirectToSplash(GlobalError.InvalidToken globalError) {
        if (globalErrorHandled) {
            return;
        }
        globalErrorHandled = true;
        // With a soft logout the arguments are (true, false, true, false, true); otherwise they
        // are (true, true, true, false, false).
        SplashActivityArgs args = new SplashActivityArgs(true,
                !globalError.getSoftLogout(),
                true, false,
                globalError.getSoftLogout());
        AppNavigator.INSTANCE.openSplash(args);
    }

    /** A sheet of the given items (with their icons) over the screen; onItemClick gets the picked item's index. */
    public void showActionSheet(String[] items, android.graphics.drawable.Drawable[] icons,
                                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onItemClick) {
        // An icons array shorter than items leaves the extra items without an icon; for example,
        // three items and one icon give an icon to the first item only.
        ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog sheet = new ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog(this).build();
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each click callback gets its own position; the
            // listener's own argument is ignored.
            final int index = i;
            sheet.addSheetItem(items[i], ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog.SheetItemColor.Black,
                    i < icons.length ? icons[i] : null, which -> onItemClick.invoke(index));
        }
        sheet.show();
    }
}
