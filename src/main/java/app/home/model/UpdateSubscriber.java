/*
 * Completes a single-request group fetch. True sets the init flag that matches encryption and
 * sends the new-message notice. False changes nothing, so the next updateLocal call fetches again.
 */
package app.home.model;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.rx.SimpleObserver;

/**
 * Marks the group sync as done and notifies about new messages
 */
public class UpdateSubscriber extends SimpleObserver<Boolean> {
    private final boolean encryption;
    private final HomeModel model;

    public UpdateSubscriber(HomeModel model, boolean encryption) {
        this.model = model;
        this.encryption = encryption;
    }

    @Override
    public void onNext(Boolean suc) {
        if (suc) {
            if (encryption) {
                UserCache.setInitEncryptionGroups(true);
            } else {
                UserCache.setInitGroups(true);
            }
            model.notifyNewMessage(encryption);
        }
    }

    /**
     * Errors are passed to the base observer and also printed.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
    }
}
