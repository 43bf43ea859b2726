package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

/**
 * Topic payload (content type 109): the topic's text.
 */
public class TopicMsgContent extends MsgContent implements Serializable {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
