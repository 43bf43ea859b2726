/*
 * Callback that receives which login way a verification code was sent for.
 */
package ai.ralnerel.eachchat.android.login.callback;

public interface SendCodeCallback {
    void codeSendSuccess(int loginWay);
}
