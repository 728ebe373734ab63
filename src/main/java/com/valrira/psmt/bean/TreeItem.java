package com.valrira.psmt.bean;

import java.util.List;

/**
 * A row of a two-level tree shown as a flat list: a parent with its children, or a child that
 * knows its parent. The uuid finds the row again after rows were inserted or removed.
 */
public class TreeItem<T> {
    public int viewType;
    public boolean expand;
    public boolean parent;
    public int level;
    public String uuid;
    public boolean visibleDefault;
    public T data;
    public TreeItem<T> parentBean;
    public List<TreeItem<T>> childrenList;

    public TreeItem(int viewType, boolean expand, boolean parent, int level, String uuid) {
        this.viewType = viewType;
        this.expand = expand;
        this.parent = parent;
        this.level = level;
        this.uuid = uuid;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getUuid() {
        return uuid;
    }

    public void setVisibleDefault(boolean visibleDefault) {
        this.visibleDefault = visibleDefault;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public TreeItem<T> getParentBean() {
        return parentBean;
    }

    public void setParentBean(TreeItem<T> parentBean) {
        this.parentBean = parentBean;
    }

    public List<TreeItem<T>> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<TreeItem<T>> childrenList) {
        this.childrenList = childrenList;
    }
}
