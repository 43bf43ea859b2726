/*
 * Groups fixed integer identifiers as named constants that other code reads by name.
 */
package app.attachment;

/**
 * 资源类
 */

public final class RawIds {
    /**
     * Being compile-time constants, these values are inlined into callers, so changing one needs
     * those callers recompiled.
     */
    public static final int avchat_ringing = 2131689472;
    public static final int busy = 2131689473;
    public static final int callend = 2131689474;
    public static final int picture_music = 2131689477;
    public static final int push_huawei = 2131689478;
    public static final int ring = 2131689479;
    public static final int ringback = 2131689480;
    public static final int shutdown = 2131689481;
}
