package ai.ralnerel.eachchat.android.base.bean.team.topic;

/**
 * The content of a text topic, reply or notice (JSON {"text": ...}).
 */
public class TextTypeTopic {

    private String text;

    public String getText() {
        return text;
    }
}
