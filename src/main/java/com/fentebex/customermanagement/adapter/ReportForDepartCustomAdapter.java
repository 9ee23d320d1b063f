/*
 * Lists teams, each with a color swatch, the team name, a customer count taken from list and a
 * second count taken from last_list at the same position. setData takes both lists together, and
 * getItemCount follows list alone. last_list therefore has to hold at least as many entries,
 * paired by position, or binding throws. Rows of teams other than the constructor's teamId get a
 * tap handler that builds a navigation Intent for that team.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ReportForDepartBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class ReportForDepartCustomAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ReportForDepartBean.DataBean.GroupCustomerBean.LastListBean> last_list;
    private List<ReportForDepartBean.DataBean.GroupCustomerBean.ListBeanX> list;
    /**
     * Swatch colors for Color.parseColor, in #RRGGBB or #AARRGGBB form. Their order decides which
     * row gets which color.
     */
    private String[] color={"#ff5e0e","#8bff0e","#FF0E2EFF","#FFFF0EDB","#FFFF0E32","#FF9BFF0E",
            "#FF090A35","#FF3A976F","#FFCEFA09","#FF09FAEA",
            "#FF39AFF0","#FF714E6D","#FFCFF2C5"};
    private int teamId;
    public ReportForDepartCustomAdapter(Activity activity,int teamId) {
        this.activity = activity;
        this.teamId=teamId;
    }

    public void setData(List<ReportForDepartBean.DataBean.GroupCustomerBean.LastListBean> last_list,
                        List<ReportForDepartBean.DataBean.GroupCustomerBean.ListBeanX> list){
        this.last_list=last_list;
       this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_report_custom, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder= (MyHolder) holder;
        // colors repeat when there are more rows than colors
        myHolder.mIv.setBackgroundColor(Color.parseColor(color[position % color.length]));
        myHolder.mTvCompanyNameCustom.setText(list.get(position).team_name);
        // The value is held as a double and cast to int for display, so a count of 12 shows as
        // "12" rather than "12.0".
        double customer_sum=list.get(position).customer_sum;
        myHolder.mTvCustomNum.setText((int) customer_sum+"");
        // Read from last_list by the same position as list, which is why the two lists must line
        // up.
        myHolder.mTvCustomNewAdd.setText(last_list.get(position).customer_sum+"");
        final int team_id=list.get(position).team_id;
        // The braceless if covers only the setOnClickListener call. Only rows of teams other than
        // teamId get a listener here.
        if (team_id!=teamId)
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds an Intent for OneStageNavigationActivity carrying type 119, the row's
                // team id and isTeam set to true.
                Intent intent=new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 119);
                intent.putExtra("teamId",team_id);
                intent.putExtra("isTeam",true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * mIv is kept as a plain View because only its background color is set.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvCompanyNameCustom;
        private View mIv;
        private TextView mTvCustomNum;
        private TextView mTvCustomNewAdd;
        public MyHolder(View itemView) {
            super(itemView);
            mTvCompanyNameCustom = (TextView) itemView.findViewById(R.id.tv_company_name_custom);
            mIv = itemView.findViewById(R.id.iv);
            mTvCustomNum = (TextView) itemView.findViewById(R.id.tv_custom_num);
            mTvCustomNewAdd = (TextView) itemView.findViewById(R.id.tv_custom_new_add);

        }
    }
}
