/*
 * Holds one group's data, its children's data and the expand flag. The adapter reads the flag when
 * it builds rows and flips it when the group is tapped. hasChilds treats a null list and an empty
 * list alike, so such a group only flips its flag and adds or removes no rows.
 */
package com.jalvavik.xzh.widget.expandablerecyclerview.bean;

import java.util.List;

/**
 * A group row: its data, its children's data and whether the children are shown.
 */
public class GroupItem<T, S> extends BaseItem {
    private T groupData;
    private List<S> childDatas;
    private boolean expand;

    public GroupItem(T groupData, List<S> childDatas, boolean expand) {
        this.groupData = groupData;
        this.childDatas = childDatas;
        this.expand = expand;
    }

    @Override
    public boolean isParent() {
        return true;
    }

    public T getGroupData() {
        return groupData;
    }

    public List<S> getChildDatas() {
        return childDatas;
    }

    public boolean hasChilds() {
        return childDatas != null && childDatas.size() > 0;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
