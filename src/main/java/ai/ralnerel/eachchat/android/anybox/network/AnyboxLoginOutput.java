package ai.ralnerel.eachchat.android.anybox.network;

import java.util.List;

import okhttp3.Cookie;

/**
 * The result of an Anybox login: whether it succeeded, the error to show otherwise, the login address, the page
 * the login redirected to and the session cookies it set. Kept as JSON in the preferences between launches.
 */
public class AnyboxLoginOutput {

    private boolean success;

    private String errorMessage;

    private String loginUrl;

    private String redirectUrl;

    private List<Cookie> cookies;

    public AnyboxLoginOutput(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public List<Cookie> getCookies() {
        return cookies;
    }

    public void setCookies(List<Cookie> cookies) {
        this.cookies = cookies;
    }
}
