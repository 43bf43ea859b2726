/*
 * Builds and caches one Retrofit instance for AnyboxService and supplies the User-Agent it sends.
 * getApi goes through getRetrofit. On first use, getRetrofit creates an OkHttp client with
 * persisted cookies, fixed headers, logging and 15-second timeouts, binds it to the server host
 * and keeps it in a static field for all later calls. getUserAgent feeds the header map, so the
 * agent is read only when the client is built.
 */
package ai.ralnerel.eachchat.android.anybox.network;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.interceptor.HeaderInterceptor;
import ai.ralnerel.eachchat.android.base.net.interceptor.MyLoggingInterceptor;
import app.util.AppUtil;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>Anybox 网络请求</p>
 */
public class ApiService {

    /**
     * Set by getRetrofit the first time a build succeeds and never reset here, so later calls keep
     * the host that was current at that moment.
     */
    private static Retrofit retrofit;

    /**
     * Headers handed to HeaderInterceptor; the User-Agent is computed here, once per client build,
     * not per request.
     */
    private static HashMap<String, Object> getRequestHeader() {
        HashMap<String, Object> headerList = new HashMap<>();
        headerList.put("Accept", "application/json");
        headerList.put("Content-type", "application/json");
        headerList.put("User-Agent", getUserAgent());
        return headerList;
    }

    /**
     * The outer null check skips locking once the client exists; the inner check stops two threads
     * that both saw null from each building one. The lock is the NetWorkManager class object, so
     * it is shared with any other code that synchronizes on that class.
     */
    public static Retrofit getRetrofit(){

        if (retrofit == null) {
            synchronized (NetWorkManager.class) {
                if (retrofit == null) {
                    MyLoggingInterceptor loggingInterceptor = new MyLoggingInterceptor("anybox-request");
                    loggingInterceptor.setPrintLevel(MyLoggingInterceptor.Level.NONE);
                    loggingInterceptor.setColorLevel(Level.INFO);
                    // Cookies are stored in SharedPreferences, so a session cookie survives
                    // process restarts and is sent on every call made through this client.
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(AppGlobals.getAppContext()));
                    // Application interceptors run before the network interceptor, so Stetho sees
                    // requests that already carry the added headers; retryOnConnectionFailure lets
                    // OkHttp retry a failed connection without telling the caller.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .cookieJar(cookieJar)
                            .addInterceptor(new HeaderInterceptor(getRequestHeader()))
                            .addInterceptor(loggingInterceptor)
                            .addNetworkInterceptor(new StethoInterceptor())
                            .connectTimeout(15L, TimeUnit.SECONDS)
                            .readTimeout(15L, TimeUnit.SECONDS)
                            .writeTimeout(15L, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();

                    Retrofit.Builder builder = new Retrofit.Builder()
                            .client(okHttpClient)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create());

                    // Retrofit needs a base URL. If host is empty, or baseUrl rejects it as
                    // unparsable, the problem is only logged, and build() below then throws
                    // IllegalStateException. getRetrofit then fails, and the field stays null, so
                    // the next call tries again.
                    String host = NetConstant.getServerHostWithProtocol();
                    if (!TextUtils.isEmpty(host)) {
                        try {
                            builder.baseUrl(host);
                        } catch (Exception e) {
                            LogUtil.e("retrofit", e.getLocalizedMessage());
                        }
                    }
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Each call creates a new service proxy from the cached Retrofit instance.
     */
    public static AnyboxService getApi(){
        return getRetrofit().create(AnyboxService.class);
    }

    /**
     * Uses the WebView default agent. If that throws, it falls back to the JVM http.agent
     * property, and if that is null, to a fixed client name plus the app version. Characters
     * OkHttp rejects in header values are escaped as a backslash, the letter u and four lowercase
     * hex digits; for example, a tab (0x09) becomes that escape followed by 0009.
     */
    public static String getUserAgent() {
        String agent = "";
        try {
            agent = WebSettings.getDefaultUserAgent(AppGlobals.getAppContext());
        } catch (Exception e) {
            agent = System.getProperty("http.agent");
        }

        StringBuilder sb = new StringBuilder();
        if (agent != null) {
            for (int i = 0, length = agent.length(); i < length; i++) {
                char c = agent.charAt(i);
                // Covers control characters up to 0x1f, DEL (0x7f) and every non-ASCII character
                // above it.
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        } else {
            // Reached only when the WebView call threw and http.agent is unset; this text is not
            // escaped.
            sb.append("Each Chat Android");
            sb.append("/");
            sb.append(AppUtil.INSTANCE.getVersionName(AppGlobals.getAppContext()));
        }
        return sb.toString();
    }

}
