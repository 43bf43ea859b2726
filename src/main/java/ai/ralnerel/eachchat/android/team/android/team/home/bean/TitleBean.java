package ai.ralnerel.eachchat.android.team.android.team.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title row of the team home list (text and an optional icon).
 */
public class TitleBean implements MultiItemEntity {
    private final String title;
    private final int resId;

    public TitleBean(String title) {
        this(title, 0);
    }

    public TitleBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
