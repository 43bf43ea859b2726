/*
 * Permission callback for the share screen that calls ShareActivity.retry on the given activity
 * when permission is denied.
 */
package app.share;

import app.base.action.ActionBase;

import ai.ralnerel.eachchat.android.share.ShareActivity;

public class RetryCallback extends ActionBase {

    public final ShareActivity activity;

    public RetryCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        ShareActivity.retry(activity);
    }
}
