/*
 * One paper question for a multi-type list: the server data sits in question_id and QuestionDTO,
 * while the local fields hold what the user enters. getItemType maps the question type to one of
 * the three STYPE codes that pick the row layout. QuestionDTO and PicItem are Serializable too, so
 * the whole object can go through Java serialization as long as the list object itself is
 * serializable.
 */
package com.jalvavik.xzh.base.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷题目
 */
public class PaperQuestionDTO implements Serializable, MultiItemEntity {

    public static final int STYPE_STAR = 1;     //星级
    public static final int STYPE_SELECT = 2;   //选择
    public static final int STYPE_COMP = 3;     //填空

    private String question_id;
    private QuestionDTO question;
    private String content;                     //本地：填写内容
    private String star;                        //本地：星级
    /**
     * Public field with no accessor; it is written and read directly.
     */
    public int position;                        //本地：题号，从 1 开始
    private List<PicItem> uriList;              //本地：图片

    @Override
    public int getItemType() {
        // 问卷题型：surveyStar 星级，surveyText 填空，其余（surveySingle、surveyMultiple）选择
        String type = question == null ? null : question.getType();
        // Cases: "surveyStar" gives 1, "surveyText" gives 3, and anything else, including
        // "single", "multiple" or a null question, gives 2.
        if ("surveyStar".equals(type)) {
            return STYPE_STAR;
        } else if ("surveyText".equals(type)) {
            return STYPE_COMP;
        }
        return STYPE_SELECT;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public QuestionDTO getQuestion() {
        return question;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public List<PicItem> getUriList() {
        return uriList;
    }

    public void setUriList(List<PicItem> uriList) {
        this.uriList = uriList;
    }

    public static class QuestionDTO implements Serializable {

        private String question;                //题目
        private String answer;                  //选项，JSON 数组文本
        private String type;                    //single multiple surveySingle surveyMultiple surveyStar surveyText

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getType() {
            return type;
        }
    }
}
