/*
 * Holds the server URI, user name and password that MessageServiceImpl.init passes on to the MQTT
 * manager; the fields are public and each setter only assigns its field.
 */
package app.chat.message;

public class ConnectOptions {
    public String serverUri;
    public String userName;
    public String password;

    public void setServerUri(String serverURI) {
        this.serverUri = serverURI;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String passWord) {
        this.password = passWord;
    }
}
