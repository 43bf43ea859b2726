/*
 * Event with a visibility flag set at construction and changeable through setShow, plus text that
 * stays null until setText is called.
 */
package ai.ralnerel.eachchat.android.base.event;

public class ShowCollectionBottom {
    private boolean isShow;
    private String text;

    public ShowCollectionBottom(boolean isShow){
        this.isShow=isShow;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getText() {
        return text;
    }
}
