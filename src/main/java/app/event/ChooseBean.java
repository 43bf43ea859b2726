/*
 * Event carrying either a choose-mode flag or a message item, depending on the constructor used.
 */
package app.event;

import app.chat.group.item.MessageItem;

public class ChooseBean {
    public boolean chooseMode = true;
    public MessageItem bean;

    public ChooseBean(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    /**
     * Leaves chooseMode at its default of true, so this form always reports choose mode on.
     */
    public ChooseBean(MessageItem bean) {
        this.bean = bean;
    }

    public boolean isChooseMode() {
        return chooseMode;
    }
}
