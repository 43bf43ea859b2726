package ai.ralnerel.eachchat.android.team.android.api.post;

/**
 * The content of a plain topic as it is posted: its text and its type (1 text).
 */
public class PostBeanInput {

    private String text;
    private int type;

    public PostBeanInput(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
