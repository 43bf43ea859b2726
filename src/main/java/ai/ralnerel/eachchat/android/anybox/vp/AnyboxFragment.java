/*
 * Hosts the Anybox web page: it builds the presenter and a WebViewManager, replays a login saved
 * in preferences, and asks the presenter to log in when no usable session is in place. A
 * successful login output is turned into WebView cookies before the redirect URL is loaded, so the
 * page opens already signed in. File uploads pass through this class: the manager's chrome client
 * stores the WebView's pending callback here, the chooser result arrives in onActivityResult, and
 * the chosen URIs are handed back to that callback once. Back presses walk the WebView's history
 * before leaving the screen.
 */
package ai.ralnerel.eachchat.android.anybox.vp;

import ai.ralnerel.eachchat.android.anybox.R;
import ai.ralnerel.eachchat.android.anybox.constant.Constant;
import ai.ralnerel.eachchat.android.anybox.network.AnyboxLoginOutput;
import ai.ralnerel.eachchat.android.base.event.SlideMenuEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.store.SPUtils;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;

public class AnyboxFragment extends BaseFragment implements AnyboxContract.View {

    private AnyboxContract.Presenter mPresenter;
    private WebViewManager mWebViewManager;
    private WebView mWebView;
    /**
     * Pending single-Uri upload callback set through setUploadMessage; answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending Uri-array callback from onShowFileChooser; answered and cleared in
     * onActivityResultAboveL, and preferred when both callbacks are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anybox, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(android.view.View view) {
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setCenterTitleRes(R.string.title_anybox)
                .setLeftVisible(false);
        titleBar.setLeftTitle(null)
                .setLeftVisible(true)
                .setLeftIcon(R.mipmap.ic_home_top_me);
        // The left icon posts a SlideMenuEvent on the default EventBus instead of navigating back;
        // whichever subscriber receives it decides what opens.
        titleBar.setLeftClickListener(v -> EventBus.getDefault().post(new SlideMenuEvent()));

        // The presenter must exist before the manager, which keeps it for logins triggered by the
        // page or the error layout.
        mPresenter = new AnyboxPresenter(this);
        mWebViewManager = new WebViewManager(view, mPresenter, this);
        mWebView = mWebViewManager.getWebView();

        // A login output saved by the presenter as JSON is replayed first. Example: if it holds
        // cookies, onAnyboxLogSuccess marks the account logged and initAccount skips the network
        // login; if it holds none, onAnyboxLogFailed clears the flag and a fresh login starts.
        String anyboxAccount = SPUtils.get("sp_user_anybox_account", "");
        if (!TextUtils.isEmpty(anyboxAccount)) {
            AnyboxLoginOutput loginOutput = new Gson().fromJson(anyboxAccount, AnyboxLoginOutput.class);
            if (loginOutput != null) {
                onAnyboxLogSuccess(loginOutput);
            }
        }

        initAccount();
    }

    /**
     * 初始化anybox账号
     */
    private void initAccount() {
        if (!mWebViewManager.isAnyboxAccountLogged()) {
            mPresenter.login();
        }
    }

    @Override
    public void onAnyboxLogging() {
        mWebViewManager.setRefreshing(true);
    }

    @Override
    public void onAnyboxLogSuccess(AnyboxLoginOutput loginOutput) {
        mWebViewManager.setRefreshing(false);
        // Stored first so the manager's WebViewClient can detect a navigation back to the login
        // page and log in again.
        mWebViewManager.setLoginUrl(loginOutput.getLoginUrl());
        //判断版本，创建可以供同步触发操作的CookieSyncManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getActivity());
        }
        //开启cookie
        CookieManager.getInstance().setAcceptCookie(true);

        //手动设置cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //清除旧的cookie
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        List<Cookie> cookies = loginOutput.getCookies();
        // An output without cookies cannot open a signed-in page, so it is treated as a failure
        // with the output's own error message.
        if (cookies == null || cookies.size() < 1) {
            onAnyboxLogFailed(loginOutput.getErrorMessage());
            return;
        }
        for (Cookie c : cookies) {
            // Only name, value, domain and path are carried over. Example: a cookie sid=abc for
            // domain host and path / becomes "sid=abc;domain=host;path=/", stored against the
            // redirect URL.
            String cookieString = c.name() + "=" + c.value() + ";domain="
                    + c.domain() + ";path="
                    + c.path();
            cookieManager.setCookie(loginOutput.getRedirectUrl(), cookieString);
        }
        CookieSyncManager.getInstance().sync();

        mWebView.loadUrl(loginOutput.getRedirectUrl());
        mWebViewManager.setAnyboxAccountLogged(true);

        // History is cleared lazily: the manager drops it at the next visited-history update, so
        // Back cannot return to pages shown before this login.
        mWebViewManager.clearHistory();
    }

    @Override
    public void onAnyboxLogFailed(String error) {
        // Clearing the logged flag makes a tap on the error layout start a new login rather than a
        // reload.
        mWebViewManager.setAnyboxAccountLogged(false);
        mWebViewManager.setRefreshing(false);
        mWebViewManager.showErrorLayout(error);
    }

    @Override
    public boolean isBackIntercepted() {
        // Back first walks the WebView's history; clearing the error flag lets the next progress
        // update show the web view instead of the error layout. Returning false leaves Back to the
        // host.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mWebViewManager.setInErrorState(false);
            return true;
        }
        return false;
    }

    @Override
    public void openChooserActivity() {
        try {
            // Any openable file type is offered; if starting the chooser throws, the failure is
            // logged and a toast is shown.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, getString(R.string.please_choose)), Constant.FILE_CHOOSER_RESULT_CODE);
        } catch (Exception e) {
            LogUtil.e("AnyboxUpload", Log.getStackTraceString(e));
            showToast(getString(R.string.file_upload_not_support), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.FILE_CHOOSER_RESULT_CODE) {
            // A result with no pending callback is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            Uri uri = null;
            // A cancelled or empty result yields a null Uri, which is still delivered so the
            // page's request gets an answer.
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }
            // The Uri-array callback takes precedence; each callback is cleared after one delivery
            // so a later chooser starts fresh.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != Constant.FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // results stays null unless the user confirmed, so cancelling answers the page with null.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            Uri[] uriArr = null;
            ClipData clipData = intent.getClipData();
            // Multi-select results arrive as ClipData; a data string, when present, replaces them.
            // Example: a result carrying both yields a one-element array built from the data
            // string.
            if (clipData != null) {
                uriArr = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    uriArr[i] = uri;
                }
            }
            if (dataString != null) {
                uriArr = new Uri[]{Uri.parse(dataString)};
            }
            results = uriArr;
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    @Override
    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL) {
        this.uploadMessageAboveL = uploadMessageAboveL;
    }
}
