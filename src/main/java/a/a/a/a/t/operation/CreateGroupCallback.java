/*
 * Final observer of the create-group request. A success with a group body passes the new group id
 * to onGroupCreated. Anything else goes to onError with its message: a failure, a success with a
 * null body, or a thrown error.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import app.rx.SimpleObserver;

public class CreateGroupCallback extends SimpleObserver<Response<Group,Object>> {
    public final CreateGroupSubscriber parent;
    public CreateGroupCallback(CreateGroupSubscriber parent){
        this.parent=parent;
    }
    @Override
    public void onNext(Response<Group,Object> response) {
        if(response.isSuccess()&&response.getObj()!=null){
            parent.operation.presenter.onGroupCreated(response.getObj().getGroupId());
        }else{
            parent.operation.presenter.onError(response.getMessage());
        }
    }
    @Override
    public void onError(Throwable e) {
        parent.operation.presenter.onError(e.getMessage());
    }
}
