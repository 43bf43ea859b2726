package ai.ralnerel.eachchat.android.base.bean.team.topic;

/**
 * The content of a text topic, reply or notice (JSON {"text": ...}).
 */
public class TextTypeTopic {

    private String text;

    public String getText() {
        return text;
    }

    private int type;

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
