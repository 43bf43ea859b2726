package ai.ralnerel.eachchat.android.login.callback;

/**
 * Receives input that inputCheck has already validated. In the mobile and email modes, password
 * carries the verification code.
 */
public interface LoginCallback {
    /**
     *
     * @param loginType		"password"	账号密码登录
     * 						"mobile"	手机号验证码登录
     * 						"email"		邮箱验证码登录
     */
    void login(String loginType, String account, String password);
}
