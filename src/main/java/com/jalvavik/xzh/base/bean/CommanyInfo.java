/*
 * Wraps a company search result: getItems returns the list of Items, each holding only a name
 * string.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 企业搜索结果
 */
public class CommanyInfo {

    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {

        private String name;                    //企业名称

        public String getName() {
            return name;
        }
    }
}
