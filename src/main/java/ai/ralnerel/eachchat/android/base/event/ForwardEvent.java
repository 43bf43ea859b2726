/*
 * Immutable event carrying one success flag, fixed at construction and read through isSuccess.
 */
package ai.ralnerel.eachchat.android.base.event;

public class ForwardEvent {
    private boolean isSuccess;

    public ForwardEvent(boolean success) {
        this.isSuccess = success;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
