package ai.ralnerel.eachchat.android.base.net.response;

/**
 * The body of every reply of the GMS server: a code (200 for success), a message, one object
 * (obj) and a list (results), and for paged lists whether another page follows (hasNext).
 *
 * @param <O> the type of obj
 * @param <R> the type of results
 */
public class Response<O, R> {

    private int code;
    private String message;
    private O obj;
    private R results;
    private boolean hasNext;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public O getObj() {
        return obj;
    }

    public R getResults() {
        return results;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
