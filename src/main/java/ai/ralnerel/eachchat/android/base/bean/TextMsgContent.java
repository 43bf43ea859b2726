package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

/**
 * Text payload (content types 101, 107 and 108); all marks a mention of everyone.
 */
public class TextMsgContent extends TextInputMsgContent implements Serializable {

    public boolean all;

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }
}
