/*
 * Static table of emoji entries for one picker group, each pairing a drawable resource id with
 * emoji text that CodePointString builds from a single code point or from a short code-point
 * sequence. The table lives in one public static array, filled once when the class is initialized
 * and then read through that field; nothing in the class changes it.
 */
package app.chat.apps.actions;

import app.resources.DrawableIds;

import com.sj.emoji.EmojiBean;

/**
 * Has no instance members; its only member is the static array below.
 */
public class ActivityEmojiData {
    /**
     * Built during class initialization, so each CodePointString call runs once, the first time
     * the class is used. The field is final but the array's slots are not, so a write into any
     * slot changes the list for every reader. Array order is the order of the entries below. The
     * first entry uses drawable emoji_1f383 with code point 0x1f383; each later entry reuses
     * emoji_1f47b, so among those entries only the text differs. Sequences ending in 0xfe0f append
     * Unicode variation selector 16, which asks for emoji rather than text presentation of the
     * preceding character.
     */
    public static final EmojiBean[] emojis = new EmojiBean[]{
            new EmojiBean(DrawableIds.emoji_1f383, CodePointString.fromCodePoint(0x1f383)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f384)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f386)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f387)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9e8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2728)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f388)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f389)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f38a)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f38b)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f38d)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f38e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f38f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f390)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f391)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9e7)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f380)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f381)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f397, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f39f, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ab)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f396, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3c6)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3c5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f947)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f948)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f949)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26bd)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26be)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f94e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3c0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3d0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3c8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3c9)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3be)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f94f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3b3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3cf)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3d1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3d2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f94d)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3d3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3f8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f94a)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f94b)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f945)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26f3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x26f8, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3a3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f93f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3bd)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3bf)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6f7)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f94c)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3af)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1fa80)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1fa81)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3b1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f52e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9ff)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ae)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f579, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3b0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3b2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9e9)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9f8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x2660, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x2665, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x2666, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x2663, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x265f, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f0cf)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f004)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3b4)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3ad)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(new int[]{0x1f5bc, 0xfe0f})),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3a8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9f5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f9f6)),
    };

}
