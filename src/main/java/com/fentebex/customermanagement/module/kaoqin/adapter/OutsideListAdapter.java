/*
 * Lists out-of-office requests with a plain RecyclerView adapter. Each row shows the creation
 * time, the out and return times, the employee name, a round head image and a coloured status
 * badge. The list comes from the constructor or from setList, which redraws every row. Rows read
 * the list by position on each bind, so the list's size must not change without a notify. One
 * Intent, built in the constructor, is reused for every tap and opens OutSideDetailActivity for
 * the tapped goout_id.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.OutsideListBean;
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideDetailActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.List;

public class OutsideListAdapter extends RecyclerView.Adapter<OutsideListAdapter.MyHolder> {
    /**
     * The caller's list is held by reference, and a null list counts as empty in getItemCount.
     */
    private List<OutsideListBean.DataBean.ListBean> mList;

    private Activity mActivity;

    /**
     * setList 设置数据并刷新整个列表
     */
    public void setList(List<OutsideListBean.DataBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public OutsideListAdapter( List<OutsideListBean.DataBean.ListBean> mList, Activity mActivity) {
        this.mList = mList;
        this.mActivity = mActivity;
        // The same Intent is used for every click. Each tap overwrites its goout_id extra before
        // starting, so the extra always holds the id of the tapped row.
        mIntent = new Intent(mActivity, OutSideDetailActivity.class);
    }



    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buka_list, viewGroup, false);
        return new MyHolder(view);
    }

    private Intent mIntent;


    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        //设置数据
        final OutsideListBean.DataBean.ListBean listBean = mList.get(i);

        myHolder.tvCrateTime.setText(MyUtils.longFormatTime(listBean.create_date));
        myHolder.tv_buka_time.setText("外出时间："+listBean.start_date);
        myHolder.tv_buka_data.setText("回来时间："+listBean.end_date);
        myHolder.tvName.setText(listBean.employee_name);
        //加载网络头像
        GlideApp.with(mActivity).load("https://www.app-server.example/sale"+listBean.head_img).circleCrop().into(myHolder.ivHead);

        // mutate keeps the recolouring on this row's badge instead of every view that shares the
        // drawable. The cast expects a GradientDrawable background.
        GradientDrawable background = (GradientDrawable) myHolder.tvState.getBackground().mutate();
        // 0 shows 待审批 in the primary colour, 1 shows 已拒绝 in red, and 2 shows 已同意 in green. Other
        // values leave the badge as it was from the row's previous item.
        switch (listBean.status) {
            case 0:
                myHolder.tvState.setText("待审批");
                background.setColor(mActivity.getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                myHolder.tvState.setText("已拒绝");
                background.setColor(mActivity.getResources().getColor(R.color.bgRed));
                break;
            case 2:
                myHolder.tvState.setText("已同意");
                background.setColor(mActivity.getResources().getColor(R.color.green));
                break;

        }

        /**布局设置点击事件*/

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.putExtra("goout_id",listBean.goout_id);
                mActivity.startActivity(mIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Logs the current size on every call, which can happen many times per layout pass.
        if (mList == null){
            Log.d("mListsize","0");

        }else {
            Log.d("mListsize",mList.size()+"");
        }

        // A null list returns 0, so onBindViewHolder is never asked for a row and never touches
        // the null list.
        return mList == null ? 0 : mList.size();

    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode, read by position from the current list. RecyclerView uses
        // these ids only when stable ids are enabled.
        return mList.get(position).hashCode();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivHead;

        private TextView tv_buka_data, tv_buka_time, tvCrateTime, tvName, tvState;

        public MyHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so each later bind writes to the cached
            // references without searching again.
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);

            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tv_buka_data = (TextView) itemView.findViewById(R.id.tv_buka_data);
            tv_buka_time = (TextView) itemView.findViewById(R.id.tv_buka_time);
            tvCrateTime = (TextView) itemView.findViewById(R.id.tv_crate_time);
        }


    }

}
