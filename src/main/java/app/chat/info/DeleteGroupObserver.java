/*
 * Handles the response from GroupInfoPresenterImpl.deleteGroup on the main thread. It closes the
 * loading dialog and shows a delete success or failure message, flagged as an error only on
 * failure. Any object the response carries is shown as a Group.
 */
package app.chat.info;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import com.google.gson.Gson;

public class DeleteGroupObserver extends SimpleObserver<Response<Object,Object>> {
    public final GroupInfoPresenterImpl presenter;

    public DeleteGroupObserver(GroupInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Response<Object,Object> response) {
        GroupInfoPresenterImpl.getView(presenter).dismiss();
        GroupInfoPresenterImpl.getView(presenter).showMessage(response.isSuccess() ? YQLApplication.getApplication().getString(R.string.delete_success) : YQLApplication.getApplication().getString(R.string.delete_fail), !response.isSuccess());
        try {
            if (response.getObj() != null) {
                Gson gson = new Gson();
                // Converting through JSON turns the untyped object into a Group. A failure here is
                // printed, and the view keeps the group it already shows.
                GroupInfoPresenterImpl.getView(presenter).showGroup(gson.fromJson(gson.toJson(response.getObj()), Group.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
