/*
 * Singleton RxJava Function that casts each item to Response and passes it to
 * processAddMemberResponse, which returns that same response.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import io.reactivex.functions.Function;

public final class AddMemberResultMapper implements Function {
    public static final AddMemberResultMapper INSTANCE =new AddMemberResultMapper();
    private AddMemberResultMapper(){}
    @Override
    public Object apply(Object o) throws Exception {
        return AddMemberOperation.processAddMemberResponse((Response) o);
    }
}
