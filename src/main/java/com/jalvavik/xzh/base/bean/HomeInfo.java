/*
 * One row of the home list, shaped for a multi-type adapter: getItemType returns moduleType, and
 * the adapter uses that number to pick the row's layout. Each row type fills only its own fields
 * through the setters; nothing here checks that the filled fields match the type, so callers set
 * moduleType and the matching data together.
 */
package com.jalvavik.xzh.base.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页列表的一行
 */
public class HomeInfo implements MultiItemEntity {

    /**
     * The int default is 0, outside the listed codes 1 to 5, so a row left without setModuleType
     * has no listed type.
     */
    private int moduleType;                     //1 轮播 2 课程 3 入口 4 最近课程 5 空
    private List<BannerBean> bannerBeans;
    private ArchiveBean archiveBean;
    private List<HomeListBean> homeListBean;
    private List<HomeListBean> lastBean;
    private boolean first;
    /**
     * A single HomeListBean, as opposed to the whole list held in homeListBean.
     */
    private HomeListBean itemList;
    private HomeListBean itemLast;

    @Override
    public int getItemType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public ArchiveBean getArchiveBean() {
        return archiveBean;
    }

    public void setArchiveBean(ArchiveBean archiveBean) {
        this.archiveBean = archiveBean;
    }

    public List<HomeListBean> getHomeListBean() {
        return homeListBean;
    }

    public void setHomeListBean(List<HomeListBean> homeListBean) {
        this.homeListBean = homeListBean;
    }

    public List<HomeListBean> getLastBean() {
        return lastBean;
    }

    public void setLastBean(List<HomeListBean> lastBean) {
        this.lastBean = lastBean;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public HomeListBean getItemList() {
        return itemList;
    }

    public void setItemList(HomeListBean itemList) {
        this.itemList = itemList;
    }

    public HomeListBean getItemLast() {
        return itemLast;
    }

    public void setItemLast(HomeListBean itemLast) {
        this.itemLast = itemLast;
    }
}
