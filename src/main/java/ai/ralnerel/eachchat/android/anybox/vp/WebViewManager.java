/*
 * Owns the WebView, the error layout and the swipe-to-refresh container of the Anybox screen and
 * wires them to the presenter and view. It configures the WebView, routes file-chooser requests to
 * the view, sends non-web links to other apps, and starts a new login whenever the page navigates
 * to the login URL or its confirm_slug page. Flags shared by the clients and the public setters
 * decide what happens: the error flag picks between web view and error layout once loading passes
 * 80 percent, the logged flag picks between reload and a new login on retry, and a pending flag
 * clears history at the next visited-history update.
 */
package ai.ralnerel.eachchat.android.anybox.vp;

import ai.ralnerel.eachchat.android.anybox.R;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebViewManager {

    /**
     * Set by clearHistory and consumed in doUpdateVisitedHistory.
     */
    private boolean needClearHistory = false;
    /**
     * When true, progress updates keep the error layout visible instead of the web view.
     */
    private boolean isInErrorState = false;
    /**
     * Compared against each navigated URL; null until the fragment supplies it.
     */
    private String loginUrl;
    private boolean anyboxAccountLogged = false;

    private Context context;
    private WebView mWebView;
    private View layoutError;
    private TextView tvErrorMessage;
    private SwipeRefreshLayout layoutRefresh;

    private AnyboxContract.Presenter mPresenter;
    private AnyboxContract.View mView;

    public WebViewManager(View rootView, AnyboxContract.Presenter presenter, AnyboxContract.View view) {
        this.context = rootView.getContext();
        this.mPresenter = presenter;
        this.mView = view;

        initView(rootView);
        initWeb();
    }

    private void initView(View rootView) {
        mWebView = rootView.findViewById(R.id.web_view);
        layoutError = rootView.findViewById(R.id.layout_error);
        // Tapping the error layout and pulling to refresh both run onClickError.
        layoutError.setOnClickListener(v -> onClickError());
        tvErrorMessage = layoutError.findViewById(R.id.tv_error_message);
        // The placeholder of click_to_reload is filled with the message, starting with the network
        // error text.
        tvErrorMessage.setText(String.format(context.getString(R.string.click_to_reload), context.getString(R.string.network_error)));

        layoutRefresh = rootView.findViewById(R.id.layout_refresh);
        layoutRefresh.setOnRefreshListener(this::onClickError);
    }

    private void initWeb() {
        WebSettings settings = mWebView.getSettings();
        // User settings
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 加载图片

        settings.setGeolocationEnabled(true); // Enable Geolocation
        settings.setAllowFileAccess(true); // 设置可以访问文件

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // Hide zoom controls

        // Enable database
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // Set a cache directory

        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none can, the
        // exception is only logged.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Uri uri = Uri.parse(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.e("DownloadListener", e.getMessage());
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 80 percent the spinner is shown; from 80 on it is hidden and the error
                // flag decides which view is visible, so a page that failed during loading stays
                // on the error layout.
                if (newProgress >= 80) {
                    layoutRefresh.setRefreshing(false);
                    if (mWebView != null && layoutError != null) {
                        if (!isInErrorState) {
                            mWebView.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            mWebView.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    layoutRefresh.setRefreshing(true);
                }
            }

            // These openFileChooser overloads are not WebChromeClient overrides; they feed the
            // fragment's single-Uri callback path, while onShowFileChooser feeds the Uri-array
            // path.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType)
            {
                mView.setUploadMessage(uploadMsg);
                mView.openChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                mView.setUploadMessage(uploadFile);
                mView.openChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mView.setUploadMessageAboveL(filePathCallback);
                mView.openChooserActivity();
                // Returning true tells the WebView the callback will be answered, which the
                // fragment does after the chooser returns.
                return true;
            }
        };
        mWebView.setWebChromeClient(webChromeClient);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true: Intercept and handle url
                // false: Allow webView to handle
                if (TextUtils.equals(url, loginUrl) || TextUtils.equals(url, loginUrl + "/confirm_slug")) {
                    anyboxAccountLogged = false;
                    mPresenter.login();
                    return false;
                }

                // http and https stay in the WebView; any other scheme is offered to another app,
                // and the URL is consumed even when no app can open it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtil.e("AnyboxFragment", e.getMessage());
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load waits until the user picks: continue proceeds with the page, back
                // cancels it and shows the security warning on the error layout.
                new AlertDialog(context).builder()
                        .setTitle(context.getString(R.string.warning))
                        .setMsg(context.getString(R.string.security_warning_info))
                        .setPositiveButton(context.getString(R.string.continue_down), v -> handler.proceed())
                        .setNegativeButton(context.getString(R.string.back), v -> {
                            handler.cancel();
                            showErrorLayout(context.getString(R.string.security_warning_info));
                        })
                        .show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtil.e("AnyboxFragment", error.getDescription().toString());
                // Only main-frame failures switch to the error layout; failed subresources are
                // only logged.
                if (request.isForMainFrame()) {
                    showErrorLayout(context.getString(R.string.network_error));
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.e("AnyboxFragment", description);
                showErrorLayout(context.getString(R.string.network_error));
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Clearing here rather than right after loadUrl runs once the new page is in
                // history, so the entries before it are dropped.
                if (needClearHistory) {
                    view.clearHistory();
                    needClearHistory = false;
                }
            }

        });
    }

    /**
     * Does nothing if the views were not found; otherwise enters error state and shows the given
     * text in the reload prompt.
     */
    public void showErrorLayout(String error) {
        if (mWebView != null && layoutError != null) {
            isInErrorState = true;
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(String.format(context.getString(R.string.click_to_reload), error));
            mWebView.setVisibility(View.GONE);
        }
    }

    private void onClickError() {
        if (mWebView != null && layoutError != null) {
            layoutError.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            // With a logged account the current page is reloaded; otherwise the presenter logs in
            // again, which ends in onAnyboxLogSuccess or onAnyboxLogFailed.
            if (anyboxAccountLogged) {
                mWebView.reload();
            } else {
                mPresenter.login();
            }
            isInErrorState = false;
        }
    }

    public void clearHistory() {
        needClearHistory = true;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public void setAnyboxAccountLogged(boolean anyboxAccountLogged) {
        this.anyboxAccountLogged = anyboxAccountLogged;
    }

    public boolean isAnyboxAccountLogged() {
        return anyboxAccountLogged;
    }

    public void setRefreshing(boolean refreshing) {
        this.layoutRefresh.setRefreshing(refreshing);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setInErrorState(boolean inErrorState) {
        this.isInErrorState = inErrorState;
    }
}
