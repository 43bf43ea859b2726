/*
 * Turns each CallAudioManager.SoundDevice constant's ordinal into a fixed case number, so a switch
 * over sound devices does not depend on the enum's declaration order.
 */
package app.call.state;

import ai.ralnerel.eachchat.android.chat.call.CallAudioManager;

public final class CallAudioSwitchMap {
    /**
     * Indexed by ordinal and sized to the enum, so every ordinal is in range; HEADSET gives 1
     * through WIRELESS_HEADSET 4, and an unlisted constant reads 0.
     */
    public static final int[] $SwitchMap$ai$ralnerel$eachchat$android$chat$call$CallAudioManager$SoundDevice = new int[CallAudioManager.SoundDevice.values().length];

    static {
        $SwitchMap$ai$ralnerel$eachchat$android$chat$call$CallAudioManager$SoundDevice[CallAudioManager.SoundDevice.HEADSET.ordinal()] = 1;
        $SwitchMap$ai$ralnerel$eachchat$android$chat$call$CallAudioManager$SoundDevice[CallAudioManager.SoundDevice.PHONE.ordinal()] = 2;
        $SwitchMap$ai$ralnerel$eachchat$android$chat$call$CallAudioManager$SoundDevice[CallAudioManager.SoundDevice.SPEAKER.ordinal()] = 3;
        $SwitchMap$ai$ralnerel$eachchat$android$chat$call$CallAudioManager$SoundDevice[CallAudioManager.SoundDevice.WIRELESS_HEADSET.ordinal()] = 4;
    }
}
