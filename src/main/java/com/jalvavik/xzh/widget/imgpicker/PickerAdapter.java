/*
 * Backs a RecyclerView grid for picking images. The constructor loads image paths from PickerUtils
 * into allList. onBindViewHolder draws each path with Glide under a check badge, and an optional
 * last cell opens the camera. A tap on a badge adds or removes that path in checkedList, redraws
 * the grid and reports the new count through onImageChecked, which subclasses implement along with
 * openCamera. Both lists are static, so every new adapter replaces them and drops any earlier
 * selection.
 */
package com.jalvavik.xzh.widget.imgpicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvavik.xzh.R;

import java.io.File;
import java.util.ArrayList;

public abstract class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.Holder> {


    Activity mActivity;
    ImagePicker.Parameters mParameters;

    /**
     * Selected paths in tap order; a path's index plus one is the number shown on its badge.
     */
    public static ArrayList<String> checkedList;
    /**
     * Positions 0 to size-1 map to these paths; position size is the camera cell.
     */
    public static ArrayList<String> allList;
    int mItemHeight;

    public PickerAdapter(Activity activity, ImagePicker.Parameters parameters, int itemHeight) {
        mActivity = activity;
        mParameters = parameters;
        mItemHeight = itemHeight;

        checkedList = new ArrayList<>();
        allList = new ArrayList<>();
        // Nothing is checked yet. Each new adapter starts from empty static lists.
        allList.addAll(PickerUtils.getImages(mActivity, mParameters.mFilterGif ));
    }

    public abstract void openCamera();

    public void refreshData() {
        // checkedList is kept, so a checked path that is no longer listed stays counted.
        allList.clear();
        allList.addAll(PickerUtils.getImages(mActivity, mParameters.mFilterGif ));
        notifyDataSetChanged();
    }

    @Override
    public PickerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_image_photo_picker, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(PickerAdapter.Holder holder, final int position) {
        // With the camera enabled, the cell after the last image is the camera's.
        if (position == allList.size()) {
            // Cancels any load still bound to this recycled view, so it cannot overwrite the
            // camera icon.
            Glide.with(mActivity).clear(holder.iv);
            holder.iv.setImageResource(android.R.drawable.ic_menu_camera);
            holder.llCheck.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> openCamera());
            return;
        }
        holder.llCheck.setVisibility(View.VISIBLE);
        // Holders are recycled, so a listener left by a camera cell is cleared and the badge is
        // shown again.
        holder.itemView.setOnClickListener(null);

        final String item = allList.get(position);

        if (checkedList.contains(item)) {
            // With single selection the badge is a plain radio mark. Otherwise it shows the pick
            // order: for example, the third path tapped shows "3".
            if(mParameters.mMaxCount == 1 ){
                holder.tvCheck.setBackgroundResource(  R.drawable.radio_checked );
                holder.tvCheck.setText("");
            } else {
                holder.tvCheck.setBackgroundResource(  R.drawable.theme_bg50 );
                holder.tvCheck.setText("" + (checkedList.indexOf(item) + 1));
            }
        } else {
            holder.tvCheck.setBackgroundResource(   R.drawable.radio_unchecked );
            holder.tvCheck.setText("");
        }

        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkedList.contains(item)) {
                    // With a limit of one, a new tap replaces the previous pick rather than being
                    // refused.
                    if (mParameters.mMaxCount == 1) {
                        checkedList.clear();
                        checkedList.add(item);
                        notifyDataSetChanged();
                        onImageChecked(mParameters.mMaxCount, checkedList.size());
                    }  else if (checkedList.size() < mParameters.mMaxCount) {
                        checkedList.add(item);
                        notifyDataSetChanged();
                        onImageChecked(mParameters.mMaxCount, checkedList.size());
                    }
                } else {
                    checkedList.remove(item);
                    // The whole grid is redrawn because removing one pick shifts the numbers of
                    // all later picks.
                    notifyDataSetChanged();
                    onImageChecked(mParameters.mMaxCount, checkedList.size());
                }
            }
        });

        Glide.with(mActivity) .load(item)
                .apply(new RequestOptions().dontAnimate())
                .into(holder.iv);

        File file = new File(item);
        if (PickerUtils.isGifFile(file)) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText("gif");
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mParameters.mUseCamera ) {
            return allList.size() + 1;
        }
        return allList.size();
    }

    /**
     * Called after each change, e.g. (9, 3) after the third pick under a limit of nine.
     */
    public abstract void onImageChecked(int maxCount, int checkedCount);

    /**
     * An inner class, so it can read mItemHeight when it sizes the image view.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView iv;
        LinearLayout llCheck;
        TextView tvCheck;
        TextView tvType;

        public Holder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.iv);
            llCheck = itemView.findViewById(R.id.ll_check);
            tvCheck = itemView.findViewById(R.id.tv_check);

            ViewGroup.LayoutParams params = iv.getLayoutParams();
            params.height = mItemHeight;
            iv.setLayoutParams(params);

            tvType = itemView.findViewById(R.id.tv_type);
        }

    }
}
