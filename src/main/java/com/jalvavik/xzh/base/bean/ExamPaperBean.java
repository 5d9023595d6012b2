package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 试卷及作答结果
 */
public class ExamPaperBean {

    private String id;
    private PaperDTO paper;
    private List<ExamResultDTO> examResult;     //空表示未作答

    public String getId() {
        return id;
    }

    public PaperDTO getPaper() {
        return paper;
    }

    public List<ExamResultDTO> getExamResult() {
        return examResult;
    }

    public static class PaperDTO {

        private List<PaperQuestionDTO> paperQuestion;

        public List<PaperQuestionDTO> getPaperQuestion() {
            return paperQuestion;
        }
    }

    public static class ExamResultDTO {

        private String created_at;
        private List<ExamResultDetail> examResultDetail;

        public String getCreated_at() {
            return created_at;
        }

        public List<ExamResultDetail> getExamResultDetail() {
            return examResultDetail;
        }
    }
}
