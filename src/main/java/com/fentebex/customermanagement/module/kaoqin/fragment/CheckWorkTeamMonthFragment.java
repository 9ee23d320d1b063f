/*
 * Fragment that shows a team's monthly attendance and downloads it as a spreadsheet. The month
 * string in data is changed by the picker or the previous/next buttons, and each change calls
 * connectNet. connectNet fills either a per-person list or, when state is 3, eight summed totals
 * shown by QuantityAdapter. Download is a chain of calls: getdFileUrl asks for a relative file
 * path, downLoadFile fetches the body, and writeResponseBodyToDisk streams it into file.
 * showDownloadBtn then swaps the download button for the open/delete row. Every request is stored
 * in the inherited disposable field, so each new request replaces the previous reference.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CheckworkTeamMonthAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.databinding.ItemCheckWorkMonthPerson2Binding;
import com.fentebex.customermanagement.model.CheckWorkMonthCountBean;
import com.fentebex.customermanagement.model.DownloadAchieveBean;
import com.fentebex.customermanagement.module.activity.AttendanceDetailsActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.OpenFileUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Row taps from CheckworkTeamMonthAdapter come back through onClickItemListener; the summary
 * adapter handles its own taps.
 */
public class CheckWorkTeamMonthFragment extends BaseVfourFragment implements CheckworkTeamMonthAdapter.ClickItemListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.pb)
    ProgressBar mPbDownload;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    /**
     * Only one of mAdapter and mQuantityAdapter is created, chosen by state in initView, and
     * connectNet uses the same state test to pick which one to feed.
     */
    private CheckworkTeamMonthAdapter mAdapter;

    private DatePicker mPicker;
    /**
     * Month string shown in tvData; it is the month argument of both network requests and part of
     * the local file name.
     */
    private String data;
    private int enterprise_id;
    private String enterprise_name;
    private String fileName;
    /**
     * Local spreadsheet for the shown month; connectNet rebuilds it on every successful load, and
     * getdFileUrl repoints it before a download.
     */
    private File file;
    private String dirPath;
    /**
     * Eight summary totals whose indexes match QuantityAdapter rows 0 to 7; a zero-filled array
     * until the first summary load.
     */
    int[] dataSize = new int[8];

    /**
     * Taken from the arguments; 3 switches the screen to the summary adapter, any other value
     * (default 0) to the per-person list.
     */
    private int state;

    /**
     * Cleared when a month step starts a request and set back in the success and error handlers,
     * so prev and next presses are ignored until the request finishes.
     */
    private boolean conFlag = true;//防止切换数据时数据混乱
    private List<CheckWorkMonthCountBean.DataBean.ListBean> mData = new ArrayList<>();
    private QuantityAdapter mQuantityAdapter;
    private int employeeId;
    /**
     * Reused across row taps, so the type extra is set once and the per-person extras are
     * overwritten on each tap.
     */
    private Intent mIntent;
    private int teamId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_work_team_month;
    }

    @Override
    public void initView(View view) {
        // Called for its side effect of prompting for storage access early; the returned flag is
        // ignored here.
        checkPermission();
        data = Constants.getMonth();
        tvData.setText(data);
        employeeId = userInfo.getEmployee_id();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle values fall back to the logged-in user's enterprise; if there are no
            // arguments at all, enterprise_id stays 0, enterprise_name stays null and state stays
            // 0.
            enterprise_id = arguments.getInt("enterprise_id", userInfo.getEnterprise_id());
            enterprise_name = arguments.getString("enterprise_name", userInfo.getEnterprise_name());
            state = arguments.getInt("state", 0);
        }
        // The spreadsheet request uses teamId, which is set here from userInfo and not from the
        // bundle's "teamId" key.
        teamId = userInfo.getEnterprise_id();
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (state == 3) {
            mQuantityAdapter = new QuantityAdapter(getActivity());
            mRv.setAdapter(mQuantityAdapter);
        } else {
            mAdapter = new CheckworkTeamMonthAdapter(getActivity());
            mAdapter.setOnClickItemListener(this);
            mRv.setAdapter(mAdapter);
        }

        mPicker = new DatePicker(getActivity(), 1);
        // Picking a month sets data and reloads directly; this path does not touch conFlag.
        new TimeUtil().selectYearMonth(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String attendance_date) {
                data = attendance_date;
                tvData.setText(data);
                connectNet();
            }

            @Override
            public void dismiss() {

            }
        });
        title_tv_title.setText(enterprise_name + "考勤");
        // Initial file name built from enterprise name and starting month, saved as .xls under a
        // "boli" folder on external storage.
        fileName = enterprise_name + data + "考勤";
        dirPath = Environment.getExternalStorageDirectory() + File.separator + "boli" + File.separator;
        file = new File(dirPath + fileName + ".xls");

        connectNet();
    }

    @OnClick({R.id.tv_data, R.id.tv_download, R.id.tv_open, R.id.tv_delete, R.id.tv_next, R.id.tv_per})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_data:
                mPicker.show();
                break;
            case R.id.tv_download:
                // Downloading needs both storage permissions; when they are missing,
                // checkPermission has already started a request and nothing else happens.
                if (!checkPermission()) {//检查权限
                    return;
                }
                mPbDownload.setVisibility(View.VISIBLE);
                getdFileUrl();
                break;
            case R.id.tv_open:
                OpenFileUtil.openFile(file, getActivity());
                break;
            case R.id.tv_delete:
                if (!checkPermission()) {//检查权限
                    return;
                }
                if (file == null) {
                    ToastUtil.showToast("文件已删除");
                } else {
                    // When the file is absent nothing happens; otherwise the button toggle runs
                    // 300 ms after the delete, posted on the main thread.
                    if (file.exists()) {
                        file.delete();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showDownloadBtn();
                            }
                        },300);
                    }
                }
                break;
            case R.id.tv_next:
                if (!conFlag) {
                    return;
                }
                // Offset 1 is passed to TimeUtil.getDataMonth for the next button, and -1 for the
                // previous button below, each applied to the current month string.
                data = TimeUtil.getDataMonth(data, 1, 0);
                tvData.setText(data);
                connectNet();
                // Clearing the flag after subscribing is enough, because the result is delivered
                // through the main thread and so only runs after this click handler returns.
                conFlag = false;
                break;
            case R.id.tv_per:
                if (!conFlag) {
                    return;
                }
                data = TimeUtil.getDataMonth(data, -1, 0);
                tvData.setText(data);
                connectNet();
                conFlag = false;
                break;
        }
    }

    private void connectNet() {
        // Loads the month counts for enterprise_id and data on an IO thread and handles the result
        // on the main thread, where views can be touched.
        disposable = NetworkRequest.getNetworkApi().getCheckWorkMonthCount(enterprise_id, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckWorkMonthCountBean>() {
                    @Override
                    public void accept(CheckWorkMonthCountBean checkWorkMonthCountBean) throws Exception {
                        // Set on every response, even one with a non-zero code, so the month
                        // buttons work again.
                        conFlag = true;
                        // A non-zero code leaves the previous month's rows on screen.
                        if (checkWorkMonthCountBean.code == 0) {
                            // Reads data at callback time, so the file path matches the month now
                            // shown; showDownloadBtn then reflects whether that month was already
                            // saved.
                            fileName = enterprise_name + data + "考勤";
                            file = new File(dirPath + fileName + ".xls");
                            showDownloadBtn();
                            List<CheckWorkMonthCountBean.DataBean.ListBean> list = checkWorkMonthCountBean.data.list;
                            if (state == 3) {
                                mData = list;
                                // A fresh array so totals from the month shown before are not
                                // added in. Example: two people with neiqin 3 and 5 and waiqin 1
                                // and 0 give [0]=8, [1]=1 and, after the line below, [7]=9.
                                dataSize = new int[8];
                                for (CheckWorkMonthCountBean.DataBean.ListBean listBean : mData) {
                                    dataSize[0] = dataSize[0] + listBean.neiqin;
                                    dataSize[1] = dataSize[1] + listBean.waiqin;
                                    dataSize[2] = dataSize[2] + listBean.chidao_ci;
                                    dataSize[3] = dataSize[3] + listBean.zaotui;
                                    dataSize[4] = dataSize[4] + listBean.qingjia;
                                    dataSize[5] = dataSize[5] + listBean.buka;
                                    dataSize[6] = dataSize[6] + listBean.kuanggong;
                                    dataSize[7] = dataSize[7] + listBean.neiqin;
                                }
                                // The total at index 7 is recomputed as index 0 plus index 1,
                                // replacing whatever the loop put there.
                                dataSize[7] = dataSize[0] + dataSize[1];
                                // Only a refresh is needed because the summary adapter reads
                                // dataSize and mData directly.
                                mQuantityAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.setData(list);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        conFlag = true;
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }

    /**
     * Keeps exactly one of the download button and the open/delete row visible: the row when the
     * file exists, the button when it is null or missing.
     */
    private void showDownloadBtn() {
        if (file == null) {
            tvDownload.setVisibility(View.VISIBLE);
            ll_operate.setVisibility(View.GONE);
        } else {
            if (file.exists()) {
                tvDownload.setVisibility(View.GONE);
                ll_operate.setVisibility(View.VISIBLE);
            } else {
                tvDownload.setVisibility(View.VISIBLE);
                ll_operate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server to build the spreadsheet for teamId, the month and the current employee; on
     * success the returned relative path goes to downLoadFile.
     */
    private void getdFileUrl() {
        disposable = NetworkRequest.getNetworkApi().getCheckworkTeamMonthExcel(teamId, data, employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadAchieveBean>() {
                    @Override
                    public void accept(DownloadAchieveBean downloadAchieveBean) throws Exception {
                        if (downloadAchieveBean.code == 0) {
                            String url=downloadAchieveBean.data;
                            // The last four characters of the path are taken as the extension,
                            // e.g. "/export/a.xls" gives ".xls".
                            String url1 = url.substring(url.length() - 4, url.length());
                            // This path under Constants.dirPath is what writeResponseBodyToDisk
                            // writes and what showDownloadBtn checks, until the next successful
                            // connectNet rebuilds file.
                            file = new File(Constants.dirPath + fileName + url1);
                            downLoadFile(url);
                        } else {
                            // Failure codes without a message show nothing, and the progress bar
                            // stays visible.
                            if (downloadAchieveBean.msg != null) {
                                ToastUtil.showToast(downloadAchieveBean.msg);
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
     * The body is handled on the main thread because of observeOn, so the whole disk write also
     * runs there.
     */
    private void downLoadFile(String url) {
        // The relative path from the server is appended to the crm.web.url base URL.
        disposable = NetworkRequest.getNetworkApi().getFileUrl(System.getProperty("crm.web.url", "https://downloads.example/sale") + url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        writeResponseBodyToDisk(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only this download failure path hides the progress bar in place of a
                        // successful write.
                        ToastUtil.showToast("下载失败");
                        mPbDownload.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns true only after the full body is written and the views are updated; the caller
     * ignores the result.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {

            if (TextUtils.isEmpty(fileName)) {
                fileName = enterprise_name + data + "考勤";
            }
            File dirFile = new File(dirPath);

            // Creates the folder from the dirPath field; the mkdirs result is not checked, and a
            // failure shows up later as an IOException.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            // Creating the file first is harmless for an existing one, because FileOutputStream
            // truncates it anyway.
            if (!file.exists()) {
                file.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks and writes only the count read, so a 10000-byte body
                // is written as 4096, 4096 and 1808 bytes; read returns -1 at the end.
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // The views change only on a complete write; on an IOException false is returned
                // and the progress bar stays visible.
                showDownloadBtn();
                mPbDownload.setVisibility(View.GONE);
                return true;
            } catch (IOException e) {
                e.toString();
                return false;
            } finally {
                // Both streams are closed even after a failed copy; an IOException from close
                // reaches the outer catch and returns false.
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
     * State 0 selects the per-person list.
     */
    public static CheckWorkTeamMonthFragment getInstance(int enterprise_id, String enterprise_name, int teamId) {
        return getInstance(enterprise_id, enterprise_name, teamId, 0);
    }

    /**
     * initView reads enterprise_id, enterprise_name and state back from these keys.
     */
    public static CheckWorkTeamMonthFragment getInstance(int enterprise_id, String enterprise_name, int teamId, int state) {
        CheckWorkTeamMonthFragment mFragment = new CheckWorkTeamMonthFragment();
        Bundle mArguments = new Bundle();
        mArguments.putInt("enterprise_id", enterprise_id);
        mArguments.putInt("teamId", teamId);
        mArguments.putInt("state", state);
        mArguments.putString("enterprise_name", enterprise_name);
        mFragment.setArguments(mArguments);
        return mFragment;
    }

    /**
     * Returns false when detached. Below API 23 there are no runtime permissions, so it returns
     * true. Otherwise it compares with -1, the PackageManager denied value, and asks for both
     * permissions with request code 100 when either one is denied.
     */
    private boolean checkPermission() {
        if (getActivity() == null) {
            return false;
        }
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (Build.VERSION.SDK_INT >= 23) {
            int ret1 = ContextCompat.checkSelfPermission(getActivity(), permissions[0]);
            int ret2 = ContextCompat.checkSelfPermission(getActivity(), permissions[1]);

            if (ret1 != -1 && ret2 != -1) {
                return true;
            } else {
                ToastUtil.showToast("请打存储权限");
                ActivityCompat.requestPermissions(getActivity(), permissions, 100);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClickItemListener(CheckWorkMonthCountBean.DataBean.ListBean mData) {
        if (mIntent == null) {
            mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
            mIntent.putExtra("type", 301);
        }
        mIntent.putExtra("employee_id", mData.employee_id);
        mIntent.putExtra("employee_name", mData.employee_name);
        // Passes the month currently shown, so the detail screen opens on the same month.
        mIntent.putExtra("mCheckWorkData", data);
        startActivity(mIntent);
    }

    @DataBindingRecyclerViewItemId(R.layout.item_check_work_month_person2)
    class QuantityAdapter extends WToolsDataBindingRecyclerViewAdapter<ItemCheckWorkMonthPerson2Binding> implements View.OnClickListener {
        public QuantityAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onDataBindingInit(ItemCheckWorkMonthPerson2Binding dataBinding) {
            super.onDataBindingInit(dataBinding);
            dataBinding.getRoot().setOnClickListener(this);
        }

        @Override
        protected void onBind(ItemCheckWorkMonthPerson2Binding mDataBinding, View view, int position) {
            // onClick reads this tag to know which total was tapped.
            mDataBinding.getRoot().setTag(position);
            // The numeric placeholders are overwritten below: the label by index, and the count
            // from dataSize at the same index.
            mDataBinding.tvLabel.setText(position + "");
            mDataBinding.tvNum.setText(position + "");

            if (position == 0) {
                mDataBinding.tvLabel.setText("内勤");
            } else if (position == 1) {
                mDataBinding.tvLabel.setText("外勤");
            } else if (position == 2) {
                mDataBinding.tvLabel.setText("迟到");
            } else if (position == 3) {
                mDataBinding.tvLabel.setText("早退");
            } else if (position == 4) {
                mDataBinding.tvLabel.setText("请假");
            } else if (position == 5) {
                mDataBinding.tvLabel.setText("补卡");
            } else if (position == 6) {
                mDataBinding.tvLabel.setText("旷工");
            } else if (position == 7) {
                mDataBinding.tvLabel.setText("出勤");

            }
            mDataBinding.tvNum.setText(dataSize[position] + "");
        }

        @Override
        public int getItemCount() {
            // Fixed at eight rows to match the length of dataSize, so dataSize[position] is always
            // in range.
            return 8;
        }

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            WLog.debug();
            Intent mIntent = new Intent(getActivity(), AttendanceDetailsActivity.class);
            // Sends the whole per-person list from the last load (the outer field), plus the
            // tapped row index as "tag".
            mIntent.putExtra("data", (Serializable) mData);
            mIntent.putExtra("tag", position);
            startActivity(mIntent);

        }

    }
}
