/*
 * Boots the app process. onCreate stores the instance in a static field and then returns early in
 * any process whose name differs from the package name, so crash reporting, routing, analytics and
 * session restore run only in the main process. In the main process it sets up these services in
 * turn: crash reporting, startup tasks, globals, locale, the Matrix instance, cached-user modules,
 * lifecycle listeners, server and image-preview helpers, logging trees and the router. It then
 * restores a saved Matrix session and sets up analytics. The static getters hand the stored
 * instance to code that has no Context of its own, and return null until onCreate has run.
 */
package ai.ralnerel.eachchat.android;

import app.voicecall.IncomingGossipingRequestManager;
import app.voicecall.RoomKeyController;
import ai.ralnerel.eachchat.android.base.receiver.LocaleChangeReceiver;
import app.core.ActivityLifecycleListener;
import app.core.AppForegroundObserver;
import app.core.ChatSessionListener;
import app.chat.message.ModuleLoader;
import app.preview.actions.PreviewImageLoader;
import app.startup.StartupTasks;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.server.ServerHelper;
import app.sync.SyncHelperKt;
import app.feature.FeatureFacade;
import app.crypto.keyshare.SessionManager;
import com.tencent.bugly.crashreport.CrashReport;
import app.router.ARouterServices;
import app.binding2.BuildFlags;
import app.log.Logger;
import org.matrix.android.sdk.api.auth.AuthenticationService;
import org.matrix.android.sdk.api.session.Session;
import org.matrix.android.sdk.api.Matrix;
import com.blankj.utilcode.util.Utils;
import com.previewlibrary.ZoomMediaLoader;

import ai.ralnerel.eachchat.android.base.ApplicationObserver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class YQLApplication extends Application {

    /**
     * Set before the main-process check, so it is filled in every process of the app;
     * getApplication and getContext both return it.
     */
    public static Application currentApplication;

    /** The system property that points the analytics upload at another address (e.g. this machine). */
    public static final String ANALYSYS_PROPERTY = "eachchat.analysys.url";

    /**
     * Keeps a reference to the receiver that initLocale registers for system locale changes.
     */
    private LocaleChangeReceiver localeReceiver;
    private static boolean initialized = false;
    private static boolean created = false;
    public int activeCount = 0;
    public boolean localeChanged;
    public static boolean voiceCallActive;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so the static getters already work while the setup below
        // runs.
        currentApplication = this;
        created = true;

        // getCurrentProcessName matches this pid against running processes; a secondary process
        // returns here and skips all setup below.
        if (!isMainProcess()) {
            return;
        }

        CrashReport.initCrashReport(getApplicationContext(), getBuglyId(), false);
        StartupTasks.run();
        // Turns off Firebase Messaging auto-initialisation, so no push token is generated
        // automatically at startup.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);

        AppGlobals.init(this, "ai.ralnerel.eachchat", "ai.ralnerel.eachchat");
        Utils.init(this);

        // Records the system default locale in AppGlobals, applies the chosen locale to the
        // resources and registers the locale-change receiver.
        initLocale();

        Matrix.getInstance(this);
        // Module init runs only when a token is cached and the cached user id is non-empty; a
        // logged-out user skips both the user id and ModuleLoader.
        if (UserCache.getToken() != null &&
                !TextUtils.isEmpty(UserCache.getUserId())) {
            AppGlobals.setUserId(UserCache.getUserId());
            ModuleLoader.INSTANCE.init(this);
        }

        // Registered in onCreate, before any activity of this process starts, so the listener sees
        // each one.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));

        ServerHelper.getInstance().init(this);
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());

        // Only plants the logging trees (see initNetwork).
        initNetwork();

        // Router debug and log switches are turned on only in debug builds, and before
        // ARouterServices.init.
        if (BuildFlags.DEBUG) {
            ARouterServices.openDebug();
            ARouterServices.openLog();
        }
        ARouterServices.init(this);
        getAppHolder().initialize(this, "ai.ralnerel.eachchat");

        // Session restore runs after the globals, Matrix instance and router set up above.
        initMatrix();

        initAnalysys();

        // Observes process-wide foreground and background changes through ProcessLifecycleOwner.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    /**
     * Plants a debug tree only in debug builds, and in every build a tree built from
     * IncomingGossipingRequestManager with a RoomKeyController.
     */
    private void initNetwork() {

        if (BuildFlags.DEBUG) {
            Logger.addTree(new Logger.DebugTree());
        }

        Logger.addTree(new IncomingGossipingRequestManager(this, new RoomKeyController(this)));
    }

    /**
     * Turns on click and fragment page-view auto-tracking and initialises the analytics agent. It
     * then sets the upload URL from the system property named by ANALYSYS_PROPERTY, or a built-in
     * default when that property is unset.
     */
    private void initAnalysys() {
        AnalysysAgent.setDebugMode(this, 2);
        AnalysysConfig config = new AnalysysConfig();
        config.setAutoTrackClick(true);
        config.setAutoTrackFragmentPageView(true);
        config.setAppKey("YOUR_ANALYSYS_APP_KEY");
        config.setChannel("EachChat-Android");
        config.setAutoTrackClick(true);
        AnalysysAgent.init(this, config);
        AnalysysAgent.setUploadURL(currentApplication, System.getProperty(ANALYSYS_PROPERTY, "http://203.0.113.1:8089"));
    }

    /**
     * Restores a persisted login: only when the auth service reports a login and no session is
     * held yet, its session is started and sync is configured, and a null session is skipped. The
     * ready listener is registered in every case.
     */
    private void initMatrix() {
        SessionManager sessionHolder = AppGlobals.getConfig();
        AuthenticationService authenticationService = sessionHolder.getMatrix().authenticationService();

        if (authenticationService.isLoggedIn() && sessionHolder.getCurrentSession() == null) {
            Session activeSession = authenticationService.getSession();
            if (activeSession != null) {
                sessionHolder.startSession(activeSession);
                SyncHelperKt.configureAndStart(activeSession, this);
            }
        }
        sessionHolder.onSessionReady(new ChatSessionListener(this));
    }

    /**
     * Emits once after 500 ms and passes the foreground flag to AppForegroundObserver; the call
     * itself returns at once.
     */
    public void delayStart(boolean foreground) {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new AppForegroundObserver(this, foreground));
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Application getApplication() {
        return currentApplication;
    }

    /**
     * The application context, as the other versions' helpers ask for it.
     */
    public static Context getContext() {
        return currentApplication;
    }

    /**
     * Returns the FeatureFacade singleton that onCreate initialises.
     */
    public static FeatureFacade getAppHolder() {
        return FeatureFacade.getInstance();
    }

    /**
     * Compares the package name with this process's name. For example, package
     * ai.ralnerel.eachchat against a process named ai.ralnerel.eachchat:push gives false, and an
     * empty name from a failed lookup also gives false.
     */
    public boolean isMainProcess() {
        String packageName = getApplicationContext().getPackageName();
        String processName = getCurrentProcessName();
        return TextUtils.equals(packageName, processName);
    }

    /**
     * Scans the running app processes for this pid; the result stays an empty string when no entry
     * matches.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    private String getBuglyId() {
        if ("release".equals("release")) {
            return "YOUR_BUGLY_RELEASE_APP_ID";
        } else {
            return "YOUR_BUGLY_DEBUG_APP_ID";
        }
    }

    /**
     * Stores the system default locale in AppGlobals first, then maps languageChosen to the locale
     * to apply: 1 gives simplified Chinese, 2 gives English, and any other value keeps the
     * default.
     */
    private void initLocale(){
        Locale locale = Locale.getDefault();
        AppGlobals.setLocale(locale);
        int languageChosen = 1;
        switch (languageChosen){
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            default:
        }

        //获得res资源对象
        Resources resources = getResources();
        //获得设置对象
        Configuration config = resources.getConfiguration();
        //获得屏幕参数：主要是分辨率，像素等。
        DisplayMetrics dm = resources.getDisplayMetrics();

        // On API 24 and up the locale is set through a LocaleList, which also replaces the
        // process-wide default list. Older versions set the locale field and the layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.locale = locale;
            try {
                config.setLayoutDirection(locale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Pushes the changed configuration into this application's Resources so later string
        // lookups use the chosen locale.
        resources.updateConfiguration(config, dm);
        // The receiver gets ACTION_LOCALE_CHANGED broadcasts when the system language changes.
        localeReceiver = new LocaleChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(localeReceiver, intentFilter);
    }

}
