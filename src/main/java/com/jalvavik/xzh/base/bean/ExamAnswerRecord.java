/*
 * Mutable holder for one locally saved answer, keyed by questionId; what answerId and content hold
 * depends on the question type.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 本地保存的作答，按 questionId 存取
 */
public class ExamAnswerRecord {

    private String questionId;
    /**
     * For example, options with ids 11 and 12 are stored as "11##12", so an id containing "##"
     * could not be told apart.
     */
    private String answerId;                    //选项 id 以 ## 连接，或星级，或填写内容
    private String content;                     //填写内容，或以 ## 连接的图片地址

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
