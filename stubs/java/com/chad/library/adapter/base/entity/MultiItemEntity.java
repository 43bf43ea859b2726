// Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper (com.chad.library), which no registry here
// serves: an item that names its view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
