/*
 * Singleton RxJava Function that casts each item to Response and runs processCreateGroupResponse
 * on it. This stores the group before CreateGroupCallback sees the result.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import io.reactivex.functions.Function;

public final class CreateGroupResultMapper implements Function {
    public static final CreateGroupResultMapper INSTANCE=new CreateGroupResultMapper();
    private CreateGroupResultMapper(){}

    @Override
    public Object apply(Object o) throws Exception {
        return CreateGroupSubscriber.processCreateGroupResponse((Response) o);
    }
}
