/*
 * Receives the rank list, the credit list and the top ranks, each by its own call, plus BaseView's
 * error and empty states.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.base.bean.RankBean;

import java.util.List;

/**
 * Credits and rankings.
 */
public interface RankView extends BaseView {
    void getRankList(List<RankBean> list);

    void getCreditList(List<CreditBean> list);

    void getRankTop(List<RankBean> list);
}
