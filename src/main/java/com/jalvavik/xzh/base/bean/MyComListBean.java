/*
 * One entry in the user's task lists: course fields at the top level and a nested ExamDTO. Start
 * and end are long seconds here, and the exam status is an int code rather than the string used in
 * HomeListItemBean.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 我的考试、作业、方案、转训、满意度列表项
 */
public class MyComListBean {

    private String teacher_name;
    private String product_name;
    private String image;
    private long kk_date;                       //秒；0 时间待定
    private long js_date;
    private ExamDTO exam;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public long getKk_date() {
        return kk_date;
    }

    public long getJs_date() {
        return js_date;
    }

    public ExamDTO getExam() {
        return exam;
    }

    public static class ExamDTO {

        private String id;
        private String name;
        /**
         * A value of 2, for example, falls under "other" and so means not started.
         */
        private int examStatus;                 //1 进行中 3 已结束 其他 未开始
        private List<ExamResultDTO> examResult;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public List<ExamResultDTO> getExamResult() {
            return examResult;
        }

        public static class ExamResultDTO {

            private String score;

            public String getScore() {
                return score;
            }
        }
    }
}
