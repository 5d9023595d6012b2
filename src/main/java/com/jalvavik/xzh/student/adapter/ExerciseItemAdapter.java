/*
 * Lists written-answer questions, one row per question, each with a free-text field and a picture
 * area. Typed text is saved to the local answer store on every edit and read back from it when a
 * row is bound, so the store holds the answer rather than the row. Each question's pictures live
 * in its uri list inside data. The host fills that list through setPositionData or setPicItem, and
 * learns through OnSelectPicClickListener which question the user tapped to add pictures to.
 * setData must supply the list before any row appears, because getItemCount reports zero while
 * data is null.
 */
package com.jalvavik.xzh.student.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.bean.PicItem;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ExerciseItemAdapter extends RecyclerView.Adapter<ExerciseItemAdapter.Holder> {


    /**
     * Questions in row order. setData keeps the reference it is given rather than a copy, so the
     * caller and this adapter share one list.
     */
    private List<PaperQuestionDTO> data;

    private Context context;
    private List<String> list;
    /**
     * Receives the row position and question id when a row's upload area or go-on text is tapped.
     * While it is null those taps do nothing.
     */
    private OnSelectPicClickListener clickListener;
    /**
     * Local answer store, fetched once from the DaoUtils singleton. Rows read and write
     * ExamAnswerRecord entries through it, looked up by question id.
     */
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;

    public void setOnItemClickeListener(OnSelectPicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces a question's whole picture list and rebinds that row, which switches it between the
     * upload area and the grid. A null list is ignored, and position must be a valid index into
     * data.
     */
    public void setPositionData(List<PicItem> uris, int position) {
        if (uris == null) {
            return;
        }
        PaperQuestionDTO answerBean = data.get(position);
        answerBean.setUriList(uris);
        data.set(position, answerBean);
        notifyItemChanged(position);
    }

    /**
     * Picture list of the question at position. The binding code treats a null list and an empty
     * one alike and shows the upload area for both.
     */
    public List<PicItem> getPicList(int position) {

        return data.get(position).getUriList();
    }

    /**
     * Overwrites one slot of a question's picture list, using the item's own getPosition() as the
     * slot index. That slot must already exist, or List.set throws IndexOutOfBoundsException.
     */
    public void setPicItem(PicItem item, int position) {
        PaperQuestionDTO answerBean = data.get(position);
        List<PicItem> uriList = answerBean.getUriList();
        uriList.set(item.getPosition(), item);
        answerBean.setUriList(uriList);
        data.set(position, answerBean);
        notifyItemChanged(position);
    }

    public ExerciseItemAdapter(Context context) {
        examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        this.context = context;
        // Prefixes "1. " to "29. ". onBindViewHolder numbers each row as position + 1, which gives
        // the same text and goes on past 29.
        list = new ArrayList<>();
        list.add("1. ");
        list.add("2. ");
        list.add("3. ");
        list.add("4. ");
        list.add("5. ");
        list.add("6. ");
        list.add("7. ");
        list.add("8. ");
        list.add("9. ");
        list.add("10. ");
        list.add("11. ");
        list.add("12. ");
        list.add("13. ");
        list.add("14. ");
        list.add("15. ");
        list.add("16. ");
        list.add("17. ");
        list.add("18. ");
        list.add("19. ");
        list.add("20. ");
        list.add("21. ");
        list.add("22. ");
        list.add("23. ");
        list.add("24. ");
        list.add("25. ");
        list.add("26. ");
        list.add("27. ");
        list.add("28. ");
        list.add("29. ");
    }

    /**
     * A null argument keeps the current list but still refreshes every row.
     */
    public void setData(List<PaperQuestionDTO> answerBeans) {
        if (answerBeans != null) {
            this.data = answerBeans;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the layout params on the root of
        // item_exercise are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_exercise, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        PaperQuestionDTO answerBean = data.get(position);
        if (answerBean == null) {
            return;
        }
        PaperQuestionDTO.QuestionDTO questionDTO = answerBean.getQuestion();

        // Rows are numbered from one: position 0 with question "Why?" shows "1. Why?".
        holder.tvTitle.setText((position + 1) + ". " + questionDTO.getQuestion());
        // 先读一下本地的
        holder.et.removeTextChangedListener(holder.watcher);
        // The previous watcher is detached before any setText because it still writes to the
        // question this holder showed last. Without that, clearing the field would save an empty
        // answer over that other question.
        ExamAnswerRecord examAnswerRecord = examDaoUtils.searchByWhere(answerBean.getQuestion_id());
        // Only a non-empty stored answer is written into the field; without one it starts empty.
        holder.et.setText("");
        if (examAnswerRecord != null) {
            String answerId = examAnswerRecord.getAnswerId();
            if (answerId != null && !answerId.isEmpty()) {
                holder.et.setText(answerId);
            }
        }

        holder.itemView.setTag(position);
        // 已经输入的文字做缓存
        holder.et.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the untrimmed text, so "ab " shows "3 " while "ab" is what gets
                // saved.
                int length = s.length();

                holder.tvNum.setText(length + " ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the trimmed text. An existing record is updated, otherwise a new
                // one is made with this question id, and updateOrInsert writes either one. An
                // emptied field saves an empty answer, which the bind step treats the same as no
                // answer.
                String trim = holder.et.getText().toString().trim();
                String question_id = answerBean.getQuestion_id();
                ExamAnswerRecord examAnswerRecord = examDaoUtils.searchByWhere(question_id);
                if (examAnswerRecord != null) {
                    examAnswerRecord.setAnswerId(trim);

                } else {
                    examAnswerRecord = new ExamAnswerRecord();
                    examAnswerRecord.setQuestionId(answerBean.getQuestion_id());
                    examAnswerRecord.setAnswerId(trim);
                }
                examDaoUtils.updateOrInsert(examAnswerRecord);
            }
        });

        // The upload area and the go-on text both report the same position and question id, and
        // leave picture picking to the host.
        holder.llUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickListener(position, answerBean.getQuestion_id());
                }
            }
        });

        holder.tvGoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickListener(position, answerBean.getQuestion_id());
                }
            }
        });

        // Tapping anywhere in the frame around the field moves focus into it.
        holder.flEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.et.requestFocus();
            }
        });

        // Pictures are laid out in three columns. A new grid adapter is built on every bind over
        // the list returned by getUriList.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // With at least one picture the grid replaces the upload area; a null or empty list shows
        // the upload area instead.
        if (answerBean.getUriList() != null && answerBean.getUriList().size() > 0) {
            holder.clContent.setVisibility(View.VISIBLE);
            holder.llUpdata.setVisibility(View.GONE);
            // Passing false keeps the remove icons visible on every picture.
            ImageAdapter adapter = new ImageAdapter(context, answerBean.getUriList(), false);
            adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onRemovePhotoClick(PicItem picItem) {

                    // Removing a picture first strips its URL (and its "##" separator) from the
                    // stored content string, then drops the picture from the row's list.
                    ExamAnswerRecord queryById = examDaoUtils.queryById(answerBean.getQuestion_id());
                    if (queryById != null) {
                        String content = queryById.getContent();
                        // A picture with no object key is only dropped from the list below, and
                        // the stored content is left as it is.
                        if (picItem.getObjectKey() != null) {
                            // Pattern.quote makes dots and slashes in the URL match literally. For
                            // example, content "u1##u2", where u2 is the bucket URL plus this key,
                            // becomes "u1".
                            String replaceAll = content.replaceAll("(##)?" + Pattern.quote(AppConstant.ossBucketUrl() + picItem.getObjectKey()), "");
                            queryById.setContent(replaceAll);
                            examDaoUtils.updateOrInsert(queryById);
                        }
                    }
                    List<PicItem> list = answerBean.getUriList();
                    list.remove(picItem);
                    answerBean.setUriList(list);
                    // Rebinding the row rebuilds the grid, and a list emptied by this removal
                    // brings back the upload area.
                    notifyItemChanged(position);
                }
            });
            holder.gridView.setLayoutManager(manager);
            holder.gridView.setAdapter(adapter);
        } else {
            holder.clContent.setVisibility(View.GONE);
            holder.llUpdata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Stays zero until setData supplies a list.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvGoon;
        private EditText et;
        private RecyclerView gridView;
        private LinearLayout llUpdata;
        private FrameLayout flEt;
        private ConstraintLayout clContent;
        private TextView tvNum;
        /**
         * The TextWatcher attached by the last bind, kept so the next bind can remove it before
         * attaching its own.
         */
        private TextWatcher watcher;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNum = itemView.findViewById(R.id.tv_num);
            et = itemView.findViewById(R.id.et);
            llUpdata = itemView.findViewById(R.id.ll_updata);
            gridView = itemView.findViewById(R.id.grid_view);
            tvGoon = itemView.findViewById(R.id.tv_goon);
            flEt = itemView.findViewById(R.id.fl_et);
            clContent = itemView.findViewById(R.id.cl_content);
        }
    }


    /**
     * Tap callback for a row's picture area, giving the row's position in data and the question's
     * id.
     */
    public interface OnSelectPicClickListener {
        void clickListener(int position, String questionId);
    }
}
