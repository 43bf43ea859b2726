/*
 * Event exposing one public int, start, assigned by the constructor and still writable.
 */
package ai.ralnerel.eachchat.android.base.event;

public class MentionEvent {
    public int start;
    public MentionEvent(int start){
        this.start=start;
    }
}
