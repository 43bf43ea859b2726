/*
 * Reports a request's outcome: the whole Response on success, only a message string on failure.
 */
package ai.ralnerel.eachchat.android.base;

import ai.ralnerel.eachchat.android.base.net.response.Response;

public interface RequestCallback{
    void onSuccess(Response response);
    void onError(String msg);
}
