/*
 * Holds a two-element int array plus two index constants, 0 and 1, that address its entries by
 * position.
 */
package emoticon.res;

public final class StyleableRes {
    public static final int EmoticonsIndicatorView_bmpNomal = 0;
    public static final int EmoticonsIndicatorView_bmpSelect = 1;

    public static final int[] EmoticonsIndicatorView = {
            2130903140,
            2130903141,
    };
}
