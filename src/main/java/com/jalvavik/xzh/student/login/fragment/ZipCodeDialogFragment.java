/*
 * Lists zip entries read from a bundled asset and lets the user pick one. The entry whose zip
 * matches the builder's value starts out marked as selected. The asset text is parsed as JSON, and
 * its "data" field is turned into a list of ZipCodeBean items for the adapter. A tap moves the
 * selection to the tapped entry, reports that entry's zip to the dialog result listener and closes
 * the dialog.
 */
package com.jalvavik.xzh.student.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.base.bean.ZipCodeBean;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.utils.AssetsUtils;
import com.jalvavik.xzh.utils.JsonGenericsSerializator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZipCodeDialogFragment extends NewBaseDialogFragment {
    private RequestManager mImageLoader;

    public static ZipCodeDialogFragment.Builder newBuilder() {
        return new ZipCodeDialogFragment.Builder();
    }

    public static ZipCodeDialogFragment newInstance(ZipCodeDialogFragment.Builder builder) {
        ZipCodeDialogFragment fragment = new ZipCodeDialogFragment();
        Bundle bundle = getArgumentBundle(builder);
        bundle.putString("zipCode", builder.getZipCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View setView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_zip_code, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // The current zip, passed in through the builder and used below to mark the matching entry
        // as selected.
        String zipCode = getArguments().getString("zipCode");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ZipCodeAdapter zipCodeAdapter = new ZipCodeAdapter(R.layout.item_zip_code);
        zipCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is matched by zip value, not by position. If two entries share a zip,
                // both end up marked as selected.
                for (ZipCodeBean zipCodeBean : zipCodeAdapter.getData()) {
                    if(zipCodeBean.getZip().equals(zipCodeAdapter.getData().get(position).getZip())) {
                        zipCodeBean.setSelected(true);
                    } else {
                        zipCodeBean.setSelected(false);
                    }
                }

                // The whole list is refreshed, because any row's selected flag may have changed.
                zipCodeAdapter.notifyDataSetChanged();
                if (mDialogResultListener != null) {
                    mDialogResultListener.result(zipCodeAdapter.getData().get(position).getZip());
                }
                // Dismissed after the listener has run, so the listener still sees the fragment
                // attached.
                dismissAllowingStateLoss();
            }
        });
        recyclerView.setAdapter(zipCodeAdapter);
        String fundDateResult = AssetsUtils.getOriginalFundData(getActivity());
        // When the asset read returns null or an empty string, an error toast is shown and the
        // list stays empty.
        if (!TextUtils.isEmpty(fundDateResult)) {
            try {
                JSONObject obj = new JSONObject(fundDateResult);
                // optString returns an empty string when "data" is missing, so what the serializer
                // then returns decides the outcome.
                String data = obj.optString("data");
                //转化成集合
                JsonGenericsSerializator jsonGenericsSerializator = new JsonGenericsSerializator();
                // Uses a Gson TypeToken to keep the generic element type, so the list holds
                // ZipCodeBean objects and not untyped maps.
                List<ZipCodeBean> fundBeanList = (List<ZipCodeBean>) jsonGenericsSerializator.transform(data, new TypeToken<List<ZipCodeBean>>() {
                }.getType());
                // Marks the entry that matches the incoming zip before the list is shown. Every
                // other entry is cleared.
                for (ZipCodeBean zipCodeBean : fundBeanList) {
                    if(zipCode.equals(zipCodeBean.getZip())) {
                        zipCodeBean.setSelected(true);
                    } else {
                        zipCodeBean.setSelected(false);
                    }
                }
                zipCodeAdapter.setNewInstance(fundBeanList);
            } catch (JSONException e) {
                // On malformed JSON the trace is printed and the adapter keeps no data, so the
                // dialog opens with an empty list.
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("数据错误");
        }
        return v;
    }

    /**
     * Binds one text row per entry. Load-more support is mixed in through LoadMoreModule.
     */
    class ZipCodeAdapter extends BaseQuickAdapter<ZipCodeBean, BaseViewHolder> implements LoadMoreModule {
        public ZipCodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ZipCodeBean item) {
            TextView tv_city_code = holder.getView(R.id.tv_city_code);
            // Shows the name, two spaces, a plus sign and the zip. For example, name "A" with zip
            // "1" shows as "A  +1".
            tv_city_code.setText(item.getName() + "  +" + item.getZip());
            // The view's selected state lets selector drawables or colours in the row layout
            // highlight the chosen entry.
            tv_city_code.setSelected(item.isSelected());
        }
    }

    public static class Builder extends NewBaseDialogFragment.Builder<ZipCodeDialogFragment.Builder, ZipCodeDialogFragment> {

        private String zipCode;

        public ZipCodeDialogFragment.Builder setZipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        public String getZipCode() {
            return zipCode;
        }

        @Override
        public ZipCodeDialogFragment build() {
            return ZipCodeDialogFragment.newInstance(this);
        }
    }

}
