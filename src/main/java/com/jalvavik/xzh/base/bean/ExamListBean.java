package com.jalvavik.xzh.base.bean;

/**
 * 考试列表项（ExamView.examList，暂无字段被使用）
 */
public class ExamListBean {
}
