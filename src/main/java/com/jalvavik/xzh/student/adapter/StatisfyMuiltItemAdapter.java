package com.jalvavik.xzh.student.adapter;

import org.json.JSONArray;

import java.util.List;

/**
 * The options of one survey choice question, picked as in AnswerItemAdapter. The picked ids are
 * stored each followed by "##" (e.g. "1##3##"), the form StatisfyActivity sends as an id list.
 * With a content (the submitted answer, a JSON array of option ids) the options given only show
 * as picked.
 */
public class StatisfyMuiltItemAdapter extends AnswerItemAdapter {
    private boolean look;

    public StatisfyMuiltItemAdapter(JSONArray data, boolean singleChoice, String questionId, String content) {
        super(data, singleChoice, questionId);
        look = content != null && !content.isEmpty();
        if (look) {
            checkedIds.clear();
            try {
                JSONArray ids = new JSONArray(content);
                for (int i = 0; i < ids.length(); i++) {
                    checkedIds.add(ids.optString(i));
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onOptionClick(String id) {
        if (!look) {
            super.onOptionClick(id);
        }
    }

    /**
     * With no option left picked the answerId is null, which StatisfyActivity counts as
     * unanswered.
     */
    @Override
    protected String answerIdOf(List<String> picked) {
        String answerId = "";
        for (String id : picked) {
            answerId = answerId + id + "##";
        }
        return answerId.isEmpty() ? null : answerId;
    }
}
