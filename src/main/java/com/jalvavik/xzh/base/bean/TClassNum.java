/*
 * Carries summary figures for one exam, such as highest, lowest and average score, counts and
 * total score, all stored as String.
 */
package com.jalvavik.xzh.base.bean;

public class TClassNum {
    /**
     * Field and accessors share the spelling maxSore, which is therefore the bean property name;
     * renaming only one of them splits the pair.
     */
    private String maxSore;
    private String minScore;
    private String avgScore;
    /**
     * Counts are text too, so a caller comparing completeNum with totalNum must parse both;
     * comparing the strings would rank "9" above "10".
     */
    private String completeNum;

    private String totalScore;
    private String examId;

    private String totalNum;

    public String getMaxSore() {
        return maxSore;
    }

    public void setMaxSore(String maxSore) {
        this.maxSore = maxSore;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
