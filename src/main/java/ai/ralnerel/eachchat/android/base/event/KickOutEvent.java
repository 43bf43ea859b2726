package ai.ralnerel.eachchat.android.base.event;

/**
 * 被踢出通知
 */
public class KickOutEvent {
}
