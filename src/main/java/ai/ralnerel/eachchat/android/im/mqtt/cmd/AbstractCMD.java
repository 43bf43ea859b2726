/*
 * Base for MQTT command handlers, where getCMD gives the command name, execute handles a message,
 * and isCanExecute defaults to true.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean;

abstract public class AbstractCMD {

    abstract public String getCMD();

    abstract public void execute(MQTTMsgBean msg);

    public boolean isCanExecute() {
        return true;
    }

}
