/*
 * Binds SmallClassBean items into rows of a BaseQuickAdapter list that supports load-more. Each
 * row shows a teacher and product title, the class name, a subtitle joining the city and the date
 * range, a percent, and the product image. Only the first row shows the tv_type header. An item
 * whose state is "not_start" shows a state label and hides its five result entries; any other item
 * hides the label and shows the entries. Tapping the row opens MustDetailActivity, or shows a
 * toast if the class has not started. Each result entry opens ResultDetailActivity with its own
 * kind key and title.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.headmaster.activity.MustDetailActivity;
import com.jalvavik.xzh.headmaster.activity.ResultDetailActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<SmallClassBean, BaseViewHolder>
        implements LoadMoreModule {
    private Context context;

    public MeAdapter(int layoutResId, List<SmallClassBean> data, Context context) {
        super(layoutResId, data);
        // The context is used to start activities, read drawables and load images.
        this.context = context;
        // tv_photo gets no click listener in convert. Its clicks go through the library's
        // child-click callback, using the id registered here.
        addChildClickViewIds(R.id.tv_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallClassBean item) {

        // A null item leaves the row unbound.
        if (item==null)
            return;

        // The position is found by looking the item up in the adapter's data, not taken from the
        // holder. It decides whether this row carries the header.
        int position=getItemPosition(item);

        TextView tv_exam = helper.getView(R.id.tv_exam);
        TextView tv_homework = helper.getView(R.id.tv_homework);
        TextView tv_transform = helper.getView(R.id.tv_transform);
        TextView tv_plan = helper.getView(R.id.tv_plan);
        TextView tv_photo = helper.getView(R.id.tv_photo);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        LinearLayout tv_statisfy = helper.getView(R.id.tv_statisfy);
        ConstraintLayout cl_item = helper.getView(R.id.cl_item);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_sub = helper.getView(R.id.tv_sub);
        TextView tv_tsub = helper.getView(R.id.tv_position);
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_state = helper.getView(R.id.tv_state);


        // A null or empty percent shows "/". Otherwise the value gets a percent sign, so "80"
        // reads "80%".
        if (item.getPercent()!=null&&!item.getPercent().isEmpty()){
            tv_percent.setText(item.getPercent()+"%");
        }else {
            tv_percent.setText("/");
        }

        // Both branches set visibility because holders are recycled. A reused first-row view must
        // hide the header again.
        if (position==0){
            tv_type.setVisibility(View.VISIBLE);
        }else {
            tv_type.setVisibility(View.GONE);
        }

        // Every view touched here is set in both branches, so a recycled row never keeps the
        // visibility from its previous item.
        if ("not_start".equals(item.getState())){
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("未开课");
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
            tv_exam.setVisibility(View.GONE);
            tv_transform.setVisibility(View.GONE);
            tv_homework.setVisibility(View.GONE);
            tv_photo.setVisibility(View.GONE);
            tv_plan.setVisibility(View.GONE);
            tv_statisfy.setVisibility(View.GONE);

        }else {
            tv_state.setVisibility(View.GONE);
            tv_exam.setVisibility(View.VISIBLE);
            tv_transform.setVisibility(View.VISIBLE);
            tv_homework.setVisibility(View.VISIBLE);
            tv_photo.setVisibility(View.VISIBLE);
            tv_plan.setVisibility(View.VISIBLE);
            tv_statisfy.setVisibility(View.VISIBLE);

        }

        // The title reads as the teacher name, " | ", then the product name after
        // StringUtils.getTitle.
        tv_title.setText(item.getTeacher_name() + " | " + StringUtils.getTitle(item.getProduct_name()));
        tv_sub.setText(item.getSclass_name());

        // province builds the subtitle. It starts as the city name, or empty if the city is blank,
        // and then gets the date part.
        String province="";
        if (!StringUtils.isTrimEmpty(item.getCity_name())) {
            province = item.getCity_name();
        }
        // A date range is shown only when both dates are non-zero. The start uses DateUtil's
        // format for a null pattern and the end uses "MM.dd", giving city " | " start "-" end. If
        // either date is 0, a placeholder is used instead; when there is a city, it is appended
        // after " | - ".
        if (0L!=item.getKk_date() && 0L!=item.getJs_date()){
            if (province.isEmpty()){
                province=DateUtil.getStrTime2(item.getKk_date(),null)+"-"+
                        DateUtil.getStrTime2(item.getJs_date(),"MM.dd");
            }else {
                province+=" | "+DateUtil.getStrTime2(item.getKk_date(),null)+"-"+
                        DateUtil.getStrTime2(item.getJs_date(),"MM.dd");
            }
        }else {
            if (province.isEmpty()){
                province="时间待定";
            }else {
                province+=" | "+"- 时间待定";
            }
        }

        tv_tsub.setText(province);

        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is checked when the tap happens. A not-started class gets a toast
                // instead of opening MustDetailActivity.
                if (!"not_start".equals(item.getState())){
                    MustDetailActivity.start(context,item.getId());
                }else {
                    ToastUtils.showShort("还未开课");
                }
            }
        });

        // The five result entries share the same call and differ only in the key and title they
        // pass: exam, exercise, transition, plan and survey. For a not-started item they are
        // hidden, so they cannot be tapped.
        tv_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultDetailActivity.start(context,"exam",item.getId(),"考试");
            }
        });

        tv_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultDetailActivity.start(context,"exercise",item.getId(),"作业");
            }
        });

        tv_transform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultDetailActivity.start(context,"transition",item.getId(),"转训");
            }
        });

        tv_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultDetailActivity.start(context,"plan",item.getId(),"方案");
            }
        });

        tv_statisfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultDetailActivity.start(context,"survey",item.getId(),"满意度");
            }
        });

        // The product image is loaded through originImage, while the other adapters use headImage.
        GlideImageLoadManager.originImage(context,item.getProduct_image(),iv_head);

    }

}
