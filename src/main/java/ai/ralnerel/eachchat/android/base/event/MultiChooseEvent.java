/*
 * Event built either from a ChatBean, leaving chooseMode true, or from a boolean, leaving bean
 * null.
 */
package ai.ralnerel.eachchat.android.base.event;

import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

public class MultiChooseEvent {
    public ChatBean bean;
    /**
     * The true default is what the ChatBean constructor relies on.
     */
    public boolean chooseMode=true;

    public ChatBean getBean() {
        return bean;
    }

    public MultiChooseEvent(ChatBean chatBean){
        this.bean = chatBean;
    }

    public MultiChooseEvent(boolean show){
        this.chooseMode = show;
    }

    public boolean isChooseMode() {
        return chooseMode;
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }
}
