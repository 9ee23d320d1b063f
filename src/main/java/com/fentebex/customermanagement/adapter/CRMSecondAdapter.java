/*
 * Fills one CRM grid section: each cell shows a count, a subtitle and an icon, and a tap opens
 * OneStageNavigationActivity with a type chosen from the cell's sub_id. A single Intent created in
 * the constructor is reused by every cell. Each case sets the target class and its extras before
 * starting it, and extras from earlier taps stay on the intent unless a case overwrites or removes
 * them. The user info passed in supplies the employee and enterprise ids and names for those
 * extras.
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
import com.fentebex.customermanagement.model.CRMBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * CRM 首页，RV 中通用 Adapter
 */
public class CRMSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the employee and enterprise fields put on intents; it must be non-null, because
     * the constructor reads the enterprise id from it.
     */
    private UserInfo userInfo;

    /**
     * Replaces the list and redraws every cell; the list is read again on each bind and each click
     * rather than copied.
     */
    public void setData(List<CRMBean.DataBean.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    private List<CRMBean.DataBean.ListBean> mList;
    private Activity mActivity;
    private Intent intent;
    private int mEnterpriseId;

    public CRMSecondAdapter(Activity activity, UserInfo userInfo) {
        mActivity = activity;
        this.userInfo = userInfo;
        this.mEnterpriseId = userInfo.getEnterprise_id();
        // No component is set here; every case calls setClass before starting the activity.
        intent = new Intent();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crm_second, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;

        // Concatenating with "" turns count into a String, so setText receives text.
        myHolder.mTvNum.setText(mList.get(position).count + "");
        myHolder.tv_desc.setText(mList.get(position).subTitle);
        // The icon field is appended to a fixed host prefix to build the load URL.
        Glide.with(mActivity)
                .load("https://img.host.example/sale" + mList.get(position).icon)
                .into(myHolder.mIv);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the sub_id is read from the
                // list when the tap happens.
                int subId = mList.get(position).sub_id;
                switch (subId) {
                    case 45:
                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 1);
                        mActivity.startActivity(intent);
                        break;
                    case 67:
                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 287);
                        mActivity.startActivity(intent);
                        break;
                    // Case 69 below reuses type 286 with employee_id 0 and the enterprise name
                    // instead of this employee's id and name.
                    case 47:
                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 286);
                        intent.putExtra("employee_id", userInfo.getEmployee_id());
                        intent.putExtra("name", userInfo.getEmployee_name());
                        intent.putExtra("enterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;

                    // is_team is removed because the shared intent may still hold it from a case
                    // 70 tap; cases 48 and 70 both open type 249 and differ only by this flag.
                    case 48:
                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 249);
                        intent.removeExtra("is_team");

                        mActivity.startActivity(intent);
                        break;
                    case 69:

                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 286);
                        intent.putExtra("employee_id", 0);
                        intent.putExtra("name", userInfo.getEnterprise_name());
                        intent.putExtra("enterprise_id", userInfo.getEnterprise_id());

                        mActivity.startActivity(intent);
                        break;
                    case 70:
                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 249);
                        intent.putExtra("is_team", true);
                        mActivity.startActivity(intent);
                        break;
                    // Cases 73 and 72 both open type 288, one with the user's employee_id and the
                    // other with 0.
                    case 73:

                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 288);
                        intent.putExtra("employee_id", userInfo.getEmployee_id());
                        mActivity.startActivity(intent);
                        break;
                    case 72:
                        intent.setClass(mActivity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 288);
                        intent.putExtra("employee_id", 0);
                        mActivity.startActivity(intent);
                        break;


                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list before setData yields zero cells.
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvNum;
        private TextView tv_desc;
        private ImageView mIv;

        public MyHolder(View view) {
            super(view);
            mIv = view.findViewById(R.id.iv);
            tv_desc = view.findViewById(R.id.tv_desc);
            mTvNum = view.findViewById(R.id.tv_num);
        }
    }
}
