/*
 * Holds a fixed table of EmojiBean entries, each pairing a DrawableIds drawable with text that
 * CodePointString builds from int code point literals. The array is created once by the class's
 * static initializer on first use and is read by index through the static entries field.
 */
package app.chat.apps.actions;

import app.resources.DrawableIds;

import com.sj.emoji.EmojiBean;

/**
 * Like EmojiFaceTable, this class has only a static field and no instance state, so nothing needs
 * to be constructed before entries is read. Every code point here is an int literal, not parsed
 * text, so building the array cannot raise the NumberFormatException that Integer.parseInt rows
 * can. For example, 0x1F503 is the int 65536 + 62723 = 128259 however it is written. The trailing
 * comma before the closing brace lets a new row be appended without editing the last one.
 */
public class EmojiSymbolTable {
    /**
     * Written entirely with CodePointString and int literals, so a malformed value fails at
     * compile time. Entries passing 0xfe0f use fromCodePoints, which receives that value as a
     * second code point after the base one. All other entries pass a single code point to
     * fromCodePoint. Hex literal case does not matter: 0x1F503 and 0x1f503 are the same int. Every
     * entry shares DrawableIds.emoji_1f47b, so the drawable does not distinguish entries. final
     * fixes only the array reference, and its slots stay writable. Entries keep the order written
     * here.
     */
    public static final EmojiBean[] entries = {
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f3e7)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6ae)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x267f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b9)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6ba)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6bb)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6bc)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6be)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6c2)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6c3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6c4)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6c5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x26a0, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b8)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26d4)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6ab)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b3)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6ad)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6af)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b1)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f6b7)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f4f5)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f51e)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2622, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2623, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2b06, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2197, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x27a1, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2198, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2b07, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2199, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2b05, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2196, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2195, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2194, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x21a9, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x21aa, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2934, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2935, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F503)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F504)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F519)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F51A)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F51B)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F51C)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F51D)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F6D0)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x269B, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x1F549, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2721, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2638, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x262F, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x271D, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x2626, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x262A, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x262E, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F54E)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F52F)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2648)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2649)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x264A)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x264B)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x264C)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x264D)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x264E)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x264F)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2650)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2651)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2652)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x2653)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x26CE)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F500)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F501)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1F502)),

    };
}
