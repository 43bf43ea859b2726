/*
 * Carries the request into the map step, because processRemoveMemberResponse reads the group and
 * ids from it, not from the response. Each item is cast to Response and passed through.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.api.GroupUserInput;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import io.reactivex.functions.Function;

public final class RemoveMemberResultMapper implements Function {
    private final GroupUserInput groupUserInput;
    public RemoveMemberResultMapper(GroupUserInput groupUserInput) {
        this.groupUserInput = groupUserInput;
    }
    @Override
    public Object apply(Object o) throws Exception {
        return RemoveMemberOperation.processRemoveMemberResponse(groupUserInput,(Response) o);
    }
}
