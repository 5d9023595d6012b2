package com.jalvavik.xzh.student.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finding what the user taps: a list row, a view by its text. Used by the me, home and headmaster tests. */
public final class Ui {
    private Ui() {
    }

    /** Lays the list out on a phone-sized screen and returns the row at the position, or null if none is bound. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** What Glide was last asked to load into the image view ("...[model=<url>, ...]"), or "null". */
    public static String image(ImageView view) {
        return String.valueOf(view.getTag(com.jalvavik.xzh.R.id.glide_custom_view_target_tag));
    }
}
