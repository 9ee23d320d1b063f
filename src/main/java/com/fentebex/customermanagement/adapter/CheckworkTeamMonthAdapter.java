/*
 * Shows one monthly attendance summary row per ListBean: the employee's name, team and position,
 * avatar, one count per attendance field, and a combined total. setData only swaps the list
 * reference, so the caller must trigger the refresh. Taps pass the row's bean to the
 * ClickItemListener registered through setOnClickItemListener.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CheckWorkMonthCountBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class CheckworkTeamMonthAdapter extends RecyclerView.Adapter<CheckworkTeamMonthAdapter.MyHolder> {

    private Activity activity;
    private List<CheckWorkMonthCountBean.DataBean.ListBean> mList;

    public CheckworkTeamMonthAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old text until the
     * caller refreshes the adapter. A null list gives zero rows.
     */
    public void setData(List<CheckWorkMonthCountBean.DataBean.ListBean> list) {
        mList = list;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkwork_team_month, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final CheckWorkMonthCountBean.DataBean.ListBean listBean = mList.get(position);
        holder.tvName.setText(listBean.employee_name);
        // The total is neiqin + waiqin + buka. Java evaluates + left to right, so numeric counts
        // are summed before the trailing empty string turns the result into text; for example, 3,
        // 2 and 1 give "6", not "321".
        holder.tvChuqin.setText(listBean.neiqin+listBean.waiqin+listBean.buka+"");
        // Appending "" passes text to setText; if the count were passed as a bare int, setText
        // would read it as a string resource id.
        holder.tvNeiqin.setText(listBean.neiqin+"");

        holder.tvWaiqin.setText(listBean.waiqin+"");
        holder.tvChidao.setText(listBean.chidao_ci+"");
        holder.tvZaotui.setText(listBean.zaotui+"");
        holder.tvQingjia.setText(listBean.qingjia+"");
        holder.tvBuka.setText(listBean.buka+"");
        holder.tvKuagngong.setText(listBean.kuanggong+"");


        // The avatar URL is a fixed host prefix plus head_img; a failed load shows
        // R.drawable.reny, and the image is cropped to a circle.
        GlideApp.with(activity).load("https://www.app-host.example/sale" + listBean.head_img).error(R.drawable.reny).circleCrop().into(holder.ivHead);
        holder.tvDepart.setText(listBean.team_name + " / " + listBean.position);
        // The listener captures this row's bean, so a tap reports the item bound last, even after
        // the holder has been reused.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItemListener != null) {
                    clickItemListener.onClickItemListener(listBean);
                }

            }
        });

    }

    public interface ClickItemListener {
        void onClickItemListener(CheckWorkMonthCountBean.DataBean.ListBean bean);
    }

    private ClickItemListener clickItemListener;

    public void setOnClickItemListener(ClickItemListener listener) {
        clickItemListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from running, so it can index mList
        // without a null check.
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvName,tvChuqin,tvNeiqin,tvWaiqin,tvChidao,tvZaotui,tvQingjia,tvBuka,tvKuagngong;
        private ImageView ivHead;
        private TextView tvDepart;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvChuqin = (TextView) itemView.findViewById(R.id.tv_chuqin);
            tvNeiqin = (TextView) itemView.findViewById(R.id.tv_neiqin);
            tvWaiqin = (TextView) itemView.findViewById(R.id.tv_waiqin);
            tvChidao = (TextView) itemView.findViewById(R.id.tv_chidao);
            tvZaotui = (TextView) itemView.findViewById(R.id.tv_zaotui);
            tvQingjia = (TextView) itemView.findViewById(R.id.tv_qingjia);
            tvBuka = (TextView) itemView.findViewById(R.id.tv_buka);
            tvKuagngong = (TextView) itemView.findViewById(R.id.tv_kuagngong);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvDepart = (TextView) itemView.findViewById(R.id.tv_depart);
        }
    }

}
