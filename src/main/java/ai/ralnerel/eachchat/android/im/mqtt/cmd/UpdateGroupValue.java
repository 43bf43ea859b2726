package ai.ralnerel.eachchat.android.im.mqtt.cmd;

/**
 * The value of an update command (updateGroup, updateUser, ...): the server's time of the change.
 */
public class UpdateGroupValue {

    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }
}
