/*
 * An ARouter interceptor that, before navigation to /app/home, sets the room feature's GMS URL to
 * the server host with its protocol.
 */
package app.core;

import app.feature.FeatureFacade;

import ai.ralnerel.eachchat.android.base.net.NetConstant;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 主页面的拦截器
 */
@Interceptor(name = "主页初始拦截器", priority = 8)
public class HomeInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("/app/home".equals(postcard.getPath())) {
            FeatureFacade.getInstance().getRoomFeature().setGmsUrl(NetConstant.getServerHostWithProtocol());
        }
        // Called for every route, matched or not, so this interceptor never stops a navigation.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
