/*
 * RxJava map step that passes each delete response, together with the request input it holds, to
 * removeUsersFromGroup, so the stored group changes before the observer runs; it returns the same
 * response object.
 */
package app.group.members;

import ai.ralnerel.eachchat.android.api.GroupUserInput;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import io.reactivex.functions.Function;

public final class RemoveUserMapper implements Function<Response, Response> {

    private final GroupUserInput input;

    public RemoveUserMapper(GroupUserInput input) {
        this.input = input;
    }

    @Override
    public final Response apply(Response response) throws Exception {
        return RemoveMemberPresenterImpl.removeUsersFromGroup(input, response);
    }

}
