/*
 * Connects the notification feature to the app. init hands the application id to the notification
 * Service, and getFragment returns one shared NotifyFragment. getNotify fetches a page of
 * notification changes, saves successful results to local storage through NotifyStoreHelper, and
 * hands the server reply back.
 */
package ai.ralnerel.eachchat.android.servicemanager.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.UpdateNotifyTime;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.NotifyStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.notify.IncrementInput;
import ai.ralnerel.eachchat.android.notify.NotifyFragment;
import ai.ralnerel.eachchat.android.notify.Service;

import java.util.List;

import retrofit2.Call;

public class NotifyManagerImpl implements NotifyManager {
    /**
     * Static, so every NotifyManagerImpl instance returns the same fragment once it has been
     * created.
     */
    private static NotifyFragment notifyFragment;

    @Override
    public BaseFragment getFragment() {
        if (notifyFragment == null) {
            notifyFragment = new NotifyFragment();
        }
        return notifyFragment;
    }

    @Override
    public void init(String appId) {
        Service.setApplicationId(appId);
    }

    @Override
    public Response<UpdateNotifyTime, List<NotifyBean>> getNotify(long updateTime, long sequenceId) {
        IncrementInput input = new IncrementInput();
        // The page size of 50 and the operation name are fixed; only the sequence id and update
        // time vary between calls.
        input.setPerPage(50);
        input.setName("updateNotification");
        input.setSequenceId(sequenceId);
        input.setUpdateTime(updateTime);
        Call<Response<UpdateNotifyTime,List<NotifyBean>>> incrementCall =Service.getNotifyService().getNotifyIncrement(input);
        try {
            // execute runs the request on the calling thread and blocks until it finishes, so this
            // method belongs off the UI thread.
            retrofit2.Response<Response<UpdateNotifyTime,List<NotifyBean>>> response = incrementCall.execute();
            if (response.isSuccessful() && response.body() != null) {
                Response<UpdateNotifyTime,List<NotifyBean>> back = response.body();
                if (back.isSuccess()){
                    NotifyStoreHelper.bulkInsert(back.getResults());
                }
            }
            // The body is returned even when isSuccess is false, so callers must check it. A
            // failed HTTP status gives a null body, and any exception also ends in null.
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
