/*
 * Wraps one EmailConfig so it can travel as an EventBus message or be handed straight to a
 * handler, and exposes the config's account, password and receive and send server settings through
 * getters that only pass the call on.
 */
package ai.ralnerel.eachchat.android.email.login;

import ai.ralnerel.eachchat.android.email.EmailConfig;

public class BindEmailEvent {

    private EmailConfig config;

    /**
     * The config is stored without a null check, and every getter except getConfig reads from it,
     * so a null config makes those getters throw NullPointerException.
     */
    public BindEmailEvent(EmailConfig config) {
        this.config = config;
    }

    public EmailConfig getConfig() {
        return config;
    }

    public String getAccount() {
        return config.getAccount();
    }

    public String getPassword() {
        return config.getPassword();
    }

    public String getRecHost() {
        return config.getRecHost();
    }

    public int getRecPort() {
        return config.getRecPort();
    }

    public boolean isRecUseSSL() {
        return config.isRecSSL();
    }

    public String getSendHost() {
        return config.getSendHost();
    }

    public int getSendPort() {
        return config.getSendPort();
    }

    public boolean isSendSSL() {
        return config.isSendSSL();
    }
}
