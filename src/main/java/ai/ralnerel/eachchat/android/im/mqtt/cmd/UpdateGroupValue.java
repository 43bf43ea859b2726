package ai.ralnerel.eachchat.android.im.mqtt.cmd;

/** The value of an update command: the server's time of the change, the cursor of the next increment. */
public class UpdateGroupValue {
    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }
}
