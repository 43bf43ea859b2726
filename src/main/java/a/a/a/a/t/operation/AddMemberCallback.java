/*
 * Takes the add-member response and turns it into a finish or an error on the owning operation's
 * presenter.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import app.rx.SimpleObserver;

public class AddMemberCallback extends SimpleObserver<Response<Group,Object>> {
    public final AddMemberOperation parent;
    public AddMemberCallback(AddMemberOperation parent) {
        this.parent=parent;
    }
    @Override
    public void onNext(Response<Group,Object> response) {
        if(response.isSuccess()){
            parent.presenter.onFinish();
        }else if(response.getCode()==512){
            parent.presenter.onError(YQLApplication.getApplication().getString(R.string.group_add_user_fail));
        }else{
            parent.presenter.onError(response.getMessage());
        }
    }
    @Override
    public void onError(Throwable e) {
        // Network errors and errors thrown in the map step also land here. The throwable's message
        // goes to the presenter and may be null.
        super.onError(e);
        parent.presenter.onError(e.getMessage());
    }
}
