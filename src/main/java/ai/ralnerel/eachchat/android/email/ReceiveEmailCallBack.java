/*
 * Callback taking one EmailMessage when receiving succeeds.
 */
package ai.ralnerel.eachchat.android.email;

import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;

public interface ReceiveEmailCallBack {

    void onSuccess(EmailMessage emailMessage);

}
