package app.search.ui;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

/**
 * Lets the screen switch its empty view and loading state once results arrive.
 */
public interface ResultsCallback {

    /**
     * 当数据更改时，数据的状态变化
     *
     * @param loadMore = true 说明是上拉加载中，结果只会更多的出现 <br/>
     *                 = false 说明是重新查询更新列表
     */
    void updateEmptyView(List<IDisplayBean> contacts, boolean loadMore);

}
