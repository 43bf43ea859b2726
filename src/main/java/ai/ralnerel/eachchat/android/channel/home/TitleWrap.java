package ai.ralnerel.eachchat.android.channel.home;

import ai.ralnerel.eachchat.android.channel.Constant;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title row of the channel home list (text and an optional icon, 0 for none).
 */
public class TitleWrap implements MultiItemEntity {
    private final String text;
    private final int resId;

    public TitleWrap(String text) {
        this(text, 0);
    }

    public TitleWrap(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }

    /**
     * 3 is the title type registered in ChannelHomeAdapter.
     */
    @Override
    public int getItemType() {
        return Constant.TITLE_TYPE;
    }
}
