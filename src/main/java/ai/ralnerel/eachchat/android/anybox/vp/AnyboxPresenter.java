/*
 * Logs the Anybox account in on a background thread and reports the outcome to the view on the
 * main thread. It fetches account details from the server, decrypts the account and password with
 * RsaCipher, confirms the slug against the login URL, then posts the credentials to the login URL.
 * A login counts as successful only when the final request after redirects lands on path "/" and
 * the cookie store holds at least one cookie. Successful outputs are saved as JSON in preferences
 * so the fragment can replay them on its next start.
 */
package ai.ralnerel.eachchat.android.anybox.vp;

import ai.ralnerel.eachchat.android.anybox.R;
import ai.ralnerel.eachchat.android.anybox.network.AnyboxLoginOutput;
import ai.ralnerel.eachchat.android.anybox.network.ApiService;
import ai.ralnerel.eachchat.android.anybox.network.GetAnyboxAccountOutput;
import app.resources.AppGlobals;
import app.encryption.RsaCipher;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.SPUtils;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class AnyboxPresenter implements AnyboxContract.Presenter {

    private AnyboxContract.View mView;

    public AnyboxPresenter(AnyboxContract.View view) {
        this.mView = view;
    }

    @Override
    public void login() {
        // The view shows its refresh spinner before the blocking network work starts.
        mView.onAnyboxLogging();

        Observable.create((ObservableEmitter<AnyboxLoginOutput> emitter) -> {
            Call<Response<GetAnyboxAccountOutput, Object>> call = ApiService.getApi().getAnyboxAccount();
            retrofit2.Response<Response<GetAnyboxAccountOutput, Object>> response = call.execute();
            GetAnyboxAccountOutput accountOutput = null;
            // A failed or unsuccessful account response leaves accountOutput null, which
            // login(accountOutput) turns into a network-error result.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                accountOutput = response.body().getObj();
                accountOutput.setAccount(RsaCipher.getInstance().decrypt(accountOutput.getAccount()));
                accountOutput.setPassword(RsaCipher.getInstance().decrypt(accountOutput.getPassword()));
            }

            // One value is emitted per call; an IOException from the blocking calls goes to
            // onError instead.
            emitter.onNext(login(accountOutput));
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<AnyboxLoginOutput>() {
                    @Override
                    public void onNext(AnyboxLoginOutput output) {
                        if (output.isSuccess()) {
                            // Only successful outputs are persisted, under the same key the
                            // fragment reads in init.
                            SPUtils.put("sp_user_anybox_account", new Gson().toJson(output));
                            mView.onAnyboxLogSuccess(output);
                        } else {
                            mView.onAnyboxLogFailed(output.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e("AnyboxLogin", e.getMessage());
                        mView.onAnyboxLogFailed(mView.getContext().getString(R.string.network_error));
                    }
                });
    }

    private AnyboxLoginOutput login(GetAnyboxAccountOutput accountOutput) throws IOException {
        String error = mView.getContext().getString(R.string.network_error);
        // Starts as a failure carrying the network error text; each early return hands back this
        // default.
        AnyboxLoginOutput loginOutput = new AnyboxLoginOutput(false, error);
        if (accountOutput == null) {
            return loginOutput;
        }
        loginOutput.setLoginUrl(accountOutput.getLoginUrl());

        // The shared cookie store is emptied first, so whatever loadAll returns later was stored
        // after this point.
        SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(AppGlobals.getAppContext());
        cookiePersistor.clear();

        // The slug is confirmed up to two times: login is abandoned only when both attempts fail,
        // and a failure followed by a success goes on.
        if (confirmSlug(accountOutput)) {
            if (confirmSlug(accountOutput)) {
                return loginOutput;
            }
        }

        Call<ResponseBody> call = ApiService.getApi().anyboxLogin(accountOutput.getLoginUrl(), accountOutput.getAccount(), accountOutput.getPassword());
        retrofit2.Response<ResponseBody> response = call.execute();
        // The body is closed whether or not the call succeeded, since only the status and final
        // URL are used.
        ResponseBody loginBody = response.isSuccessful() ? response.body() : response.errorBody();
        if (loginBody != null) {
            loginBody.close();
        }

        loginOutput.setSuccess(response.isSuccessful() && TextUtils.equals("/", response.raw().request().url().encodedPath()));
        if (response.isSuccessful() && TextUtils.equals("/", response.raw().request().url().encodedPath())) {
            loginOutput.setRedirectUrl(response.raw().request().url().toString());

            List<Cookie> cookies = cookiePersistor.loadAll();
            // Without stored cookies the result is downgraded to failure and the store is cleared
            // again.
            if (cookies == null || cookies.size() < 1) {
                loginOutput.setSuccess(false);
                cookiePersistor.clear();
            } else {
                loginOutput.setCookies(cookies);
            }
        }
        return loginOutput;
    }

    private boolean confirmSlug(GetAnyboxAccountOutput accountOutput) throws IOException {
        Call<ResponseBody> call1 = ApiService.getApi().confirmSlug(accountOutput.getLoginUrl() + "/confirm_slug", accountOutput.getSlug());
        retrofit2.Response<ResponseBody> response1 = call1.execute();
        ResponseBody body1 = response1.isSuccessful() ? response1.body() : response1.errorBody();
        if (body1 != null) {
            body1.close();
        }

        // Returns true on failure: a non-2xx status or a final URL that differs from the login
        // URL, so a good confirmation must end on exactly the login URL string.
        return !response1.isSuccessful()
                || !TextUtils.equals(accountOutput.getLoginUrl(), response1.raw().request().url().toString());
    }

}
