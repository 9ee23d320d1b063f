/*
 * Shows contracts; each row has the project name, the start-to-end period, the first contract
 * image and a seal picture chosen by a type flag fixed at construction. Image paths from each
 * entry are prefixed with the service host. When the first image is tapped, the full list is
 * handed to PreViewImgs, opening at index 0. Data arrives through setData without a refresh call.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.ContractListBean;
import com.fentebex.customermanagement.utils.PreViewImgs;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Selects the seal: 2 and 3 load different drawables, while 1 and any other value leave the
     * seal view as the layout defines it.
     */
    private int mContractFlag;
    private List<ContractListBean.DataBean. ListBean> mData;

    public ContractListAdapter(Context context, int type) {
        this.mContext = context;
        this.mContractFlag = type;
    }

    public void setData(List<ContractListBean.DataBean. ListBean> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mData == null) {
            return;
        }
        if (mData.size() == 0) {
            Toast.makeText(BaseApplication.getApplication(), "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvProjectName.setText(mData.get(position).project_name);
        myHolder.mTvProjectData.setText(mData.get(position).start_time + "至" + mData.get(position).end_time);

        final List<ContractListBean.DataBean. ListBean.ImgsBean> imgs = mData.get(position).imgs;
        final List<String> strImgs = new ArrayList<>();
        // imgs must be non-null. Every relative path becomes a full URL so the preview can page
        // through all of them.
        for (int i = 0; i < imgs.size(); i++) {
            String img_url = imgs.get(i).img_url;
            strImgs.add("https://app.example/sale" + img_url);
        }

        // Only the first image is shown in the row; a tap opens the preview at that image with the
        // complete list.
        if (strImgs.size() >= 1) {
            String imgUrl = "https://app.example/sale" + imgs.get(0).img_url;
            // 合同图片
            Glide.with(mContext).load(imgUrl).into(myHolder.mIvContract1);

            myHolder.mIvContract1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to have been built with an Activity context.
                    PreViewImgs preViewImgs = PreViewImgs.getInstance(strImgs, 0, (Activity) mContext);
                    preViewImgs.preImgs();
                }
            });
        } else {
            // Loading null clears any image left on a recycled row, and removing the listener
            // keeps an empty row from opening a stale preview.
            Glide.with(mContext).load((String) null).into(myHolder.mIvContract1);
            myHolder.mIvContract1.setOnClickListener(null);
        }
        // The flag is the same for every row, so each row gets the same seal.
        switch (mContractFlag) {
            case 1:
                break;
            case 2:
                // 印章
                Glide.with(mContext).load(R.drawable.yinz).into(myHolder.mIvSeal);
                break;
            case 3:
                // 印章
                Glide.with(mContext).load(R.drawable.yinzc).into(myHolder.mIvSeal);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView mTvProjectName;
        private final TextView mTvProjectData;
        private final ImageView mIvContract1;
        private final ImageView mIvSeal;

        public MyHolder(View itemView) {
            super(itemView);
            mIvContract1 = (ImageView) itemView.findViewById(R.id.iv_contract1);
            mTvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
            mTvProjectData = (TextView) itemView.findViewById(R.id.tv_project_data);
            mIvSeal = (ImageView) itemView.findViewById(R.id.iv_seal);
        }
    }
}
