/*
 * Loads the current employee's teams and builds one tab page per team. initView finds the tab
 * strip and pager, then starts the request. On a zero code, each entry of the returned list gives
 * a tab title from its team name and a DailyLogTeamPageFragment2 page for its team id. A non-zero
 * code shows the server message, and a null or empty list leaves the pager without an adapter.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.FragmentAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CheckTeamBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 日常报告团队ViewPager
 */

public class DailyLogTeamPageVpFragment extends BaseVfourFragment {


  private ViewPager mVp;
  private TabLayout mTab;
  private boolean mFirst;

  @Override
  public void initView(View view) {
    mTab = view.findViewById(R.id.tab);
    mVp = view.findViewById(R.id.vp);
    connetNet();

  }


  //请求团队信息
  private void connetNet() {
    // The request runs on the io scheduler and the result is delivered on the main thread, so the
    // callback may touch views; the Disposable goes into the inherited disposable field.
    disposable = NetworkRequest.getNetworkApi()
      .getCheckTeamBean(userInfo.getEmployee_id())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<CheckTeamBean>() {
        @Override
        public void accept(CheckTeamBean checkTeamBean) throws Exception {
          if (checkTeamBean.code != 0) {
            ToastUtil.showToast(checkTeamBean.msg);
            return;
          }
          mFirst = true;
          List<CheckTeamBean.DataBean> data = checkTeamBean.data;

          if (data == null || data.size() == 0)
            return;
          List<Fragment> datas = new ArrayList<>();

          FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());

          // Titles and pages are filled in the same loop, so tab i's title matches page i; with
          // two teams, for example, there are two titles and two pages.
          String[] strings = new String[data.size()];
          for (int i = 0; i < data.size(); i++) {
            strings[i] = data.get(i).team_name;
            datas.add(DailyLogTeamPageFragment2.getInstance(data.get(i).team_id));
          }
          adapter.reset(strings);
          adapter.reset(datas);

          mVp.setAdapter(adapter);
          // A limit equal to the page count keeps every team page alive once created, so switching
          // tabs does not rebuild them.
          mVp.setOffscreenPageLimit(datas.size());
          // Called after setAdapter because TabLayout builds its tabs from the adapter's page
          // titles.
          mTab.setupWithViewPager(mVp);
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
      });
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_daily_log_team_page_vp;
  }
}
