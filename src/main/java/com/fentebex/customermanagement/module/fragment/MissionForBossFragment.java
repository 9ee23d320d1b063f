/*
 * Shows a mission summary for the current user's enterprise. initView sets up a horizontal bar
 * list and a vertical detail list, and then connectNet fetches the data. On success the enterprise
 * name and total go into the header text views, and the same list is handed to both adapters.
 * initView and getLayoutId override BaseVfourFragment, which also supplies userInfo and
 * disposable.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MissionForBossAdapter;
import com.fentebex.customermanagement.adapter.MissionForBossThreeBarAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MissionForBossBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MissionForBossFragment extends BaseVfourFragment {


    TextView tvDepart;
    TextView tvMissionNum;

    RecyclerView rvMissionBar;

    RecyclerView recyclerView;

    private MissionForBossThreeBarAdapter barAdapter;
    private MissionForBossAdapter adapter;

    @Override
    public void initView(View view) {
        barAdapter = new MissionForBossThreeBarAdapter(getActivity());
        // The bar list scrolls horizontally, while the detail list below scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvMissionBar.setLayoutManager(layoutManager);
        rvMissionBar.setAdapter(barAdapter);
        adapter = new MissionForBossAdapter(getActivity());
        LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(ll);
        // The request starts only after both adapters are attached, so the success callback can
        // fill them at once.
        connectNet();
    }

    private void connectNet() {
        // userInfo must be non-null here, because its enterprise id is the request argument; the
        // subscription is kept in the inherited disposable.
        disposable = NetworkRequest.getNetworkApi().getMissionForBossBean(userInfo.getEnterprise_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MissionForBossBean>() {
                    @Override
                    public void accept(MissionForBossBean missionForBossBean) throws Exception {
                        if (missionForBossBean.code == 0) {
                            MissionForBossBean.DataBean dataBean = missionForBossBean.data;
                            tvDepart.setText(dataBean.enterprise_name);
                            // Appending "" passes text to setText, so a numeric total is not read
                            // as a string resource id.
                            tvMissionNum.setText(dataBean.enterprise_sum + "");
                            List<MissionForBossBean.DataBean.ListBean> list = dataBean.list;
                            // Both adapters receive the same list, so the bars and the rows show
                            // the same entries.
                            barAdapter.setData(list);
                            barAdapter.notifyDataSetChanged();
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        } else if (missionForBossBean.msg != null) {
                            ToastUtil.showToast(missionForBossBean.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are ignored, and the views keep whatever they showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_for_boss;
    }


}
