/*
 * Backs an ExpandableListView of class groups. Each group header shows the group name with a head
 * count and an arrow. Each child row shows a member's name, customer name, avatar, and either a
 * status badge or a score. Header and child views are recycled through ViewHolder and ChildHolder
 * objects stored as view tags. An expanded header's arrow is replaced by an upside-down copy of
 * the down-arrow drawable built in bt_upsideDown, and setItemData swaps one group and redraws the
 * whole list.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.bean.XzGroupInfoDTO;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

/**
 * Each group is an XzGroupInfoDTO; its children are the XzGroupInfoBean entries of getList().
 */
public class ClassRequestExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Holder of the group header being bound; getGroupView reassigns it on every call before
     * reading it.
     */
    ViewHolder holder = null;
    private Context mContext;
    private List<XzGroupInfoDTO> mData;



    public ClassRequestExpandAdapter(Context mContext, List<XzGroupInfoDTO> date) {
        this.mContext = mContext;
        this.mData = date;
    }

    /**
     * groupPosition must be an existing index, since List.set throws for any other.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setItemData(int groupPosition, XzGroupInfoDTO xzGroupInfoDTO) {
        mData.set(groupPosition, xzGroupInfoDTO);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null data list counts as zero groups. The lookups below assume the list and each
        // group's getList() are non-null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public XzGroupInfoBean getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids change whenever groups or
        // children move.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_title, null);
            holder = new ViewHolder();
            holder.upImg = convertView.findViewById(R.id.arrow_image);
            holder.title = convertView.findViewById(R.id.title_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The arrow image is set in both states on every bind, because a recycled header may carry
        // the other state's image.
        if (isExpanded) {
            bt_upsideDown(holder.upImg,mContext);
        } else {
            holder.upImg.setImageResource(R.drawable.arrow_down);
        }
        // A non-null total wins over the list size. For a group named G with total 12 the header
        // reads "G(12人)"; with no total but 5 list entries it reads "G(5人)".
        if (mData.get(groupPosition).getTotal() != null) {
            holder.title.setText(mData.get(groupPosition).getGroup_name() + "(" + mData.get(groupPosition).getTotal() + "人)");
        } else if (mData.get(groupPosition).getList() != null) {
            holder.title.setText(mData.get(groupPosition).getGroup_name() + "(" + mData.get(groupPosition).getList().size() + "人)");

        }
        return convertView;
    }


    /**
     * Builds a new, unattached ExpandableListView at full width and the dp_50 dimension in height,
     * with dividers and the default group indicator removed; this adapter is not set on it here.
     */
    public ExpandableListView getExpandableListView() {
        ExpandableListView expandableListView = new ExpandableListView(mContext);
        expandableListView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_50)));
        expandableListView.setDividerHeight(0);
        expandableListView.setChildDivider(null);
        expandableListView.setGroupIndicator(null);
        return expandableListView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child, null);
            holder = new ChildHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvCompany = convertView.findViewById(R.id.tv_company);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.ivcall = convertView.findViewById(R.id.iv_call);
            holder.tvState = convertView.findViewById(R.id.tv_state);
            holder.llScore = convertView.findViewById(R.id.ll_score);
            holder.tvScore = convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The call icon and score block are hidden first on every bind, so a recycled row shows
        // neither unless the branch below turns the score back on.
        holder.ivcall.setVisibility(View.GONE);
        holder.llScore.setVisibility(View.GONE);
        XzGroupInfoBean xzGroupInfoBean = mData.get(groupPosition).getList().get(childPosition);

        // The state string picks the badge: each of the three known values gets its own text and
        // styling, and any other value hides the badge.
        if ("not_signed".equals(xzGroupInfoBean.getState())) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.select_theme_graydark));
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvState.setSelected(true);
            holder.tvState.setText("未报名");
        } else if ("signed".equals(xzGroupInfoBean.getState())) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.select_theme_graydark));
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.select_gray_white));
            holder.tvState.setSelected(false);
            holder.tvState.setText("已报名");
        } else if ("absent".equals(xzGroupInfoBean.getState())) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.tran_themeline_4dp));
            holder.tvState.setTextColor(Color.parseColor("#FFC79348"));
            holder.tvState.setText("已请假");
        } else {
            holder.tvState.setVisibility(View.GONE);
            // The score replaces the badge only when there is no state at all and a total exists;
            // an unknown non-null state shows neither badge nor score.
            if (xzGroupInfoBean.getState() == null && xzGroupInfoBean.getTotal() != null) {
                holder.llScore.setVisibility(View.VISIBLE);
                holder.tvScore.setText(xzGroupInfoBean.getTotal());
            }else{
                holder.llScore.setVisibility(View.GONE);
            }
        }
        holder.tvName.setText(xzGroupInfoBean.getStu_name());
        holder.tvCompany.setText(xzGroupInfoBean.getCustomer_name());
        GlideImageLoadManager.headImage(mContext, xzGroupInfoBean.getApp_url(), holder.ivHead);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private void animateExpand(View view) {
        // Rotates the view from 360 to 180 degrees about its centre over 300 ms. setFillAfter
        // keeps the final angle after the animation ends, and animateCollapse runs the reverse.
        RotateAnimation rotate = new RotateAnimation(360, 180,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }

    private void animateCollapse(View view) {
        RotateAnimation rotate = new RotateAnimation(180, 360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }

    /**
     * Caches a header's arrow and title views so recycled headers skip findViewById.
     */
    class ViewHolder {
        private ImageView upImg;
        private TextView title;
    }

    class ChildHolder {
        private TextView tvName;
        private TextView tvCompany;
        private ImageView ivHead;
        private ImageView ivcall;

        private TextView tvState;
        private LinearLayout llScore;
        private TextView tvScore;
    }

    /**
     * Runs on every bind of an expanded header, decoding arrow_down again each time and returning
     * a new bitmap drawn flipped top to bottom.
     */
    public void bt_upsideDown(ImageView v, Context mContext) {
        //以下是将图片实现上下颠倒
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_down);
        Matrix matrix = new Matrix();
        matrix.setScale(1, -1);//实现上下颠倒
        // Scaling y by -1 mirrors rows above the origin, and translating by the height moves them
        // back. For a height of 20, row 0 lands at 20 and row 20 at 0.
        matrix.postTranslate(0, bitmap.getHeight());
        Bitmap bit = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bit);

        // The new bitmap is filled white before the arrow is drawn, so transparent parts of the
        // arrow come out white.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bitmap, matrix, paint);
        v.setImageBitmap(bit);
    }

    /**
     * Callback carrying a group position, a child position and a teacher id; setOnChildListener
     * stores it in mListener.
     */
    public interface OnExpandClickListener {
        void onclick(int groupPosition, int childPosition, int teacher_id);
    }

    OnExpandClickListener mListener;

    public void setOnChildListener(OnExpandClickListener mListener) {
        this.mListener = mListener;
    }
}
