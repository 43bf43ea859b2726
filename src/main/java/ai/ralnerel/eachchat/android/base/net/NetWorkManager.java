package ai.ralnerel.eachchat.android.base.net;

import android.content.Context;

import app.crypto.keyshare.SessionManager;

import com.blankj.utilcode.util.Utils;

import org.matrix.android.sdk.api.session.Session;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instances of the app's REST calls: one for the GMS server at NetConstant's address,
 * one for the Matrix homeserver, and one per other base URL asked for. update() drops them all, so
 * the next call builds them against the addresses NetConstant then holds. Each call carries the
 * access token of the current Matrix session as "Authorization: Bearer ...", by which the GMS
 * server knows the user.
 */
public final class NetWorkManager {

    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    private static final NetWorkManager INSTANCE = new NetWorkManager();

    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private OkHttpClient client;

    private NetWorkManager() {
    }

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public static NetWorkManager instance() {
        return INSTANCE;
    }

    /** Builds the GMS Retrofit at start-up. */
    public void init(Context context) {
        getRetrofit();
    }

    /** After NetConstant's addresses changed: later calls get Retrofits built against the new ones. */
    public synchronized void update() {
        retrofits.clear();
    }

    /** The GMS server's Retrofit. */
    public synchronized Retrofit getRetrofit() {
        return retrofitFor(NetConstant.baseUrl());
    }

    /** The Retrofit of the given base URL; the GMS server's when the URL is null or empty. */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            return getRetrofit();
        }
        return createRetrofit(baseUrl);
    }

    /** The Retrofit of the given base URL, or null when the URL cannot be one. */
    public synchronized Retrofit createRetrofit(String baseUrl) {
        try {
            return retrofitFor(baseUrl);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /** The Matrix homeserver's Retrofit, or null when its address cannot be a base URL. */
    public synchronized Retrofit getMatrixRetrofit() {
        return createRetrofit(NetConstant.homeServerUrl());
    }

    /** A Retrofit of the GMS server whose calls time out after the given seconds. */
    public synchronized Retrofit withTimeout(int seconds) {
        OkHttpClient timed = client().newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
        return build(NetConstant.baseUrl(), timed);
    }

    private Retrofit retrofitFor(String baseUrl) {
        String url = withSlash(baseUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = build(url, client());
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = accessToken();
                        if (token != null && request.header("Authorization") == null) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    /** The access token of the session SessionManager holds, or null before login. */
    private static String accessToken() {
        Session session = SessionManager.getOrCreate(Utils.getApp()).getCurrentSession();
        return session == null ? null : session.getSessionParams().getCredentials().getAccessToken();
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(withSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Retrofit needs a base URL that ends in a slash. */
    private static String withSlash(String baseUrl) {
        String url = baseUrl.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
