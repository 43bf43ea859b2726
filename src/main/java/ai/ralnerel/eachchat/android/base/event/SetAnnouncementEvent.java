/*
 * Event exposing one public content string, assigned from the constructor argument.
 */
package ai.ralnerel.eachchat.android.base.event;

public class SetAnnouncementEvent {
    public String content;
    public SetAnnouncementEvent(String s){
        this.content=s;
    }
}
