package com.jalvavik.xzh.base.bean;

/**
 * 考试结果中的选项
 */
public class AnswerDTO {

    private String word;                        //选项字母
    private String title;
    private boolean select;

    public String getWord() {
        return word;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
