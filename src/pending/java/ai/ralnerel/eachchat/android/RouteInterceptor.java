/*
 * Router interceptor that initializes the chat manager from YQLServiceManager before any
 * navigation to /app/home, then lets every route continue unchanged.
 */
package ai.ralnerel.eachchat.android;

import ai.ralnerel.eachchat.android.servicemanager.YQLServiceManager;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class RouteInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("/app/home".equals(postcard.getPath())) {
            YQLServiceManager instance = YQLServiceManager.getInstance();
            instance.getChatManager().init();
        }
        // Runs for every path, so no route is blocked; init is called again on each navigation to
        // /app/home.
        callback.onContinue(postcard);
    }
}
