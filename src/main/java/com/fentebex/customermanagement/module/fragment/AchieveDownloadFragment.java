/*
 * Shows one employee's performance records for a chosen year and month, and lets the user
 * download, open or delete the matching spreadsheet report. The employee comes from the fragment
 * arguments (set by getInstance) or from userInfo. It can then be replaced by the result of the
 * picker started from rl_choose_other. Year and month choices rebuild mStartTime/mEendTime and
 * call connectNet, which reloads the paged list and rebuilds fileName and file. Download runs
 * getdFileUrl, then downLoadFile, then writeResponseBodyToDisk, and showImg switches the download
 * icon for the check/delete icons according to whether file exists on disk.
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

/**
 * Every clickable view shares this fragment as its listener, so onClick dispatches on the view id.
 * All network callbacks run on the main thread and store their subscription in the inherited
 * disposable field.
 */
public class AchieveDownloadFragment extends BaseVfourFragment implements View.OnClickListener {
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private RelativeLayout mRlYear;
    private TextView mTvYear;
    private ImageView mIvYear;
    private RelativeLayout mRlMonth;
    private TextView mTvMonth;
    private ImageView mIvMonth;
    private RelativeLayout mRlChooseOther;
    private TextView mTvChooseOther;
    private ImageView mIvChooseOther;
    private View mLine;
    private ImageView mIvDownload;
    private LinearLayout mLlCheckDelete;
    private ImageView mIvCheck;
    private ImageView mIvDelete;
    private TextView mTvFileName;
    private TwinklingRefreshLayout mRf;
    private RecyclerView mRv;
    private ProgressBar mPbDownload;

    /**
     * Filled from the server by getYearData; the year popup reads from this list.
     */
    private List<String> mYearList = new ArrayList<>();
    private List<String> mMonthList = new ArrayList<>();
    private List<String> mMonthListValue = new ArrayList<>();
    /**
     * Passed to showWindow, which works on its own parameter copy, so a window created there is
     * not written back to this field.
     */
    private MyPopupWindow yearPopWindow;

    /**
     * Two-digit month string such as "03", matching the entries of mMonthList, so it can be
     * spliced directly into date strings and the file name.
     */
    private String mMonth;
    private String mYear;
    /**
     * Updated from each list response; onLoadMore compares the incremented page against it to stop
     * paging.
     */
    private int totalPage = 1;
    private int page = 1;
    /**
     * Date range sent to the list and download requests, always built as year-month-01 to
     * year-month-31.
     */
    private String mStartTime;
    private String mEendTime;
    private AchieveDownloadTableAdapter adapter;
    private List<AchievePersonBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Zero until initData picks the id from the arguments or from userInfo; onActivityResult may
     * later replace it.
     */
    private int employee_id = 0;
    private String employeName;
    /**
     * True for a fresh query (first load, refresh, new year, month or employee), so connectNet
     * replaces mList. False for load-more, so results are appended.
     */
    private boolean isClear = true;
    /**
     * Local target of the report; showImg decides the icon state from whether it exists, and the
     * check and delete buttons act on it.
     */
    private File file;

    /**
     * Requested together at startup under request code 1 when write permission is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_download;
    }

    /**
     * Folder named "boli" under the external storage root; it is created on demand before writing.
     */
    private String dirPath;
    private String fileName;

    @Override
    public void initView(View view) {
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = view.findViewById(R.id.title_tv_title);
        mRlYear = view.findViewById(R.id.rl_year);
        mTvYear = view.findViewById(R.id.tv_year);
        mTvFileName = view.findViewById(R.id.tv_file_name);
        mIvYear = view.findViewById(R.id.iv_year);
        mRlMonth = view.findViewById(R.id.rl_month);
        mTvMonth = view.findViewById(R.id.tv_month);
        mIvMonth = view.findViewById(R.id.iv_month);
        mRlChooseOther = view.findViewById(R.id.rl_choose_other);
        mTvChooseOther = view.findViewById(R.id.tv__choose_other);
        mIvChooseOther = view.findViewById(R.id.iv_choose_other);
        mLine = view.findViewById(R.id.line);
        mIvDownload = view.findViewById(R.id.iv_download);
        mLlCheckDelete = view.findViewById(R.id.ll_check_delete);
        mIvCheck = view.findViewById(R.id.iv_check);
        mIvDelete = view.findViewById(R.id.iv_delete);
        mRf = view.findViewById(R.id.rf);
        mRv = view.findViewById(R.id.rv);
        mPbDownload = view.findViewById(R.id.pb_download);
        initData();
    }

    private void initData() {
        // Computed first because the initial file path below depends on it.
        dirPath = Environment.getExternalStorageDirectory() + File.separator + "boli" + File.separator;
        Bundle args = getArguments();
        // Arguments win only when they contain employee_id, as set by getInstance. Otherwise the
        // name and id come from userInfo.
        if (args != null && args.containsKey("employee_id")) {
            employee_id = args.getInt("employee_id");
            employeName = args.getString("employe_name");
        } else {
            employeName = userInfo.getEmployee_name();
            employee_id = userInfo.getEmployee_id();
        }

        mRlYear.setOnClickListener(this);
        mRlMonth.setOnClickListener(this);
        mRlChooseOther.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);
        mIvDownload.setOnClickListener(this);
        mIvCheck.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        // Fixed two-digit month labels offered by the month popup; the chosen entry becomes mMonth
        // unchanged.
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

        // 默认进来为当前月
        String monthStr = "";
        // Pads single-digit months so the date format stays fixed, e.g. BaseApplication.mMonth = 3
        // gives "03" and a start time of mYear + "-03-01".
        if (BaseApplication.mMonth < 10) {
            monthStr = "0" + BaseApplication.mMonth;
            mMonth = monthStr;
        } else {
            monthStr = BaseApplication.mMonth + "";
            mMonth = monthStr;
        }
        mYear = BaseApplication.mThisYear;
        mTvMonth.setText(mMonth + "月");
        mTvYear.setText(mYear + "年");
        mStartTime = mYear + "-" + mMonth + "-01";
        mEendTime = mYear + "-" + mMonth + "-31";
        // Initial report name, later rebuilt by connectNet from mYear and mMonth each time a list
        // request succeeds.
        fileName = employeName + BaseApplication.mThisYear + "-" + monthStr + "业绩报表";
        file = new File(dirPath + fileName + ".xls");

        mTvFileName.setText(fileName);

        mTitleTvTitle.setText(employeName + "的业绩明细");

        adapter = new AchieveDownloadTableAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(manager);
        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        // Pull-to-refresh restarts from page 1 with clearing. Load-more requests the next page and
        // appends.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                isClear = true;
                connectNet(employeName);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is incremented before the check, e.g. with totalPage = 2 on page 2 it
                // becomes 3, the toast shows and no request is sent.
                page++;
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                isClear = false;
                connectNet(employeName);
            }
        });
        // The first list load, the year list fetch and the initial icon state all start here,
        // without waiting for any prior result.
        connectNet(employeName);
        getYearData();
        showImg();
        // The storage permission check runs only on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            if (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_year:
                // The year list is fetched asynchronously, so a retry here does not fill the list
                // before the popup below is shown.
                if (mYearList.size() == 0) {
                    getYearData();
                }
                showWindow(yearPopWindow, mLine, mYearList, 1, mIvYear);
                break;
            case R.id.rl_month:

                showWindow(yearPopWindow, mLine, mMonthList, 2, mIvMonth);
                break;
            case R.id.rl_choose_other:
                // Opens the employee picker with type 40 and request code 18; the choice returns
                // through onActivityResult.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_download:
                // The progress bar is hidden again in writeResponseBodyToDisk once the file has
                // been written.
                mPbDownload.setVisibility(View.VISIBLE);
                getdFileUrl();
                break;
            case R.id.iv_check:
                OpenFileUtil.openFile(file, getActivity());
                break;
            case R.id.iv_delete:
                // file is replaced by connectNet and getdFileUrl rather than cleared, so this
                // branch fires only while it is still unset.
                if (file == null) {
                    ToastUtil.showToast("文件已删除");
                    return;
                }
                if (file.exists()) {
                    file.delete();
                    // The icon refresh runs 300 ms after the delete, via a Handler on the calling
                    // thread, so showImg sees the file as gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImg();
                        }
                    }, 300);
                }
                break;
        }
    }

    /**
     * A code of 0 replaces mYearList with the years from the response. Any other code shows the
     * server message.
     */
    private void getYearData() {
        disposable = NetworkRequest.getNetworkApi().getYearBean()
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
     * The employeName parameter shadows the field and is captured by the callback to build the
     * report name.
     */
    private void connectNet(final String employeName) {
        disposable = NetworkRequest.getNetworkApi().getPersonAchieve(employee_id, mStartTime, mEendTime, null, null, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchievePersonBean>() {
                    @Override
                    public void accept(AchievePersonBean achievePersonBean) throws Exception {
                        // A successful response renames the report to the current mYear and
                        // mMonth. It refreshes the icons before touching the list, so the download
                        // and check/delete state follows the selected period.
                        if (achievePersonBean.code == 0) {
                            fileName = employeName + mYear + "-" + mMonth + "业绩报表";
                            file = new File(dirPath + fileName + ".xls");
                            mTvFileName.setText(fileName);
                            showImg();
                            AchievePersonBean.DataBean data = achievePersonBean.data;
                            List<AchievePersonBean.DataBean.ListBean> list = data.list;
                            totalPage = data.totalPage;
                            // An empty page hides the refresh layout and leaves mList unchanged,
                            // and the adapter is then set with whatever mList still holds.
                            if (list == null || list.size() == 0) {
                                mRf.setVisibility(View.GONE);
                            } else {
                                if (isClear) {
                                    mList.clear();
                                    isClear = true;
                                }
                                mList.addAll(list);
                                mRf.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (achievePersonBean.msg != null) {
                                ToastUtil.showToast(achievePersonBean.msg);
                            }
                            return;
                        }
                        // The adapter receives the whole accumulated mList each time, not only the
                        // new page.
                        adapter.setData(mList);
                        adapter.notifyDataSetChanged();
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * @param type 1 为年份 2 为月份
     */
    private void showWindow(MyPopupWindow popWindow, View lineview, List<String> list, final int type, final ImageView arrow) {
        if (popWindow == null) {
            // The window is created with the list passed in at this moment, so year entries loaded
            // after creation are not part of it.
            popWindow = new MyPopupWindow(getActivity(), lineview, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int postion) {
                    // Changing the year keeps the current month, e.g. picking "2" … the new year
                    // with month "07" queries year-07-01 to year-07-31.
                    if (type == 1) {
                        mYear = list.get(postion);
                        mTvYear.setText(mYear + "年");
                        if (!TextUtils.isEmpty(mMonth)) {
                            mStartTime = mYear + "-" + mMonth + "-01";
                            mEendTime = mYear + "-" + mMonth + "-31";
                            page = 1;
                            isClear = true;
                            connectNet(employeName);
                        }
                    } else if (type == 2) {
                        mMonth = list.get(postion);
                        mTvMonth.setText(mMonth + "月");
                        if (!TextUtils.isEmpty(mYear)) {
                            mStartTime = mYear + "-" + mMonth + "-01";
                            mEendTime = mYear + "-" + mMonth + "-31";
                            page = 1;
                            isClear = true;
                            connectNet(employeName);
                        }
                    }
                }
            });

        }
        if (popWindow != null) {
            popWindow.showAsDropDown(lineview);
        }
    }

    // 获取下载的文件地址
    private void getdFileUrl() {
        disposable = NetworkRequest.getNetworkApi().getDownloadAchieveExcel(employee_id, mStartTime, mEendTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadAchieveBean>() {
                    @Override
                    public void accept(DownloadAchieveBean downloadAchieve) throws Exception {
                        if (downloadAchieve.code == 0) {
                            String data = downloadAchieve.data;
                            // The last four characters of the returned path become the extension,
                            // e.g. a path ending in ".xls" keeps ".xls". A string shorter than
                            // four characters makes substring throw.
                            String suffix = data.substring(data.length() - 4, data.length());
                            // The download target uses Constants.dirPath with the current
                            // fileName, replacing the file object that showImg and the
                            // check/delete buttons use.
                            file = new File(Constants.dirPath + fileName + suffix);
                            downLoadFile(data);
                        } else {
                            if (downloadAchieve.msg != null) {
                                ToastUtil.showToast(downloadAchieve.msg);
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

    // 开始下载
    private void downLoadFile(String url) {
        disposable = NetworkRequest.getNetworkApi().getFileUrl("https://www.sales-server.example/sale" + url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody downloadResult) throws Exception {
                        // The body is streamed to disk inside this consumer, which runs on the
                        // main thread because of observeOn.
                        writeResponseBodyToDisk(downloadResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("下载失败");
                    }
                });
    }

    /**
     * 通过IO流写入本地文件
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        // Falls back to a default report name when none has been built yet.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "业绩报表";
        }
        new File(dirPath + fileName + ".xls");
        try {
            File futureStudioIconFile = file;
            // mkdirs creates the folder at dirPath together with any missing parent directories.
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!futureStudioIconFile.exists()) {
                futureStudioIconFile.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream. Only
                // the bytes actually read are written, so a short final chunk is not padded.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // After a successful write the icon check sees the new file and switches to the
                // check/delete buttons.
                showImg();
                mPbDownload.setVisibility(View.GONE);
                return true;
            } catch (IOException e) {
                e.toString();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException err) {
            err.toString();
            return false;
        }
    }

    /**
     * Shows the download icon when file is unset or absent, and the check/delete pair only when
     * the file exists on disk.
     */
    private void showImg() {
        if (file == null) {
            mIvDownload.setVisibility(View.VISIBLE);
            mLlCheckDelete.setVisibility(View.GONE);
        } else if (file.exists()) {
            mIvDownload.setVisibility(View.GONE);
            mLlCheckDelete.setVisibility(View.VISIBLE);
        } else {
            mIvDownload.setVisibility(View.VISIBLE);
            mLlCheckDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 18) {
            employee_id = data.getIntExtra("id", -1);
            employeName = data.getStringExtra("name");

            mTvChooseOther.setText(employeName);

            page = 1;
            isClear = true;

            connectNet(employeName);
            mTitleTvTitle.setText(employeName + "的业绩明细");
        }
    }

    /**
     * The argument keys match the ones initData reads, so an employee passed here overrides the
     * userInfo default.
     */
    public static AchieveDownloadFragment getInstance(int employeeId, String employeName) {

        AchieveDownloadFragment fragment = new AchieveDownloadFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("employee_id", employeeId);
        bundle.putString("employe_name", employeName);

        fragment.setArguments(bundle);

        return fragment;
    }
}
