/*
 * Defines four shared int constants, 0, 4, 6 and 8, in rising order.
 */
package app.usercenter;

public class FlagConstants {
    public static final int FirstSlot = 0;
    public static final int SecondSlot = 4;
    public static final int ThirdSlot = 6;
    public static final int FourthSlot = 8;
}
