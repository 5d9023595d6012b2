/*
 * Exam summary: id, start and end in seconds, duration in minutes, the paper and past results.
 * Every time is held as a string, so callers parse it before comparing.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 考试信息
 */
public class ExamInfo {

    private String id;
    private String start_time;                  //秒
    private String end_time;                    //秒
    /**
     * Minutes, unlike start and end: a value of "90" equals 5400 seconds when set against
     * start_time and end_time.
     */
    private String time;                        //时长，分钟
    private PaperDTO paper;
    private List<ExamResultDTO> examResult;     //有记录表示已考

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTime() {
        return time;
    }

    public PaperDTO getPaper() {
        return paper;
    }

    public List<ExamResultDTO> getExamResult() {
        return examResult;
    }

    public static class PaperDTO {

        private String name;
        private String score;                   //总分

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }

    public static class ExamResultDTO {

        /**
         * Score of one attempt, held as text like the paper's total.
         */
        private String score;

        public String getScore() {
            return score;
        }
    }
}
