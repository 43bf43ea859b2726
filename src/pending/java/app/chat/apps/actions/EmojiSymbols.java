package app.chat.apps.actions;

import app.resources.DrawableIds;

import g.t.a.a_2;

/**
 * Static table of symbol entries built from Unicode code points. The first seven are single points
 * or short sequences, and the rest are two-point pairs.
 */
public class EmojiSymbols {

    /**
     * Each pair uses code points from 0x1F1E6 to 0x1F1FF, the Unicode regional indicator letters A
     * to Z. Unicode defines a pair of them as one flag sequence. For example, 0x1F1E6 is letter 0
     * (A) and 0x1F1E8 is letter 2 (C), so the first pair spells AC. The pairs are sorted by first
     * letter and then second letter, running from AC through FM, so a new pair goes in at its
     * letter position to keep that order. 0xFE0F asks for emoji presentation of the character
     * before it, and 0x200D joins its neighbours into one sequence. Neither may be dropped or
     * moved inside its array without changing what the sequence means. Every code point here
     * except 0xFE0F, 0x200D and 0x2620 lies above 0xFFFF. Each of those takes two UTF-16 chars in
     * a Java String, so a flag pair is four chars long. The whole array is built once, when the
     * class initializes, and every EmojiCodes call runs at that moment. The trailing comma before
     * the closing brace is legal in a Java array initializer.
     */
    public static final a_2[] symbols = {
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoint(0x1F3C1)),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoint(0x1F6A9)),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoint(0x1F38C)),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoint(0x1F3F4)),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F3F3, 0xFE0F})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F3F3, 0xFE0F, 0x200D, 0x1F308})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F3F3, 0x200D, 0x2620, 0xFE0F})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1E8})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1E9})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1EA})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1EB})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1EC})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1EE})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F1})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F2})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F4})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F6})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F7})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F8})),
            new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1F9}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1FA}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1FC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1FD}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E6, 0x1F1FF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1E6}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1E7}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1E9}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1EA}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1EB}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1EC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1ED}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1EE}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1EF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F1}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F2}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F3}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F4}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F6}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F7}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F8}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1F9}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1FB}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1FC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1FE}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E7, 0x1F1FF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1E6}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1E8}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1E9}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1EB}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1EC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1ED}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1EE}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F0}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F1}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F2}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F3}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F4}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F5}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1F7}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1FA}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1FB}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1FC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1FD}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1FE}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E8, 0x1F1FF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1EA}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1EC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1EF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1F0}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1F2}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1F4}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1E9, 0x1F1FF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1E6}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1E8}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1EA}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1EC}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1ED}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1F7}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1F8}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1F9}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EA, 0x1F1FA}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EB, 0x1F1EE}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EB, 0x1F1EF}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EB, 0x1F1F0}))
            , new a_2(DrawableIds.emoji_1f47b, EmojiCodes.fromCodePoints(new int[]{0x1F1EB, 0x1F1F2})),

    };


}
