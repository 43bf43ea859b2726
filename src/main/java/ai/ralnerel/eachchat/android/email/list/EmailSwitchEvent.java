/*
 * Event holding two flags, both false until set; the list fragment posts one with jumpToBind set
 * after logging out.
 */
package ai.ralnerel.eachchat.android.email.list;

public class EmailSwitchEvent {
    private boolean jumpToList;
    private boolean jumpToBind;

    public boolean isJumpToList() {
        return jumpToList;
    }

    public void setJumpToList(boolean jumpToList) {
        this.jumpToList = jumpToList;
    }

    public boolean isJumpToBind() {
        return jumpToBind;
    }

    public void setJumpToBind(boolean jumpToBind) {
        this.jumpToBind = jumpToBind;
    }
}
