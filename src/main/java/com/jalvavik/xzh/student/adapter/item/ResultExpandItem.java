/*
 * Holds the views of one row in the expandable result list. The constructor looks the views up
 * once by id. setData then shows or hides a three-column picture grid and an answer block, each
 * depending on whether its data is present. The two overrides give the base holder the ids of the
 * child and group views.
 */
package com.jalvavik.xzh.student.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.PicItem;
import com.jalvavik.xzh.student.adapter.ImageAdapter;
import com.jalvavik.xzh.widget.expandablerecyclerview.holder.BaseViewHolder;

import java.util.List;

public class ResultExpandItem extends BaseViewHolder {
    public ConstraintLayout clItem;
    public TextView tvAnswer;

    public TextView tvTitle;

    public ConstraintLayout clPic;
    public RecyclerView gridView;
    public TextView tvName;

    public ResultExpandItem(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);

        // clItem (cl_cotent) wraps the answer and clPic (cl_content) wraps the picture grid;
        // setData toggles each one separately.
        clItem = itemView.findViewById(R.id.cl_cotent);
        tvAnswer = itemView.findViewById(R.id.tv_answer);
        tvTitle = itemView.findViewById(R.id.tv_title);
        clPic = itemView.findViewById(R.id.cl_content);
        gridView = itemView.findViewById(R.id.grid_view);
        tvName = itemView.findViewById(R.id.title_text);
    }

    /**
     * answerText must not be null because isEmpty is called on it. An empty answerText hides the
     * answer block.
     */
    public void setData(Context context, List<PicItem> listpic, String answerText) {

        if (listpic != null && listpic.size() > 0) {
            clPic.setVisibility(View.VISIBLE);

            // A new ImageAdapter and GridLayoutManager are set on every call. With 5 pictures, the
            // 3-span grid lays out 2 rows (3 + 2).
            ImageAdapter picturesAdapter = new ImageAdapter(context, listpic, true);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            gridView.setLayoutManager(layoutManager);
            gridView.setAdapter(picturesAdapter);
        } else {
            clPic.setVisibility(View.GONE);
        }


        if (!answerText.isEmpty()) {
            clItem.setVisibility(View.VISIBLE);
            tvAnswer.setText(answerText);


        } else {
            clItem.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the base holder the id of the view that holds the child content.
     */
    @Override
    public int getChildViewResId() {
        return R.id.child_view;
    }


    /**
     * Gives the base holder the id of the group title view.
     */
    @Override
    public int getGroupViewResId() {
        return R.id.group_title;
    }
}
