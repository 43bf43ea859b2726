/*
 * Handles each page of the plain group sync. It saves the page's groups, posts an InviteBean, and
 * then either requests the next page or finishes the sync.
 */
package app.home.model;

import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.InviteBean;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.GroupWithMessage;
import ai.ralnerel.eachchat.android.im.model.InitGroupTimeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SyncSubscriber extends SimpleObserver<Response<InitGroupTimeBean, List<GroupWithMessage>>> {
    private final HomeModel model;

    public SyncSubscriber(HomeModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Response<InitGroupTimeBean, List<GroupWithMessage>> response) {
        // A missing, failed or empty response ends the chain without setting the init flag, which
        // leaves the sync to the next updateLocal call.
        if (response == null || !response.isSuccess() || response.getResults() == null) {
            return;
        }
        GroupStore.saveGroupsWithMessages(response.getResults(), false);
        EventBus.getDefault().post(new InviteBean());
        // if has next then call maxTime again!
        if (!response.isHasNext()) {
            // update the time
            UserCache.setInitGroups(true);
            UserCache.setUpdateGroupTime(String.valueOf(response.getObj().getUpdateTime()), false);
            model.notifyNewMessage(false);
        } else {
            // Example: a page with hasNext and maxUpdateTime T calls loadGroupsFrom(T), and the
            // chain continues until a page arrives without hasNext.
            model.loadGroupsFrom(response.getObj().getMaxUpdateTime());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
