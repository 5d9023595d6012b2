/*
 * Shows each element of a JSONArray of options as a selectable row, and keeps the picks in step
 * with the question's stored ExamAnswerRecord. checkedIds is the shared state. The constructor
 * seeds it from the stored record, onBindViewHolder reads it to mark rows, and onOptionClick
 * changes it, writes the new answer through the DAO and redraws every row. Subclasses can change
 * the picking or storage rules through the protected onOptionClick and answerIdOf.
 */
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
 * The options of one exam question. A tap picks the option (single choice) or toggles it
 * (multiple choice); the picked option ids are stored at once as the answerId of the question's
 * record, joined by "##" in option order, e.g. "1##3". The options already stored show as picked.
 */
public class AnswerItemAdapter extends RecyclerView.Adapter<AnswerItemAdapter.Holder> {

    /**
     * Each element must be a JSON object carrying id, word and title; null data gives no rows.
     */
    private JSONArray data;
    private boolean single;
    private String questionId;
    /**
     * Kept in tap order; it can hold a stored id that matches no option, which onOptionClick
     * leaves out when saving.
     */
    protected List<String> checkedIds = new ArrayList<>();
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;

    public AnswerItemAdapter(JSONArray data, boolean single, String questionId) {
        this.data = data;
        this.single = single;
        this.questionId = questionId;
        examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        // Looked up by the question id; a null record or a null answerId leaves nothing picked.
        ExamAnswerRecord record = examDaoUtils.searchByWhere(questionId);
        if (record != null && record.getAnswerId() != null) {
            // For example, "1##3" splits to ["1", "3"], while an empty stored string splits to one
            // empty piece, which the check below skips.
            for (String id : record.getAnswerId().split("##")) {
                if (!id.isEmpty()) {
                    checkedIds.add(id);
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
        // For example, word "B" and title "Paris" give "B.  Paris"; optString gives "" for a
        // missing key.
        holder.tvAnswer.setText(item.optString("word") + ".  " + item.optString("title"));
        holder.tvAnswer.setSelected(checkedIds.contains(id));
        // The listener is reset on each bind, so a recycled row reports its current option's id,
        // not the one it showed before.
        holder.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(id);
            }
        });
    }

    protected void onOptionClick(String id) {
        if (single) {
            // Clearing first drops the earlier pick; tapping the already picked option leaves it
            // picked.
            checkedIds.clear();
            checkedIds.add(id);
        } else if (checkedIds.contains(id)) {
            checkedIds.remove(id);
        } else {
            checkedIds.add(id);
        }
        List<String> picked = new ArrayList<>();
        // Rebuilds the picks in option order, not tap order. For example, tapping 3 then 1 gives
        // checkedIds [3, 1] but picked [1, 3].
        for (int i = 0; i < data.length(); i++) {
            String optionId = data.optJSONObject(i).optString("id");
            if (checkedIds.contains(optionId)) {
                picked.add(optionId);
            }
        }
        // Fetched again on each tap; a question with no record yet gets a new one carrying its
        // questionId.
        ExamAnswerRecord record = examDaoUtils.searchByWhere(questionId);
        if (record == null) {
            record = new ExamAnswerRecord();
            record.setQuestionId(questionId);
        }
        record.setAnswerId(answerIdOf(picked));
        examDaoUtils.updateOrInsert(record);
        // Every row is redrawn because a single-choice tap can also deselect a different row.
        notifyDataSetChanged();
    }

    /**
     * The stored form of the picked ids. Empty (every option of a multiple choice taken back)
     * counts as unanswered.
     */
    protected String answerIdOf(List<String> picked) {
        String answerId = "";
        for (String id : picked) {
            // For example, ["1", "3"] turns "" into "1" and then "1##3"; a single id is stored
            // with no separator.
            answerId = answerId.isEmpty() ? id : answerId + "##" + id;
        }
        return answerId;
    }

    @Override
    public int getItemCount() {
        // Returns 0 rows for null data, so onBindViewHolder never runs against a null array.
        return data == null ? 0 : data.length();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvAnswer;

        public Holder(View itemView) {
            super(itemView);
            // The row layout item_answer must contain a view with id tv_answer, or tvAnswer is
            // null.
            tvAnswer = itemView.findViewById(R.id.tv_answer);
        }
    }
}
