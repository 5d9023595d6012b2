/*
 * Receives a list of month strings, plus BaseView's error and empty states.
 */
package com.jalvavik.xzh.base.listenview;

import java.util.List;

public interface ListStringView extends BaseView {
    void setMonth(List<String> list);
}
