/*
 * Shows pictures as a grid of thumbnails, at most nine, each with a remove icon and an
 * upload-state overlay. The list passed in is held by reference, so its owner controls what
 * appears and must rebind or rebuild this adapter after changing it. A tap on a remove icon goes
 * to OnItemClickListener with the PicItem itself, and the owner removes that item from its list.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.PicItem;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    /**
     * Upper bound on shown items; getItemCount caps the count here.
     */
    private final int mCountLimit = 9;
    public interface OnItemClickListener {
        void onRemovePhotoClick(PicItem picItem);
    }

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<PicItem> mData;
    /**
     * When true, every remove icon is hidden, for read-only display.
     */
    private boolean hide;

    public ImageAdapter(Context context, List<PicItem> data, boolean hide) {
        this.context = context;
        this.mData = data;
        this.hide = hide;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_picture, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PicItem picItem = mData.get(position);
        if (picItem == null) {
            return;
        }
        if (hide) {
            holder.ivClose.setVisibility(View.GONE);
        }

        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onRemovePhotoClick(picItem);
                }
            }
        });

        // Clickability is reset before the state checks so a recycled view does not stay tappable.
        // If the upload succeeded, the overlay is hidden. If it is still loading, a spinner shows
        // that cannot be tapped. Otherwise a reload icon shows that can be tapped.
        holder.ivLoad.setClickable(false);
        if (picItem.isIs_susses()) {
            holder.flLoading.setVisibility(View.GONE);
        } else {
            if (picItem.isIs_loading()) {
                holder.flLoading.setVisibility(View.VISIBLE);
                holder.ivLoad.setImageResource(R.drawable.loading_rotate);
                holder.ivLoad.setClickable(false);

            } else {
                holder.flLoading.setVisibility(View.VISIBLE);
                holder.ivLoad.setImageResource(R.mipmap.icon_reload);
                holder.ivLoad.setClickable(true);

            }
        }
        // The picture loads from its path in every state, not only after a successful upload.
        GlideImageLoadManager.originImage(context, picItem.getPath(), holder.imageView);


        // A tap on the reload icon switches it to the spinner and disables it. The PicItem flags
        // are not changed, so the next bind shows the icon that matches them again.
        holder.ivLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivLoad.setClickable(false);
                holder.ivLoad.setImageResource(R.drawable.loading_rotate);
            }
        });

    }

    // RecyclerView count of item
    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the size is capped at the limit, so 4 pictures give 4 and
        // 12 give 9.
        return mData != null && mData.size() >= mCountLimit ? mCountLimit : mData == null ? 0 : mData.size();
    }

    // innerHolder
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView ivClose;
        private ImageView ivLoad;
        private FrameLayout flLoading;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
            ivClose = itemView.findViewById(R.id.iv_close);
            ivLoad = itemView.findViewById(R.id.iv_load);
            flLoading = itemView.findViewById(R.id.fl_loading);

        }
    }

    /**
     * Upload outcome callback the owner can register; it is stored in callBack.
     */
    public interface UploadCallback {
        // fail
        void fail();

        // success
        void success();
    }

    public UploadCallback callBack;

    public void setUploadCallback(UploadCallback callBack) {
        this.callBack = callBack;
    }




}
