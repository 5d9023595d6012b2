/*
 * Feeds an ExpandableListView with groups of StudentDTO.XzGroupInfoDTO, each holding a list of
 * XzGroupInfoBean children. A group header shows the group name, its child count and an arrow that
 * is drawn flipped upside down while the group is expanded. A child row shows the student's name,
 * customer name and avatar, plus a completion label or an exam score; which one depends on each
 * child's examResultId and on the type given to the constructor. Ids are plain positions,
 * hasStableIds is false and no child is selectable. Holders kept in view tags let a recycled
 * convertView skip its findViewById calls.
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
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

public class ResultExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Shared by getGroupView calls and reassigned on each one, from a new inflation or from the
     * recycled view's tag.
     */
    ViewHolder holder = null;
    private List<StudentDTO.XzGroupInfoDTO> mData;
    /**
     * When this is "exam", completed children show their score instead of a completed label.
     */
    private String mType;

    public ResultExpandAdapter(Context context, List<StudentDTO.XzGroupInfoDTO> data,String type) {
        this.mContext = context;
        this.mData=data;
        this.mType=type;
    }

    /**
     * 返回的是组元素的个数
     */
    @Override
    public int getGroupCount() {
        // A null data list gives zero groups.
        return mData!=null?mData.size():0;
    }

    /**
     * 返回的是每个组中孩子的数量
     */

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's own info list.
        return mData.get(groupPosition).getXz_group_info().size();
    }

    /**
     * 返回的是组元素对象
     */

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    /**
     * 返回的是组元素当中的孩子对象
     */

    @Override
    public XzGroupInfoBean getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getXz_group_info().get(childPosition);
    }

    /**
     * 返回的是组元素的ID，但是唯一要求的是，这个组元素ID在组里面具有唯一性，否则失去意义。
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are just positions. With hasStableIds false, the list does not rely
        // on them across data changes.
        return groupPosition;
    }

    /**
     * 返回的是组元素当中的孩子元素ID，同理也要求在组元素中具有唯一性
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 返回的是组元素视图
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             final ViewGroup parent) {
        // Inflating with a null parent drops the layout attributes on the header layout's root
        // element.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_title, null);
            holder = new ViewHolder();
            holder.upImg = convertView.findViewById(R.id.arrow_image);
            holder.title = convertView.findViewById(R.id.title_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the arrow because a recycled header may have been showing the other
        // state.
        if (isExpanded) {
            //ture is Expanded or false is not isExpanded
            bt_upsideDown(holder.upImg,mContext);
        } else {
            holder.upImg.setImageResource(R.drawable.arrow_down);
        }

        // A group "A" with three children shows "A(3人)".
        holder.title.setText(mData.get(groupPosition).getGroup_name()
                +"("+mData.get(groupPosition).getXz_group_info().size()+"人)");
        return convertView;
    }

    /**
     * 创建并返回ExpandableListView对象
     */
    public ExpandableListView getExpandableListView() {
        // Builds a standalone ExpandableListView that fills the parent's width and is dp_50 tall,
        // with no dividers and no default group indicator.
        ExpandableListView listView = new ExpandableListView(mContext);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.dp_50));
        listView.setLayoutParams(lp);
        listView.setDividerHeight(0);
        listView.setChildDivider(null);
        listView.setGroupIndicator(null);
        return listView;
    }

    /**
     * 返回的是组元素当中的孩子元素视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
            holder = new ChildHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvCompany = convertView.findViewById(R.id.tv_company);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.ivcall = convertView.findViewById(R.id.iv_call);
            holder.tvState = convertView.findViewById(R.id.tv_state);
            holder.tvScore = convertView.findViewById(R.id.tv_score);
            holder.llScore = convertView.findViewById(R.id.ll_score);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // The call icon is hidden on every child row of this adapter.
        holder.ivcall.setVisibility(View.GONE);

        XzGroupInfoBean bean=mData.get(groupPosition).getXz_group_info().get(childPosition);

        // A null or "0" examResultId counts as not completed: the score row is hidden and the
        // label is shown selected. Any other id counts as completed. For the "exam" type the score
        // is shown, so an id "12" with score "85" shows 85; for other types the label is shown
        // unselected. Every branch resets both views and the selected flag, because rows are
        // recycled.
        if (bean.getExamResultId()==null) {
            holder.llScore.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setSelected(true);
            holder.tvState.setText("未完成");
        }else {
            if ("0".equals(bean.getExamResultId())){
                holder.llScore.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setSelected(true);
                holder.tvState.setText("未完成");
            }else {
                if ("exam".equals(mType)){
                    holder.tvState.setVisibility(View.GONE);
                    holder.llScore.setVisibility(View.VISIBLE);
                    holder.tvScore.setText(bean.getExamScore());
                }else {
                    holder.llScore.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setSelected(false);
                    holder.tvState.setText("已完成");
                }
            }

        }

        holder.tvName.setText(bean.getStu_name());
        holder.tvCompany.setText(bean.getCustomer_name());
        // The avatar is loaded from the child's app_url into the head image.
        GlideImageLoadManager.headImage(mContext,bean.getApp_url(),holder.ivHead);

        return convertView;
    }

    /**
     * 当选择子节点的时候，调用该方法
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Rotates the view from 360 to 180 degrees about its center over 300 ms. setFillAfter keeps
     * the final angle after the animation ends.
     */
    private void animateExpand(View view) {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }

    /**
     * The reverse of animateExpand: 180 back to 360 degrees, same pivot and duration.
     */
    private void animateCollapse(View view) {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }

    /**
     * Caches the title and arrow views of a group header in the header's tag.
     */
    class ViewHolder {
        private TextView title;
        private ImageView upImg;
    }


    /**
     * Decodes arrow_down and draws it mirrored vertically into a new bitmap of the same size and
     * config. The arrow resource is decoded again each time an expanded header is bound.
     */
    public void bt_upsideDown(ImageView imageView, Context mContext) {
        Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.arrow_down);
        Matrix matrix = new Matrix();
        // Scaling y by -1 mirrors the image around y=0, which puts it at negative y. Translating
        // down by the height brings it back. For a bitmap 24 pixels tall, row 0 lands at 24 and
        // row 24 at 0.
        matrix.setScale(1, -1);//上下翻转
        matrix.postTranslate(0, mBitmap.getHeight());
        Bitmap updideBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        Canvas canvas = new Canvas(updideBitmap);
        // The new bitmap is filled white before the arrow is drawn, so transparent pixels of the
        // arrow end up white.
        canvas.drawColor(Color.WHITE);
        Paint paintDefault = new Paint();
        paintDefault.setColor(Color.BLACK);
        canvas.drawBitmap(mBitmap, matrix, paintDefault);
        imageView.setImageBitmap(updideBitmap);
    }


    /**
     * Caches a child row's views in its tag.
     */
    class ChildHolder {
        private ImageView ivHead;
        private ImageView ivcall;
        private TextView tvName;
        private TextView tvCompany;
        private TextView tvState;
        private LinearLayout llScore;
        private TextView tvScore;
    }


    public interface OnExpandClickListener {

        public void onclick(int groupPosition, int childPosition, int postion);

    }

    OnExpandClickListener mListener;

    /**
     * Stores the listener in mListener, replacing any earlier one.
     */
    public void setOnChildListener(OnExpandClickListener listener) {
        this.mListener = listener;
    }
}
