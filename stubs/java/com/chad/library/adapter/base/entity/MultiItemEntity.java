/* Small working version of BaseRecyclerViewAdapterHelper's MultiItemEntity for this build: an item that tells
   BaseMultiItemQuickAdapter its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
