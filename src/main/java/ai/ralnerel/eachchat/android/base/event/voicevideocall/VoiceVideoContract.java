package ai.ralnerel.eachchat.android.base.event.voicevideocall;

/**
 * The call screen of the business server's voice and video calls.
 */
public interface VoiceVideoContract {

    interface View {
        /** A call notice (ringing, answered, hung up, ...) for the call this screen shows. */
        void updateCallStatus(AudioVideoChatNoticeValue value);
    }
}
