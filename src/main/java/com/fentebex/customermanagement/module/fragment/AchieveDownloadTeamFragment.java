/*
 * Shows a paged table of achievement records for a team or a chosen member over a year or month
 * range, with the total sum and rank, and lets the user download the matching spreadsheet, open
 * it, or delete it. initView binds the views, then initData sets defaults from the current month
 * and runs the first fetch. Year and month picks, member picks returned to onActivityResult, and
 * refresh or load-more all rewrite the shared range, page and id fields before calling connectNet.
 * A download takes two requests: getdFileUrl gets a relative path, then downLoadFile fetches the
 * bytes for writeResponseBodyToDisk to save into `file`, and showImg then switches the icons to
 * match whether that file exists.
 */
package com.fentebex.customermanagement.module.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AchieveDownloadTableAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.AchievePersonBean;
import com.fentebex.customermanagement.model.DownloadAchieveBean;
import com.fentebex.customermanagement.model.YearBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.OpenFileUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class AchieveDownloadTeamFragment extends BaseVfourFragment implements View.OnClickListener {
    private RelativeLayout mRlYear;
    private TextView mTvYear;
    private ImageView mIvYear;

    private RelativeLayout mRlMonth;
    private TextView mTvMonth;
    private TwinklingRefreshLayout mRf;
    private RecyclerView mRv;
    private TextView tv_sum_money;
    private RelativeLayout mRlChooseOther;
    private TextView mTvChooseOther;
    private ImageView mIvChooseOther;
    private TextView tv_rank;
    private MyPopupWindow yearPopWindow;
    /**
     * Years offered by the year popup; empty until a getYearData request succeeds with code 0.
     */
    private List<String> mYearList = new ArrayList<>();
    /**
     * Index 0 is the whole-year label and indexes 1 to 12 hold two-digit month strings, so a popup
     * position maps straight to a month: position 3 gives "03".
     */
    private List<String> mMonthList = new ArrayList<>();
    private List<String> mMonthListValue = new ArrayList<>();
    private ImageView mIvMonth;
    /**
     * Member whose records are fetched; set to -1 when a department is picked in onActivityResult.
     */
    private int employee_id;
    /**
     * Range start and end sent to the server, built as year + "-" + month + "-01" and year + "-" +
     * month + "-31".
     */
    private String mStartTime;
    private String mEendTime;
    /**
     * Either a two-digit month or the whole-year label "全年" after that popup entry is chosen.
     */
    private String mMonth;
    private String mYear;
    private AchieveDownloadTableAdapter adapter;
    private View mLine;
    private ImageView mIvDownload;
    private ImageView mIvCheck;
    private ImageView mIvDelete;
    private LinearLayout mLlCheckDelete;
    /**
     * External storage root plus a "boli" folder, ending with a separator so a file name can be
     * appended directly.
     */
    private String dirPath;
    /**
     * Target of the open, delete and download actions; connectNet rebuilds it after each
     * successful fetch and getdFileUrl rebuilds it before a download.
     */
    private File file;
    /**
     * Pages are 1-based; totalPage comes from each successful response and limits load-more.
     */
    private int totalPage = 1;
    private int page = 1;
    /**
     * True means the next non-empty result replaces mList; load-more sets it false for one append,
     * and connectNet sets it back to true afterwards.
     */
    private boolean isClear = true;
    /**
     * Rows gathered across pages and handed to the adapter after each successful fetch.
     */
    private List<AchievePersonBean.DataBean.ListBean> mList = new ArrayList<>();
    private int team_id;
    private String teamName;
    private TextView mTitleTvTitle;
    private ImageView mIvTitleBack;
    private ImageView mIvTitleAdd;
    private RelativeLayout rl_rank;
    private String fileName;
    private TextView mTvFileName;
    private ProgressBar mPbDownload;
    /**
     * Storage permissions requested from initData so the report can be written to external
     * storage.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_download;
    }


    /**
     * Every view must be found before initData runs, because initData sets text, listeners and
     * visibility on them.
     */
    @Override
    public void initView(View mainView) {
        mIvTitleAdd = mainView.findViewById(R.id.iv_title_add);
        rl_rank = mainView.findViewById(R.id.rl_rank);
        mIvTitleBack = mainView.findViewById(R.id.iv_title_back);
        mTitleTvTitle = mainView.findViewById(R.id.title_tv_title);
        mRlYear = mainView.findViewById(R.id.rl_year);
        mTvYear = mainView.findViewById(R.id.tv_year);
        mTvFileName = mainView.findViewById(R.id.tv_file_name);
        mIvYear = mainView.findViewById(R.id.iv_year);
        mRlMonth = mainView.findViewById(R.id.rl_month);
        mTvMonth = mainView.findViewById(R.id.tv_month);
        tv_sum_money = mainView.findViewById(R.id.tv_sum_money);
        tv_rank = mainView.findViewById(R.id.tv_rank);
        mIvMonth = mainView.findViewById(R.id.iv_month);

        mRlChooseOther = mainView.findViewById(R.id.rl_choose_other);
        mTvChooseOther = mainView.findViewById(R.id.tv__choose_other);
        mIvChooseOther = mainView.findViewById(R.id.iv_choose_other);
        mLine = mainView.findViewById(R.id.line);
        mIvDownload = mainView.findViewById(R.id.iv_download);

        mLlCheckDelete = mainView.findViewById(R.id.ll_check_delete);
        mIvCheck = mainView.findViewById(R.id.iv_check);
        mIvDelete = mainView.findViewById(R.id.iv_delete);
        mPbDownload = mainView.findViewById(R.id.pb_download);
        //刷新布局和列表
        mRf = mainView.findViewById(R.id.tr_refresh);
        mRv = mainView.findViewById(R.id.rv);
        //初始化数据
        initData();
    }


    /**
     * Sets the default range to the current month of the current year, wires the listeners, starts
     * the first page and year requests, and asks for storage permission.
     */
    private void initData() {
        //财务类型为"1"或权限类型为1时显示添加按钮
        if ("1".equals(userInfo.getFinance_type()) || userInfo.getPower_type() == 1) {
            mIvTitleAdd.setVisibility(View.VISIBLE);
            mIvTitleAdd.setOnClickListener(this);
        }
        rl_rank.setOnClickListener(this);
        mTvChooseOther.setText("部门/成员");
        // Starts with the logged-in user's own records; onActivityResult can replace this id.
        employee_id = userInfo.getEmployee_id();
        dirPath = Environment.getExternalStorageDirectory() + File.separator + "boli" + File.separator;

        //团队名
        Bundle args = getArguments();
        // Type 142 from the home page and the achieve screen sends no team, which arrives as 0.
        team_id = args != null && args.getInt("team_id") != 0 ? args.getInt("team_id") : userInfo.getTeam_id();
        // Falls back to the user's team name when there are no arguments or the "team_Name" key is
        // absent; the name only feeds the report file name.
        teamName = args != null ? args.getString("team_Name", userInfo.getTeam_name()) : userInfo.getTeam_name();
        mTitleTvTitle.setText(userInfo.getEmployee_name() + "的业绩明细");
        mRlYear.setOnClickListener(this);
        mRlMonth.setOnClickListener(this);
        mRlChooseOther.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);
        mIvDownload.setOnClickListener(this);
        mIvCheck.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        // The popup shows these strings in this order, and showWindow relies on the whole-year
        // entry sitting at index 0.
        mMonthList.add("全年");
        mMonthList.add("01");
        mMonthList.add("02");
        mMonthList.add("03");
        mMonthList.add("04");
        mMonthList.add("05");
        mMonthList.add("06");
        mMonthList.add("07");
        mMonthList.add("08");
        mMonthList.add("09");
        mMonthList.add("10");
        mMonthList.add("11");
        mMonthList.add("12");
        String valueOf = "";
        // Pads to two digits so the month matches the popup strings and the date format: month 3
        // becomes "03", month 11 stays "11".
        if (BaseApplication.mMonth < 10) {
            valueOf = "0" + BaseApplication.mMonth;
        } else {
            valueOf = "" + BaseApplication.mMonth;
        }
        mMonth = valueOf;
        mYear = BaseApplication.mThisYear;


        mTvMonth.setText(mMonth + "月");
        mTvYear.setText(mYear + "年");

        mStartTime = mYear + "-" + mMonth + "-01";
        mEendTime = mYear + "-" + mMonth + "-31";
        // Initial report name, e.g. team name + year + "-03业绩报表"; connectNet rebuilds it from
        // mYear and mMonth once data arrives.
        fileName = teamName + BaseApplication.mThisYear + "-" + valueOf + "业绩报表";
        // Saved reports use the .xls extension here, so showImg can check early whether this
        // month's file is already on disk.
        file = new File(dirPath + fileName + ".xls");
        mTvFileName.setText(fileName);


        adapter = new AchieveDownloadTableAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(linearLayoutManager);
        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);

        // Pull-to-refresh reloads from page 1 and replaces the list; load-more appends the next
        // page.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // isClear is left true, so the response that follows replaces mList rather than
                // appending to it.
                super.onRefresh(refreshLayout);
                //刷新
                page = 1;
                connectNet(teamName);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                page++;
                // page is incremented before the check: with totalPage 3 and page 3, load-more
                // makes page 4, so only the toast appears and the spinner stops.
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    // Cleared so this one response is appended to the rows already shown.
                    isClear = false;
                    connectNet(teamName);
                }
            }
        });
        // Uses the teamName field for the file name; a member pick later passes the chosen name
        // instead.
        connectNet(teamName);
        //获取年份
        getYearData();
        // Sets the icons straight away from the initial .xls path, before any response comes back.
        showImg();
        // Runtime permission is only requested on SDK levels above 21, with request code 1.
        if (Build.VERSION.SDK_INT > 21) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Routes every click registered in initData to its action.
        switch (v.getId()) {
            case R.id.rl_year:
                // The refetch is asynchronous, so the popup opened on the next line shows whatever
                // the list holds at this moment.
                if (mYearList.size() == 0) {
                    getYearData();
                }
                // Flag 1 tells the popup callback to treat the chosen item as a year; flag 2 below
                // means a month.
                showWindow(yearPopWindow, mLine, mYearList, 1, mIvYear);
                break;
            case R.id.rl_month:
                showWindow(yearPopWindow, mLine, mMonthList, 2, mIvMonth);
                break;
            case R.id.rl_choose_other:
                // Opens the member/department picker; request code 20 is what onActivityResult
                // matches to read the choice.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 134);
                // The picker is seeded with the user's own team, not the team passed in the
                // arguments.
                intent.putExtra("team_id", userInfo.getTeam_id());
                intent.putExtra("team_name", userInfo.getTeam_name());
                intent.putExtra("isShow", true);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_download:
                //下载文件
                mPbDownload.setVisibility(View.VISIBLE);
                // The progress bar shown above is hidden again in writeResponseBodyToDisk once the
                // bytes are written.
                getdFileUrl();
                break;
            case R.id.iv_check:
                //打开文件
                OpenFileUtil.openFile(file, getActivity());
                // OpenFileUtil receives the current `file`, which points at the last built or
                // downloaded report path.
                break;
            case R.id.iv_delete:
                // `file` is normally set in initData, so this branch covers only a null path.
                if (file == null) {
                    ToastUtil.showToast("文件已删除");
                    return;
                }
                // A missing file skips the delete and leaves the icons as they are.
                if (file.exists()) {
                    file.delete();
                    // showImg runs 300 ms later on the main thread and, once the file is gone,
                    // brings the download icon back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImg();
                        }
                    }, 300);
                }
                break;
            //排名
            case R.id.rl_rank:
                // The rank screen receives the same date range as the table currently on show.
                Intent rule = new Intent(getActivity(), OneStageNavigationActivity.class);
                rule.putExtra("start_date", mStartTime);
                rule.putExtra("end_date", mEendTime);
                rule.putExtra("type", 245);
                startActivity(rule);
                break;
            case R.id.iv_title_add:
                // Opens the add screen; this button is only made visible and clickable for the
                // finance or power types checked in initData.
                Intent addIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
                addIntent.putExtra("type", 39);
                getActivity().startActivity(addIntent);
                break;
        }
    }

    /**
     * 获取年份
     */
    private void getYearData() {
        // On code 0, replaces mYearList with the year of each returned entry in server order;
        // other codes show the server message.
        disposable = NetworkRequest.getNetworkApi()
                .getYearBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YearBean>() {
                    @Override
                    public void accept(YearBean yearBean) throws Exception {
                        if (yearBean.code == 0) {
                            List<YearBean.DataBean> data = yearBean.data;
                            mYearList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                mYearList.add(data.get(i).year);
                            }
                        } else {
                            ToastUtil.showToast(yearBean.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("时间加载失败");
                    }
                });
    }

    /**
     * 获取网络数据
     *
     * @param teamName 用于生成文件名的名称
     */
    private void connectNet(String teamName) {
        // The parameter shadows the teamName field and is used only to build the report file name;
        // the request itself depends on employee_id, team_id, the range and page.
        disposable = NetworkRequest.getNetworkApi()
                .getTeamAchieveNoSub(employee_id, team_id, mStartTime, mEendTime, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchievePersonBean>() {
                    @Override
                    public void accept(AchievePersonBean achievePersonBean) throws Exception {
                        if (achievePersonBean.code == 0) {
                            tv_sum_money.setText("￥" + MyUtils.getBigNum(achievePersonBean.data.sum_achievement));
                            // A rank of 0 hides the rank text instead of showing "排名：0".
                            if (achievePersonBean.data.rank != 0) {
                                tv_rank.setText("排名：" + achievePersonBean.data.rank);
                            } else {
                                tv_rank.setVisibility(View.GONE);
                            }
                            // Built from the current picks, so choosing the whole year gives a
                            // name ending in "-全年业绩报表".
                            fileName = teamName + mYear + "-" + mMonth + "业绩报表";
                            file = new File(dirPath + fileName + ".xls");
                            mTvFileName.setText(fileName);
                            // Must follow the reassignment of `file` so the icons reflect the
                            // report for the newly selected range.
                            showImg();
                            AchievePersonBean.DataBean data = achievePersonBean.data;
                            List<AchievePersonBean.DataBean.ListBean> list = data.list;
                            totalPage = data.totalPage;
                            // An empty or null page leaves mList unchanged and hides the refresh
                            // layout; the adapter below still gets the existing rows.
                            if (list != null && list.size() != 0) {
                                if (isClear) {
                                    mList.clear();
                                }
                                // Reset so only a single load-more response appends; any later
                                // fetch replaces the list again.
                                isClear = true;
                                mList.addAll(list);
                                mRf.setVisibility(View.VISIBLE);
                            } else {
                                mRf.setVisibility(View.GONE);
                            }
                            adapter.setData(mList);
                            adapter.notifyDataSetChanged();
                            // Both indicators are ended, since this callback serves refresh,
                            // load-more and selection changes alike.
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                        } else {
                            if (achievePersonBean.msg != null) {
                                ToastUtil.showToast(achievePersonBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path also ends both indicators so a failed pull or load-more
                        // does not keep spinning.
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }


    /**
     * Builds a MyPopupWindow over the given strings when the passed window is null, and on
     * selection recomputes the range from the flag and refetches page 1.
     */
    private void showWindow(MyPopupWindow popupWindow, View locationView, final List<String> list, final int flag, final ImageView arrow) {
        if (popupWindow == null) {
            popupWindow = new MyPopupWindow(getActivity(), locationView, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    // A year pick keeps the current month string and rebuilds the range only when
                    // a month is set.
                    if (flag == 1) {
                        mYear = list.get(position);
                        mTvYear.setText(mYear + "年");
                        if (!TextUtils.isEmpty(mMonth)) {
                            mStartTime = mYear + "-" + mMonth + "-01";
                            mEendTime = mYear + "-" + mMonth + "-31";
                            page = 1;
                            connectNet(teamName);
                        }
                    } else if (flag == 2) {
                        // Position 0 is the whole-year entry, so the range spans "-01-01" to
                        // "-12-31" of the chosen year.
                        if (position == 0) {
                            mMonth = "全年";
                            mTvMonth.setText("全年");
                            if (!TextUtils.isEmpty(mYear)) {
                                mStartTime = mYear + "-" + "01" + "-01";
                                mEendTime = mYear + "-" + "12" + "-31";
                                page = 1;
                                connectNet(teamName);
                            }
                        } else {
                            // Other positions hold the month string itself, e.g. position 12 gives
                            // "12".
                            mMonth = list.get(position);
                            mTvMonth.setText(mMonth + "月");
                            if (!TextUtils.isEmpty(mYear)) {
                                mStartTime = mYear + "-" + mMonth + "-01";
                                mEendTime = mYear + "-" + mMonth + "-31";
                                page = 1;
                                connectNet(teamName);
                            }
                        }
                    }
                }
            });

        }
        // The popup drops down under the divider view passed as locationView.
        popupWindow.showAsDropDown(locationView);

    }

    /**
     * 获取下载的地址
     */
    private void getdFileUrl() {
        // Asks for the report path for team_id and the current range; employee_id is not sent with
        // this request.
        disposable = NetworkRequest.getNetworkApi()
                .getTeamDownloadAchieveExcel(team_id, mStartTime, mEendTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadAchieveBean>() {
                    @Override
                    public void accept(DownloadAchieveBean bean) throws Exception {
                        if (bean.code == 0) {
                            String data = bean.data;
                            // Takes the last four characters of the returned path as the
                            // extension, so a path ending ".xls" gives ".xls"; the path must be at
                            // least four characters long.
                            String substring = data.substring(data.length() - 4, data.length());
                            // Moves the target into Constants.dirPath with the server's extension,
                            // replacing the path connectNet built under dirPath.
                            file = new File(Constants.dirPath + fileName + substring);
                            downLoadFile(data);
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取下载地址失败");
                    }
                });
    }

    /**
     * 下载文件
     *
     * @param endUrl 文件的相对路径
     */
    private void downLoadFile(String endUrl) {
        // The server returns a relative path, so it is joined to the fixed base address before the
        // file request is made.
        disposable = NetworkRequest.getNetworkApi()
                .getFileUrl("https://www.sales-portal.example/sale" + endUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // This callback runs on the main thread, so the view updates made inside
                        // writeResponseBodyToDisk are allowed there.
                        writeResponseBodyToDisk(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("下载失败");
                    }
                });
    }

    /**
     * Copies the response stream into `file` in 4096-byte chunks and returns true when the copy
     * finishes, or false on any IOException; the caller ignores the result.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            if (TextUtils.isEmpty(fileName)) {
                fileName = "业绩报表";
            }
            // Creates the dirPath folders if they are missing, before an empty `file` is created
            // for writing.
            File file1 = new File(dirPath);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                // read returns -1 at end of stream; each pass writes only the bytes actually read,
                // so a short last chunk adds no padding.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // The progress bar is hidden and the icons refreshed only after a complete,
                // flushed copy.
                mPbDownload.setVisibility(View.GONE);
                showImg();

                return true;
            } catch (IOException e) {
                e.toString();
                return false;
            } finally {
                // The streams are closed on every path, and an IOException from close is caught by
                // the outer handler, which returns false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.toString();
            return false;
        }
    }

    /**
     * 显示下载删除
     */
    private void showImg() {
        // A null or missing file shows the download icon; an existing file shows the open and
        // delete pair instead.
        if (file == null) {
            mIvDownload.setVisibility(View.VISIBLE);
            mLlCheckDelete.setVisibility(View.GONE);
        } else {
            if (file.exists()) {
                mIvDownload.setVisibility(View.GONE);
                mLlCheckDelete.setVisibility(View.VISIBLE);
            } else {
                mIvDownload.setVisibility(View.VISIBLE);
                mLlCheckDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the picker result for request code 20 and refetches page 1 for the chosen department
     * or member.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 20) {
            boolean is_depart = data.getBooleanExtra("is_depart", false);
            int id = data.getIntExtra("id", 0);
            String name1 = data.getStringExtra("name");
            mTvChooseOther.setText(name1);
            mTitleTvTitle.setText(name1 + "的业绩");
            // A department sets employee_id to -1 and switches team_id; a member changes only
            // employee_id, so team_id keeps its previous value.
            if (is_depart) {
                employee_id = -1;
                team_id = id;
            } else {
                employee_id = id;
            }
            page = 1;
            // The chosen name becomes the report file name for this fetch, but later refreshes and
            // popup picks still pass the teamName field.
            connectNet(name1);
        }
    }

    /**
     * Stores the keys "team_Name" and "team_id" that initData reads; a team_id of 0 makes initData
     * fall back to the user's own team.
     */
    public static AchieveDownloadTeamFragment getInstance(int team_id, String team_name) {
        AchieveDownloadTeamFragment achieveDownloadTeamFragment = new AchieveDownloadTeamFragment();
        Bundle args = new Bundle();
        args.putString("team_Name", team_name);
        args.putInt("team_id", team_id);
        achieveDownloadTeamFragment.setArguments(args);
        return achieveDownloadTeamFragment;
    }
}
