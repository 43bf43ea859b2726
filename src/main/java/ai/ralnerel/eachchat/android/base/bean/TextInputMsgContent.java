package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Text payload as sent: the text, its type ("mention" when it mentions users) and the mentioned user ids.
 */
public class TextInputMsgContent extends MsgContent implements Serializable {

    public String text;
    public String type;
    public List<String> mentions;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getMentions() {
        return mentions;
    }

    public void setMentions(List<String> mentions) {
        this.mentions = mentions;
    }
}
