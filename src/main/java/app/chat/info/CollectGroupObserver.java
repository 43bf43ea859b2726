/*
 * Handles the response from GroupInfoPresenterImpl.updateGroup on the main thread. It closes the
 * loading dialog and shows a collection success or failure message; the second showMessage
 * argument is true only on failure. When the response carries an object, that object is shown as a
 * Group.
 */
package app.chat.info;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import com.google.gson.Gson;

public class CollectGroupObserver extends SimpleObserver<Response<Object,Object>> {
    public final GroupInfoPresenterImpl presenter;

    public CollectGroupObserver(GroupInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Response<Object,Object> response) {
        GroupInfoPresenterImpl.getView(presenter).dismiss();
        GroupInfoPresenterImpl.getView(presenter).showMessage(response.isSuccess() ? YQLApplication.getApplication().getString(R.string.collection_success) : YQLApplication.getApplication().getString(R.string.collection_fail), !response.isSuccess());
        try {
            if (response.getObj() != null) {
                Gson gson = new Gson();
                // The object is serialized to JSON and parsed back as a Group because its static
                // type is Object. Any conversion error is printed, and no group is shown.
                GroupInfoPresenterImpl.getView(presenter).showGroup(gson.fromJson(gson.toJson(response.getObj()), Group.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
