/*
 * Static list of emoji entries for another picker group, shaped like the other emoji tables in
 * this package: a public array of EmojiBean values whose text comes from CodePointString and whose
 * drawable id is given per entry. Single code points go through fromCodePoint, and two-element
 * sequences, whose second value is always 0xfe0f here, go through fromCodePoints.
 */
package app.chat.apps.actions;

import app.resources.DrawableIds;

import com.sj.emoji.EmojiBean;

/**
 * Carries data only; its sole member is the static array.
 */
public class PlacesEmojiData {
    /**
     * Created when the class is first initialized, with one CodePointString call per entry at that
     * moment. Every entry here passes the same drawable id, emoji_1f47b, so the emoji text is the
     * only per-entry difference. As a final reference to a mutable array, the field can't be
     * reassigned, yet any caller can overwrite its elements. The comma after the last entry is
     * legal in a Java array initializer and adds no empty slot, so the array length equals the
     * number of listed entries.
     */
    public static final EmojiBean[] emojis = new EmojiBean[]{
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f30d)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f30e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f30f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f310)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f5fa, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f5fe)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9ed)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3d4, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x26f0, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f30b)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f5fb)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3d5, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3d6, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3dc, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3dd, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3de, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3df, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3db, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3d7, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9f1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3d8, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3da, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e4)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e6)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e9)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ea)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3eb)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ec)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ed)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ef)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3f0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f492)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f5fc)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f5fd)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26ea)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f54c)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6d5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f54d)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x26e9, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f54b)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26f2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26fa)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f301)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f303)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3d9, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f304)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f305)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f306)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f307)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f309)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x2668, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3a0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3a1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3a2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f488)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3aa)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f682)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f683)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f684)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f685)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f686)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f687)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f688)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f689)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f68a)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f69d)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f69e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f68b)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f68c)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f68d)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f68e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f690)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f691)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f692)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f693)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f694)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f695)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f696)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f697)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f698)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f699)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f69a)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f69b)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f69c)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3ce, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f3cd, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6f5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9bd)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9bc)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6fa)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6f4)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6f9)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f68f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f6e3, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f6e4, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f6e2, 0xfe0f})),

    };

}
