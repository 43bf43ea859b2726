/*
 * Holds a fixed table of emoji strings, most of them two-letter regional indicator flags, each
 * wrapped in an EmojiBean. The single static field is the whole class, and no code in the class
 * reads or changes it after initialization. Every entry passes the same drawable id,
 * DrawableIds.emoji_1f47b, as its first argument, so the entries differ only in their strings.
 * CodePointString builds each string, taking single values through fromCodePoint and sequences
 * through fromCodePoints.
 */
package app.chat.apps.actions;

import app.resources.DrawableIds;

import com.sj.emoji.EmojiBean;

/**
 * The array holds 85 entries: seven non-flag symbols at indices 0 to 6, then 78 flag pairs at
 * indices 7 to 84, so inserting a pair shifts every later index by one. Char lengths follow from
 * the code points: 0x1F3C1 alone gives 2 chars, {0x1F3F3, 0xFE0F, 0x200D, 0x1F308} gives 2+1+1+2 =
 * 6, and {0x1F3F4, 0x200D, 0x2620, 0xFE0F} gives 2+1+1+1 = 5. The last pair, {0x1F1EB, 0x1F1F2},
 * is letters 5 and 12, which spells FM. Marking the field final fixes only the array reference, so
 * any code that sees it can still replace its slots.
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
     * class initializes, and every CodePointString call runs at that moment. The trailing comma before
     * the closing brace is legal in a Java array initializer.
     */
    public static final EmojiBean[] symbols = {
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F3C1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F6A9)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F38C)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F3F4)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F3F3, 0xFE0F})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F3F3, 0xFE0F, 0x200D, 0x1F308})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F3F4, 0x200D, 0x2620, 0xFE0F})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1E8})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1E9})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1EA})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1EB})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1EC})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1EE})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F1})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F2})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F4})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F6})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F7})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F8})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1F9}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1FA}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1FC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1FD}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E6, 0x1F1FF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1E6}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1E7}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1E9}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1EA}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1EB}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1EC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1ED}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1EE}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1EF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F1}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F2}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F3}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F4}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F6}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F7}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F8}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1F9}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1FB}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1FC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1FE}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E7, 0x1F1FF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1E6}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1E8}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1E9}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1EB}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1EC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1ED}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1EE}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F0}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F1}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F2}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F3}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F4}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F5}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1F7}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1FA}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1FB}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1FC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1FD}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1FE}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E8, 0x1F1FF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1EA}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1EC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1EF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1F0}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1F2}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1F4}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1E9, 0x1F1FF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1E6}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1E8}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1EA}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1EC}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1ED}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1F7}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1F8}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1F9}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EA, 0x1F1FA}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EB, 0x1F1EE}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EB, 0x1F1EF}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EB, 0x1F1F0}))
            , new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1F1EB, 0x1F1F2})),

    };


}
