/*
 * Dialog that lists the make-up class periods given to its builder and marks the one whose
 * sclass_id matches the given class id. It hands the tapped entry to the dialog result listener,
 * then closes. The builder collects the list and the id, and newInstance copies them into the
 * fragment arguments beside the base builder's bundle. setView reads them back when the view is
 * built. Each row shows a period's start and end date, and the bean's selected flag drives the
 * selected state of both the text and the check image.
 */
package com.jalvavik.xzh.student.home.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialogFragment extends NewBaseDialogFragment {

    /**
     * Configure the returned builder; its build() creates the fragment through newInstance.
     */
    public static TimeSelectDialogFragment.Builder newBuilder() {
        return new TimeSelectDialogFragment.Builder();
    }

    private RequestManager mImageLoader;


    /**
     * Collects the class id and the period list until build() turns them into fragment arguments.
     */
    public static class Builder extends NewBaseDialogFragment.Builder<TimeSelectDialogFragment.Builder, TimeSelectDialogFragment> {
        private String sclass_id;
        private List<SmallClassBean> classBeans;

        public TimeSelectDialogFragment.Builder setClassId(String sclass_id) {
            this.sclass_id = sclass_id;
            return this;
        }

        public String getClassId() {
            return sclass_id;
        }

        /**
         * Must be given an ArrayList, because newInstance casts the list to ArrayList to put it in
         * the bundle; any other List type fails there with a ClassCastException.
         */
        public TimeSelectDialogFragment.Builder setSmallClassBean(List<SmallClassBean> classBeans) {
            this.classBeans = classBeans;
            return this;
        }

        public List<SmallClassBean> getClassBeans() {
            return classBeans;
        }


        @Override
        public TimeSelectDialogFragment build() {
            return TimeSelectDialogFragment.newInstance(this);
        }

    }

    public static TimeSelectDialogFragment newInstance(Builder builder) {
        TimeSelectDialogFragment fragment = new TimeSelectDialogFragment();
        // Starts from the bundle the base class builds from the builder, then adds this dialog's
        // two entries under the keys setView reads.
        Bundle args = getArgumentBundle(builder);
        args.putParcelableArrayList("content", (ArrayList<? extends Parcelable>) builder.getClassBeans());
        args.putString("sclass_id", builder.getClassId());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_zip_code, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tv_title.setText("选择补课时间");
        // Reads back what newInstance stored; the list must be non-null and sclass_id must be set,
        // because both are used below without null checks.
        List<SmallClassBean> data = getArguments().getParcelableArrayList("content");
        String sclass_id = getArguments().getString("sclass_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ZipCodeAdapter zipCodeAdapter = new ZipCodeAdapter(R.layout.item_zip_code);
        zipCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice by id: each row whose sclass_id equals the tapped row's is marked
                // selected and every other row is cleared, so rows sharing an id are all selected
                // together.
                for (SmallClassBean item : zipCodeAdapter.getData()) {
                    if (item.getSclass_id().equals(zipCodeAdapter.getData().get(position).getSclass_id())) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
                // Redraws every row, since any of them may have changed its selected flag.
                zipCodeAdapter.notifyDataSetChanged();
                // The tapped bean goes to the inherited result listener only if one was set; the
                // dialog closes either way.
                if (mDialogResultListener != null) {
                    mDialogResultListener.result(zipCodeAdapter.getData().get(position));
                }
                dismissAllowingStateLoss();
            }
        });
        recyclerView.setAdapter(zipCodeAdapter);
        // Initial selection: with sclass_id "5", only the items whose id is "5" start selected,
        // and if none match, no row appears selected.
        for (SmallClassBean item : data) {
            if (sclass_id.equals(item.getSclass_id())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        // Set after the flags are fixed, so the first bind already shows the current selection.
        zipCodeAdapter.setNewInstance(data);
        return view;
    }


    /**
     * Row adapter for the period list; the only selection state it uses is each bean's own
     * selected flag.
     */
    class ZipCodeAdapter extends BaseQuickAdapter<SmallClassBean, BaseViewHolder> implements LoadMoreModule {

        public ZipCodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmallClassBean item) {
            TextView textView = helper.getView(R.id.tv_city_code);
            ImageView imageView = helper.getView(R.id.iv_select);
            // The check image is always visible; whether it looks checked depends on setSelected
            // below.
            imageView.setVisibility(View.VISIBLE);
            // Start date and end date, each formatted with the pattern yyyy年MM月dd, joined by " -
            // ".
            textView.setText(DateUtil.getStrTime2(item.getKk_date(), "yyyy年MM月dd") + " - " + DateUtil.getStrTime2(item.getJs_date(), "yyyy年MM月dd"));
            textView.setSelected(item.isSelected());
            imageView.setSelected(item.isSelected());
        }
    }
}
