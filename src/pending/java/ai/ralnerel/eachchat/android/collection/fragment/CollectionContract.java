package ai.ralnerel.eachchat.android.collection.fragment;

import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import java.util.List;

/**
 * Contract between the collection list and its presenter. The presenter does its loading on worker
 * threads and calls back into View on the main thread.
 */
public interface CollectionContract {
    interface Presenter extends BasePresenter {
        /**
         * 初始化
         */
        void initData();

        /**
         * 加载收藏数据
         * @param sequenceId 参考序号
         * @param direction  加载方向
         */
        void loadMoreData(long sequenceId, int direction);

        /**
         * 删除收藏
         * @param collectionId 收藏id
         */
        void removeCollection(String collectionId);

        /**
         * 删除合并聊天记录收藏
         * @param collectionId 收藏id
         */
        void removeGroupCollection(String collectionId, String extendObj);
    }

    interface View extends BaseView<Presenter> {
        /**
         * 展示数据
         * @param data 收藏列表
         * @param direction 加载方向
         * @param isFresh 是否是刷新
         */
        void showData(List<CollectionBean> data, int direction, boolean isFresh);

        /**
         * 刷新请求结束
         */
        void refreshFail();
    }
}
