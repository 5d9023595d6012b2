/*
 * Callbacks a view implements to receive exam data: the exam list, one paper's details and one
 * exam's details, on top of BaseView's callbacks.
 */
package com.jalvavik.xzh.student.listener;

import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.listenview.BaseView;

import java.util.List;

public interface ExamView extends BaseView {

    /**
     * 考试列表
     */
    void examList(List<ExamListBean> list);

    /**
     * 考试试卷详情
     */
    void paperInfo(ExamPaperBean paper);

    /**
     * 考试详情
     */
    void examInfo(ExamInfo info);
}
