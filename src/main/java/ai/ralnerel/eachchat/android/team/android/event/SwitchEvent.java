/*
 * Carries one type code, TEAM or NOTIFY, set at construction and only readable afterwards.
 */
package ai.ralnerel.eachchat.android.team.android.event;

/**
 * des:用于切换team或者notify
 */
public class SwitchEvent {
    public static final int TEAM = 1;
    public static final int NOTIFY = 2;

    private int type;

    public SwitchEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
