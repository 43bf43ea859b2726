package app.chat.apps.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.resources.DrawableIds;

import com.sj.emoji.EmojiBean;

import org.junit.Test;

/**
 * The activity page of the emoji keyboard: a key whose emoji has its own drawable (emoji_ and the code point
 * in hex) shows that drawable, not another emoji's.
 */
public class ActivityEmojiDataTest {

    @Test
    public void aKeyWithItsOwnArtShowsThatArt() throws IllegalAccessException {
        int withArt = 0;
        for (EmojiBean bean : ActivityEmojiData.emojis) {
            String name = "emoji_" + Integer.toHexString(bean.emoji.codePointAt(0));
            int art;
            try {
                art = DrawableIds.class.getField(name).getInt(null);
            } catch (NoSuchFieldException none) {
                continue;
            }
            withArt++;
            assertEquals(name, art, bean.icon);
        }
        assertTrue("no key of the page has its own art", withArt > 0);
    }
}
