// Stands in for Olm's OlmException (the native Olm library, which cannot load on this host): a key or a message
// that does not fit, or a message index that the session does not know.
package org.matrix.olm;

public class OlmException extends Exception {
    public static final int EXCEPTION_CODE_UNKNOWN_MESSAGE_INDEX = 1;
    public static final int EXCEPTION_CODE_BAD_MESSAGE = 2;

    private final int code;

    public OlmException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}
