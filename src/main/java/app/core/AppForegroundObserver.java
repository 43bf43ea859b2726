/*
 * An RxJava observer that ignores emitted values and acts once, when its source completes, reading
 * app.activeCount at that moment. Built with isForeground true, it reports the app inactive when
 * no activity is resumed and a user is logged in, and marks app.localeChanged. Built with false,
 * it reports the app active when an activity is resumed, and it consumes that mark.
 */
package app.core;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.MQTTService;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.NoticeBean;
import app.push.PushMessageHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AppForegroundObserver implements Observer<Long> {
    public final YQLApplication app;
    public final boolean isForeground;

    public AppForegroundObserver(YQLApplication app, boolean isForeground) {
        this.app = app;
        this.isForeground = isForeground;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long aLong) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        try {
            // activeCount is read at completion, not at subscription, so an activity resumed in
            // the meantime stops the inactive report.
            if (isForeground && app.activeCount == 0 && UserCache.isLogin()) {
                PushMessageHelper.onAppInactive();
                app.localeChanged = true;
            } else if (!isForeground && app.activeCount > 0) {
                PushMessageHelper.onAppActive();
                if (app.localeChanged) {
                    if (UserCache.isLogin()) {
                        MQTTService.sendNotice(new NoticeBean("localUpdateAll", null, 0L));
                    }
                    // Cleared even when no user is logged in, so the localUpdateAll notice is
                    // skipped rather than kept for a later resume.
                    app.localeChanged = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
