/*
 * Shows how many tasks each company in the group has in each state, plus an enterprise-wide total,
 * for the enterprise of userInfo. initView sets up a vertical list with RowAdapter and then calls
 * getData once. getData raises the waiting dialog, runs getGroupMission on an IO thread and
 * handles the reply on the main thread. A reply with code 0 fills the total label and hands its
 * list to the adapter; any other code, or a failure, only shows a toast. Tapping a row opens
 * OneStageNavigationActivity for that company.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.GroupMissionResult;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 集团任务管理: task counts per company of the group (apptask/getTaskGroupIndex). Tapping a company
 * opens its task list.
 */
public class GroupMissionActivity extends BaseFragmentActivity {

    /**
     * The rows live in the adapter's own list field; getData replaces that reference whole and
     * then calls notifyDataSetChanged, so nothing from an earlier reply is merged or kept.
     */
    RowAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_mission;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("集团任务管理");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RowAdapter();
        recyclerView.setAdapter(adapter);

        // The fetch starts only after the adapter is attached, so the reply always has a list to
        // land in.
        getData();
    }

    private void getData() {
        // Without userInfo no request is made and no dialog appears; the list stays null and
        // getItemCount reports zero rows.
        if (userInfo != null) {
            // The dialog is created on the first call and later only re-shown if it is hidden, so
            // repeated fetches never open a second one.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi().getGroupMission(userInfo.getEnterprise_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GroupMissionResult>() {
                        @Override
                        public void accept(GroupMissionResult result) throws Exception {
                            // Both callbacks cancel the dialog first, so it closes whether the
                            // reply succeeds, carries an error code or fails outright.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            if (result.code == 0) {
                                ((TextView) findViewById(R.id.tv_sum)).setText("企业总任务数：" + result.data.enterprise_sum);
                                adapter.list = result.data.list;
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(GroupMissionActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(GroupMissionActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * One row per company: its name and its counts. Tapping a row opens that company's own screen.
     */
    class RowAdapter extends RecyclerView.Adapter<RowAdapter.MyHolder> {
        List<GroupMissionResult.ListBean> list;

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            final GroupMissionResult.ListBean bean = list.get(position);
            holder.mTvCompanyName.setText(bean.team_name);
            // Counts follow a fixed order: in progress, done, cancelled, total. listcount values
            // 3, 5, 1 and 9 give 进行中3 已完成5 已取消1 共9. listcount must be present on every row.
            holder.mTvCustomNum.setText("进行中" + bean.listcount.jinxing_sum + " 已完成" + bean.listcount.wancheng_sum + " 已取消" + bean.listcount.quxiao_sum + " 共" + bean.listcount.sum);
            holder.mColorLabel.setBackgroundColor(Color.parseColor("#FF7723"));
            // A fresh listener is set on every bind and replaces the one a recycled holder
            // carried, so a tap always uses the bean of the row now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GroupMissionActivity.this, OneStageNavigationActivity.class);
                    intent.putExtra("type", 13);
                    intent.putExtra("enterpriseId", bean.team_id);
                    intent.putExtra("enterpriseName", bean.team_name);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Until the first successful reply the list is null, so no rows exist and
            // onBindViewHolder is never reached with a null list.
            return list == null ? 0 : list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            View mColorLabel;
            TextView mTvCompanyName;
            TextView mTvCustomNum;

            MyHolder(View itemView) {
                super(itemView);
                mColorLabel = itemView.findViewById(R.id.color_label);
                mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
                mTvCustomNum = itemView.findViewById(R.id.tv_custom_num);
            }
        }
    }
}
