/*
 * Abstract base for screens built on plain Activity rather than AppCompat. Its onCreate does the
 * same setup as BaseCompatActivity except router injection and global-error observation: locale
 * and font scale, EventBus, the exit receiver, a coloured status bar view, the ContentLayout
 * layout and view binding, then init. onDestroy unregisters and unbinds. Loading events drive a
 * lazily created dialog, language or text-size events rebuild the screen, and every permission
 * result goes to the PermissionRequest helper.
 */
package app.backup.prefs;

import app.resources.AppGlobals;
import app.resources.ColorIds;
import app.event.LoadingBean;
import app.call.CallNoticeHolder;
import app.common.permission.PermissionRequest;
import app.common.util.PreferenceHelper;
import app.util.StatusBarUtils;
import app.util.ToastUtils2;

import android.app.Activity;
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

/**
 * 继承Activity的基类
 */
public abstract class BasePlainActivity extends Activity {

    public PermissionRequest.RequestObject permissionHelper;
    /**
     * Assigned only when a ContentLayout layout is inflated.
     */
    public Unbinder unbinder;

    public LoadingDialog loadingDialog;
    public Point displayPoint = new Point();
    /**
     * 状态栏颜色
     */
    public View statusBarView;
    public BroadcastReceiver exitReceiver = null;

    /**
     * Creates the dialog lazily; a call while it is showing, or while the activity is finishing,
     * changes nothing.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(this);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.setText(msg);
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Unlike showLoading, this hides the dialog even while the activity is finishing.
        if (loadingDialog == null) return;
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Applied before inflation so setContentView uses the chosen language and scale.
            updateLocaleConfig();
            EventBus.getDefault().register(this);
            registerExitReceiver();
            // The annotation is @Inherited, so one on a superclass counts; with none, or a value
            // of 0 or less, setContentView and binding are skipped.
            ContentLayout contentLayout = getClass().getAnnotation(ContentLayout.class);
            setTransparentStatusBar();
            int mode = StatusBarUtils.getStatusBarMode(this);
            // Both branches tint only when isStatusBarTinted returns true.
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
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void init();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from onCreate; the loading dialog is not closed here.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) unbinder.unbind();
        unregisterReceiver(exitReceiver);
    }

    /**
     * 沉浸状态栏
     */
    public final void setTransparentStatusBar() {
        // On API 21 and above the status bar is transparent with content drawn under it; on API
        // 19–20 the translucent-status flag is used; earlier versions are unchanged.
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
        // Override with false to leave the status bar transparent.
        return true;
    }

    /**
     * 退出所有activity 广播
     */
    public void registerExitReceiver() {
        // The action is keyed by the package name and the receiver is not exported; each live
        // instance finishes when a broadcast with all_exit set to true arrives.
        exitReceiver = new ExitReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ExitListenerReceiver");
        ContextCompat.registerReceiver(this, exitReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    class ExitReceiver extends BroadcastReceiver {

        public ExitReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or false all_exit extra is ignored.
            boolean exitAll = intent.getBooleanExtra("all_exit", false);
            if (exitAll) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingDialog(LoadingBean loadingBean) {
        // While finishing, only a show request is dropped; a hide request still runs.
        if (isFinishing() && loadingBean.isShowLoading()) {
            return;
        }
        if (loadingBean.isShowLoading()) {
            showLoading(loadingBean.getTitle());
        } else {
            dismissLoading();
        }
    }

    /**
     * 注解修改语言、字体大小
     *
     * @param msg 事件内容
     */
    @Subscribe
    public void onEvent(String msg) {
        // Runs on the posting thread; only the two preference keys trigger a reload and recreate.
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
        int language = PreferenceHelper.get("sp_languages", 0);
        Locale locale = null;
        // A value of 1 gives Simplified Chinese and 2 gives English; the default 0 and any other
        // value take the locale from AppGlobals.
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
        Configuration configuration_global = AppGlobals.getAppContext().getResources().getConfiguration();

        // 0-follow sys, 1-normal(17), 2-small(14), 3-big(20), 4-largest(24)
        int textSize = PreferenceHelper.get("sp_text_size", 0);
        // Cases 2–4 divide the sizes in the comment above by the normal size of 17: 14/17 ≈
        // 0.8235, 20/17 ≈ 1.1765 and 24/17 ≈ 1.4118. Case 1 is 1, and 0 or any other value copies
        // the application context's scale.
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
                configuration.fontScale =
                        getApplicationContext().getResources().getConfiguration().fontScale;
                break;
        }

        // On API 24 and above, a one-entry LocaleList is set and made the process default; older
        // versions set the locale field and layout direction, and failures there are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
        // Applies the edited configuration to this activity's resources.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        ToastUtils2.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceVideoCall(CallNoticeHolder callNoticeHolder) {
        callNoticeHolder.getNoticeValue();
        throw null;
    }
}
