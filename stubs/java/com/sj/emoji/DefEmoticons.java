// Stand-in for DefEmoticons of the sj emoji library (com.sj.emoji), which no registry here serves: the
// default emoji set, made from the Unicode "Emoticons" block (U+1F600 to U+1F64F). The emoji are shown as
// text, so no drawables go with them (icon 0).
package com.sj.emoji;

public final class DefEmoticons {

    public static final EmojiBean[] sEmojiArray = build(0x1F600, 0x1F64F);

    private DefEmoticons() {
    }

    private static EmojiBean[] build(int first, int last) {
        EmojiBean[] beans = new EmojiBean[last - first + 1];
        for (int codePoint = first; codePoint <= last; codePoint++) {
            beans[codePoint - first] = new EmojiBean(0, new String(Character.toChars(codePoint)));
        }
        return beans;
    }
}
