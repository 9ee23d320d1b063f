/*
 * Shows team menu entries as icon-and-subtitle cells and reports taps to a listener registered
 * with setSaveData. A tap passes whether the cell is a team entry, its sub_id and its subtitle
 * through SaveData.choosedData; with no listener set, taps do nothing.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.DataBean.ListBean> mList;
    private Activity mActivity;
    private Intent intent;
    private SaveData saveData;
    /**
     * Recomputed on each tap before being passed on, so it only holds the result of the last tap.
     */
    private boolean isTeam;
    public void setData(List<HomeBean.DataBean.ListBean> list) {
        mList = list;
    }

    public HomeTeamAdapter(Activity activity) {
        mActivity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.mTvName.setText(mList.get(i).subTitle);
        // The icon path is appended to the fixed base URL.
        Glide.with(mActivity).load("https://app.example/sale" + mList.get(i).icon).into(myHolder.mIvHome);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (saveData != null) {
                    // the last item is not a team entry
                    if (i==mList.size()-1){
                        isTeam=false;
                    }else {
                        isTeam=true;
                    }
                    saveData.choosedData(isTeam,mList.get(i).sub_id,mList.get(i).subTitle);
                }
            }
        });
    }
    public void setSaveData(SaveData saveData) {
        this.saveData = saveData;
    }

    /**
     * Implemented by the host to receive the chosen entry; passing null to setSaveData turns taps
     * into no-ops.
     */
    public interface SaveData {
        void choosedData(boolean isTeam,int sub_id,String title);
    }

    @Override
    public int getItemCount() {
        return  mList == null ? 0 : mList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHome;
        private TextView mTvName;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHome = itemView.findViewById(R.id.iv_home);
            mTvName = itemView.findViewById(R.id.tv_name);

        }
    }
}
