/*
 * Shows a paged list of newly added customers for a chosen period (today, this week or this
 * month), with per-grade counts and a pie chart, filtered by search text, customer grade, region
 * and team. initView reads the fragment arguments and sets up the lists, the RecyclerView and the
 * pull-to-refresh layout, then starts both the grade-type request through CustomTypePresent and
 * the first list request. Every filter change, pull-down or load-more writes to shared fields
 * (page, customName, customeRank, strRegion, teamId, timeType) and calls connectNet. connectNet
 * sends all of those fields in one request and merges the reply into listData. The presenter
 * returns grade labels and codes through updaUi, and getRegion fills the region choices the first
 * time that popup opens.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CustomNewAddAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.CustomTypeContract;
import com.fentebex.customermanagement.model.CustomNewAddBean;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CustomTypePresent;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 今天新增客户；本周；本月；
 */
public class CustomNewAddFragment extends BaseVfourFragment implements CustomTypeContract.IView{

    @BindView(R.id.titleTv_title)
     TextView titleTvTitle;
    @BindView(R.id.ib_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_search_tv)
     TextView tvSearchTv;
    @BindView(R.id.type)
     TextView tvType;
    @BindView(R.id.rl_type)
     RelativeLayout rlType;
    @BindView(R.id.tv_region)
     TextView tvRegion;
    @BindView(R.id.rl_region)
     RelativeLayout rlRegion;
    @BindView(R.id.tv_depart)
     TextView tvDepart;
    @BindView(R.id.rl_depart)
     RelativeLayout rlDepart;
    @BindView(R.id.tv_custom_a)
     TextView tvCustomA;
    @BindView(R.id.tv_custom_b)
     TextView tvCustomB;
    @BindView(R.id.tv_custom_c)
     TextView tvCustomC;
    @BindView(R.id.tv_custom_d)
     TextView tvCustomD;
    @BindView(R.id.tv_custom_e)
     TextView tvCustomE;
    @BindView(R.id.tv_custom_z)
     TextView tvCustomZ;
    @BindView(R.id.ll)
     LinearLayout ll;
    @BindView(R.id.chart2)
    PieChart chart2;
    @BindView(R.id.rv)
     RecyclerView rv;
    @BindView(R.id.rf)
     TwinklingRefreshLayout rf;
    @BindView(R.id.line)
     View line;
    @BindView(R.id.rl_pie)
     RelativeLayout rlPie;
    @BindView(R.id.iv_isClear)
    ImageView ivIsClear;
    private CustomNewAddAdapter adapter;
    /**
     * Set from the "isTeam" argument and used only to derive type.
     */
    private boolean isTeam;
    /**
     * One-based page last requested. Load-more increments it, every filter change resets it to 1,
     * and a failed load-more steps it back.
     */
    private int page=1;
    /**
     * Page count from the last successful reply; load-more stops once page reaches it.
     */
    private int totalPage=1;
    /**
     * Search text sent with every list request; null until the user types.
     */
    private String customName;
    /**
     * When true, the next successful response replaces listData instead of appending. Each success
     * and every page-1 request set it to true, and only load-more clears it, so refresh and filter
     * changes replace the list. The first load appends to an empty list, which gives the same result.
     */
    private boolean isClear;
    /**
     * Grade code picked in the type popup, taken from customTypeValue at the chosen index; null
     * until a grade is chosen.
     */
    private String customeRank;
    private String strRegion;
    private String employeeId;
    /**
     * Rows from every page loaded so far, handed to the adapter after each successful reply.
     */
    List<CustomNewAddBean.DataBean.PageBean.ListBean> listData;
    /**
     * Team sent with the list and region requests; it comes from the arguments or is replaced by
     * the id returned to onActivityResult.
     */
    private int teamId;
    /**
     * 1 in team view and 0 otherwise; it is sent only with the region request.
     */
    private int type;

    /**
     * Grade labels shown in the type popup; customTypeValue holds the code for the label at the
     * same index.
     */
    private List<String> customType;
    private List<String> customTypeValue;
    /**
     * Region names for the region popup, appended by getRegion.
     */
    private List<String> listRegion;
    private List<String> listTime;
    /**
     * Period sent with the list request: 1 today, 2 this week, 3 this month, which is the listTime
     * index plus one.
     */
    private int timeType=1;

    /**
     * Each popup is created on its first tap and reused after that.
     */
    private MyPopupWindow memberPopWindow;
    private CustomTypePresent mCustomTypePresent;
    /**
     * Current list request, kept so that a newer request can dispose it before its reply arrives.
     */
    private Disposable listDisposable;
    private MyPopupWindow regionPopWindow;
    private MyPopupWindow timePopWindow;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_new_add;
    }
    /**
     * Arguments are read before any request because the first connectNet at the end sends
     * employeeId, teamId and timeType.
     */
    @Override
    public void initView(View view) {
        titleTvTitle.setText("今天新增客户");
        Bundle bundle = getArguments();
        if (bundle!=null){
            isTeam = bundle.getBoolean("isTeam",false);
            if (isTeam){
                type = 1;
            }else{
                type = 0;
            }
            // Missing keys fall back to the logged-in user's employee and team from userInfo.
            employeeId = bundle.getString("employeId",userInfo.getEmployee_id()+"");
            teamId = bundle.getInt("teamId",userInfo.getTeam_id());
            timeType = bundle.getInt("timeType");
        }

        // The title follows the requested period: 1 is today and 2 is this week.
        if (timeType==1){
            titleTvTitle.setText("今天新增客户");
        }else  if (timeType==2){
            titleTvTitle.setText("本周新增客户");
        }




        mCustomTypePresent = new CustomTypePresent(this);

        customType = new ArrayList<>();
        customTypeValue = new ArrayList<>();
        listRegion = new ArrayList<>();
        listData = new ArrayList<>();




        listTime = new ArrayList<>();
        listTime.add("今天");
        listTime.add("本周");
        listTime.add("本月");



        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CustomNewAddAdapter(getActivity());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);


        ProgressLayout headerView = new ProgressLayout(getActivity());
        rf.setHeaderView(headerView);
        rf.setFloatRefresh(true);
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down restarts at page 1, which makes connectNet replace the list. Grade
                // labels are requested again only if the earlier request left them empty.
                page = 1;
                connectNet();
                if (customType.size()==0||customTypeValue.size()==0){
                    mCustomTypePresent.doUrlRequest();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3 and page 3, a "no more data" toast is shown and the
                // spinner stops without a request.
                if (page>=totalPage){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                    return;
                }
                // Cleared so the next page is appended, and so a failure can undo the page
                // increment.
                isClear = false;
                page++;
                connectNet();
            }
        });

        tvSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke sends a fresh page-1 request. connectNet disposes the previous
                // one, so only the reply for the latest text reaches the list.
                customName = s.toString();
                page = 1;
                connectNet();

                // While text is present the pie panel is hidden and the clear icon is shown; empty
                // text reverses this.
                if (TextUtils.isEmpty(s)){
                    rlPie.setVisibility(View.VISIBLE);
                    ivIsClear.setVisibility(View.GONE);
                }else{
                    rlPie.setVisibility(View.GONE);
                    ivIsClear.setVisibility(View.VISIBLE);
                }



            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The grade labels and the first page are requested at the same time and arrive
        // independently.
        mCustomTypePresent.doUrlRequest();
        connectNet();


    }

    /**
     * Five views are wired to this handler, and the view id picks the action.
     */
    @OnClick({R.id.rl_type,R.id.ib_title_back,R.id.rl_region,R.id.rl_depart,R.id.iv_isClear})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ib_title_back:
                getActivity().finish();
                break;
            case R.id.rl_type:

                // If the labels have not arrived, they are requested again, but the popup still
                // opens at once with whatever the list holds now.
                if (customType.size()==0||customTypeValue.size()==0){
                    mCustomTypePresent.doUrlRequest();
                }

                if (memberPopWindow==null){
                    memberPopWindow = new MyPopupWindow(getActivity(), line, customType, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int i) {
                            Toast.makeText(BaseApplication.getApplication(), customType.get(i), Toast.LENGTH_SHORT).show();
                            tvType.setText(customType.get(i));
                            // The label and the code share index i, so customTypeValue must be
                            // filled in the same order as customType.
                            customeRank = customTypeValue.get(i);
                            page = 1;
                            connectNet();
                        }

                    });
                }
                memberPopWindow.showAsDropDown(line);
                break;
            case R.id.rl_region:
                if (regionPopWindow==null){
                    // Region names are fetched only when the popup is first built and the list is
                    // still empty.
                    if (listRegion.size()==0){
                        getRegion();
                    }
                    regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int i) {
                            tvRegion.setText(listRegion.get(i));
                            strRegion = listRegion.get(i);
                            page = 1;
                            connectNet();
                        }

                    });
                    regionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                regionPopWindow.showAsDropDown(line);
                break;
            case R.id.rl_depart:
                if (timePopWindow==null){
                    timePopWindow = new MyPopupWindow(getActivity(), line, listTime, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int i) {
                            // Indexes 0, 1 and 2 select the today, week and month titles. timeType
                            // becomes i + 1, so picking the month entry (i = 2) sends 3.
                            if (i==0){
                                titleTvTitle.setText("今天新增客户");
                            }else if (i==1){
                                titleTvTitle.setText("本周新增客户");
                            } else if (i==2){
                                titleTvTitle.setText("本月新增客户");
                            }


                            tvDepart.setText(listTime.get(i));
                            timeType = i + 1;
                            page = 1;
                            connectNet();
                        }
                    });
                }
                timePopWindow.showAsDropDown(line);

                break;
            case R.id.iv_isClear:
                // Setting empty text fires onTextChanged, which clears the search, reloads page 1
                // and shows the pie panel again.
                tvSearchTv.setText("");
                break;
        }
    }

    /**
     * Sends the list request with every current filter field and handles the reply on the main
     * thread.
     */
    private void connectNet() {
        if (page == 1)
            isClear = true;
        // Disposing ends the earlier subscription, so a slower earlier reply cannot overwrite
        // results for newer filters.
        if (listDisposable != null)
            listDisposable.dispose();
        listDisposable = NetworkRequest.getNetworkApi().getCustomNewAddBean(
                teamId,
                customName,
                customeRank,
                strRegion,
                employeeId,
                page,
                timeType

        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomNewAddBean>() {
                    @Override
                    public void accept(CustomNewAddBean customNewAddBean) throws Exception {
                        // A non-zero code shows the server message if there is one and stops both
                        // spinners. The list, counts and totalPage stay as they were.
                        if (customNewAddBean.code!=0){
                            if (customNewAddBean.msg!=null){
                                ToastUtil.showToast(customNewAddBean.msg);
                            }
                            rf.finishRefreshing();
                            rf.finishLoadmore();
                            return;
                        }
                        CustomNewAddBean.DataBean.CountBean count = customNewAddBean.data.count;
                        // Inside this callback this local named page hides the page field; only
                        // totalPage is taken from it.
                        CustomNewAddBean.DataBean.PageBean page = customNewAddBean.data.page;
                        totalPage = page.totalPage;
                        List<CustomNewAddBean.DataBean.PageBean.ListBean> list = page.list;
                        if(isClear){
                            listData.clear();
                        }

                        isClear = true;
                        listData.addAll(list);

                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();

                        // The grade counts A to E and weizhi_sum go to the text views and the
                        // chart. They are replaced on every successful reply, including load-more.
                        tvCustomA.setText(count.A_sum+"");
                        tvCustomB.setText(count.B_sum+"");
                        tvCustomC.setText(count.C_sum+"");
                        tvCustomD.setText(count.D_sum+"");
                        tvCustomE.setText(count.E_sum+"");
                        tvCustomZ.setText(count.weizhi_sum+"");

                        new PieChartInitUtil(chart2,count.A_sum,count.B_sum,count.C_sum,count.D_sum,count.E_sum,count.weizhi_sum);



                        // Both spinners are stopped because either a pull gesture or a filter
                        // change may have started the request.
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        ToastUtil.showToast("获取数据失败");
                        // A failed load-more (isClear false) undoes the increment. For example, if
                        // the request for page 3 fails, page goes back to 2, and the next
                        // load-more asks for 3 again.
                        if (!isClear){
                            page--;
                            isClear = true;
                        }
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                });
        // The current request is also stored in the inherited disposable field.
        disposable = listDisposable;
    }

    /**
     * Fetches region names for employeeId, teamId and type and appends them to listRegion.
     */
    private void getRegion() {

        disposable =  NetworkRequest.getNetworkApi().getRegion(employeeId,""+teamId,type) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        if (region.code!=0){
                            if (region.msg!=null){
                                ToastUtil.showToast(region.msg);
                            }
                            // Dropping the popup makes the next tap on the region row build it
                            // again and fetch again.
                            regionPopWindow = null;
                            return;
                        }
                        List<Region.DataBean> data = region.data;
                        // Appends without clearing; the only caller runs while listRegion is
                        // empty.
                        for (int i=0;i<data.size();i++){
                            listRegion.add(data.get(i).region);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("地区信息获取失败");
                        // Same reset as the error-code path, so a failed fetch is retried on the
                        // next tap.
                        regionPopWindow = null;
                    }
                });

    }

    @Override
    public void UrlRequestFail() {

    }

    /**
     * Presenter callback with grade labels and their codes. The type popup reads both lists at the
     * same index, so they must match in length and order.
     */
    @Override
    public void updaUi(List<String> customType, List<String> customTypeValue) {
        // Replaces the list contents in place, so any object holding these lists sees the new
        // values.
        this.customType.clear();
        this.customType.addAll(customType);
        this.customTypeValue.clear();
        this.customTypeValue.addAll(customTypeValue);
    }

    /**
     * The argument keys must match what initView reads, including the spelling "employeId".
     */
    public static CustomNewAddFragment getInstance(int teamId, boolean isTeam, String employeId, int timeType){
        CustomNewAddFragment customNewAddFragment = new CustomNewAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId",teamId);
        bundle.putInt("timeType",timeType);
        bundle.putString("employeId",employeId);
        bundle.putBoolean("isTeam",isTeam);
        customNewAddFragment.setArguments(bundle);
        return customNewAddFragment;

    }




    /**
     * Result code 11 carries a team id (0 if absent) and a name. The team filter is replaced, the
     * name goes into tvDepart (the same text view the period popup writes to), and the list
     * reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without result data nothing changes.
        if (data==null){
            return;
        }
        if (resultCode==11){
            int heigherId = data.getIntExtra("heigher_id",0);
            teamId = heigherId;
            String heigherName = data.getStringExtra("heigher_name");
            tvDepart.setText(heigherName);
            page = 1;
            connectNet();

        }

    }
}
