package ai.ralnerel.eachchat.android.base.server.exception;

import ai.ralnerel.eachchat.android.base.net.response.Response;

/** A transfer answered with an error code (400 or above); the message is the server's. */
public class TaskException extends Exception {

    public final int code;

    public TaskException(Response response) {
        super(response.getMessage());
        this.code = response.getCode();
    }
}
