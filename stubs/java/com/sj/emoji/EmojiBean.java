// Stand-in for EmojiBean of the sj emoji library (com.sj.emoji), which no registry here serves: one emoji,
// its text and the drawable that may show it (0 when the text itself is shown).
package com.sj.emoji;

public class EmojiBean {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
