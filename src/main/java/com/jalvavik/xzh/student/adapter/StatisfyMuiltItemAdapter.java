package com.jalvavik.xzh.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one survey choice question. With a content (the submitted answer, a JSON array
 * of option ids) it only shows the options given. Otherwise a tap picks (single choice) or toggles
 * (multiple choice) an option, and the picked ids are stored as the answerId of the question's
 * record, each followed by "##" (e.g. "1##3##"), which StatisfyActivity sends as the id list.
 */
public class StatisfyMuiltItemAdapter extends RecyclerView.Adapter<StatisfyMuiltItemAdapter.Holder> {

    private JSONArray data;
    private boolean singleChoice;
    private String questionId;
    private boolean look;
    private List<String> checkedIds = new ArrayList<>();
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;

    public StatisfyMuiltItemAdapter(JSONArray data, boolean singleChoice, String questionId, String content) {
        this.data = data;
        this.singleChoice = singleChoice;
        this.questionId = questionId;
        look = content != null && !content.isEmpty();
        if (look) {
            try {
                JSONArray ids = new JSONArray(content);
                for (int i = 0; i < ids.length(); i++) {
                    checkedIds.add(ids.optString(i));
                }
            } catch (Exception e) {
            }
        } else {
            examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
            ExamAnswerRecord record = examDaoUtils.searchByWhere(questionId);
            if (record != null && record.getAnswerId() != null) {
                for (String id : record.getAnswerId().split("##")) {
                    if (!id.isEmpty()) {
                        checkedIds.add(id);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject item = data.optJSONObject(position);
        String id = item.optString("id");
        holder.tvAnswer.setText(item.optString("word") + ".  " + item.optString("title"));
        holder.tvAnswer.setSelected(checkedIds.contains(id));
        if (look) {
            return;
        }
        holder.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleChoice) {
                    checkedIds.clear();
                    checkedIds.add(id);
                } else if (checkedIds.contains(id)) {
                    checkedIds.remove(id);
                } else {
                    checkedIds.add(id);
                }
                saveAnswer();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * With no option left picked the answerId is null, which StatisfyActivity counts as
     * unanswered.
     */
    private void saveAnswer() {
        String answerId = "";
        for (int i = 0; i < data.length(); i++) {
            String id = data.optJSONObject(i).optString("id");
            if (checkedIds.contains(id)) {
                answerId = answerId + id + "##";
            }
        }
        ExamAnswerRecord record = examDaoUtils.searchByWhere(questionId);
        if (record == null) {
            record = new ExamAnswerRecord();
            record.setQuestionId(questionId);
        }
        record.setAnswerId(answerId.isEmpty() ? null : answerId);
        examDaoUtils.updateOrInsert(record);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvAnswer;

        public Holder(View itemView) {
            super(itemView);
            tvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
        }
    }
}
