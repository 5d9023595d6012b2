/*
 * Stored answer for one question; answer is JSON array text the caller parses, and title is the
 * only field this class lets callers set.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 单题作答记录
 */
public class ExamResultDetail {

    private String question_id;
    private String answer;                      //JSON 数组文本
    private String title;                       //本地：题号加题目

    public String getQuestion_id() {
        return question_id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
