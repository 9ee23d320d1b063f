/*
 * Shows one purchase contract's details for a contract and employee id taken from the fragment
 * arguments, and manages a local copy of the contract document. initView wires the list and
 * pull-to-refresh, then starts two requests: connectNet fills the header fields and expense list
 * and records sum_money and delivery_type, and getdFileUrl resolves the document URL into the
 * local File. The fields file, absolutePath, fileName, delivery_type and sum_money are shared
 * state written by these network callbacks and read later by click handlers. showImg toggles
 * between the download icon and the check/delete/print controls according to whether that file
 * exists. An EventBus event with what 10023 triggers a reload.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CaigouContractGoodsInfoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.CaigouContractDetailBean;
import com.fentebex.customermanagement.model.DownloadAchieveBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PDFActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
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
import java.lang.ref.WeakReference;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaigouContractDetailFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_contact_stage)
    TextView tvContactStage;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_contract_money)
    TextView tvContractMoney;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_caigou_num)
    TextView tvCaigouNum;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_check_delete)
    LinearLayout mLlCheckDelete;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.iv_download)
    ImageView mIvDownload;
    @BindView(R.id.pb_download)
    ProgressBar mPbDownload;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;

    /**
     * Contract id from the arguments; sent with every request and put into the navigation intent.
     */
    private int purchase_contract_id;
    private String absolutePath;
    private WeakReference<Activity> mActivity;
    private CaigouContractGoodsInfoAdapter adapter;
    private int employee_id;
    private String fileName;
    /**
     * Local copy of the contract document, assigned only in getdFileUrl's success callback; it
     * stays null until that first response arrives.
     */
    private File file;
    /**
     * Contract total from the last successful detail load; sent as limit_money when delivery_type
     * is 2.
     */
    private double sum_money;
    /**
     * Payment mode from the last detail load: 1 makes tv_confirm confirm directly, 2 opens another
     * screen, and any other value makes tv_confirm do nothing.
     */
    private int delivery_type;
    /**
     * Navigation intent built once in initView and reused by several clicks, so extras put by one
     * click remain on it for the next.
     */
    private Intent intent;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Puts the ids and the flag in the arguments Bundle so they survive fragment recreation;
     * initView reads back only the two ids.
     */
    public static CaigouContractDetailFragment getInstance(int purchase_contract_id, int employee_id, boolean confirmMoneyPermission) {
        CaigouContractDetailFragment fragment = new CaigouContractDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("purchase_contract_id", purchase_contract_id);
        bundle.putInt("employee_id", employee_id);
        bundle.putBoolean("confirmMoney", confirmMoneyPermission);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigou_contract_detail;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        titleTvTitle.setText("采购合同详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            purchase_contract_id = arguments.getInt("purchase_contract_id");
            employee_id = arguments.getInt("employee_id");
        }
        // Built after the ids are read so that purchase_contract_id carries the argument value
        // rather than the default 0.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 203);
        intent.putExtra("purchase_contract_id", purchase_contract_id);
        adapter = new CaigouContractGoodsInfoAdapter(getActivity());
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Every expense row arrives in a single response, so load-more has nothing to
                // fetch and is closed at once.
                mRf.finishLoadmore();
            }
        });
        // The runtime storage request is made only when SDK_INT is above LOLLIPOP, using request
        // code 1; the download later writes under Constants.dirPath.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int permission = ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
            }
        }
        // Two independent requests: details first, then getdFileUrl(0), which only resolves the
        // local file and sets the buttons without downloading anything.
        connectNet();
        getdFileUrl(0);
    }

    @OnClick({R.id.tv_print, R.id.title_iv_back, R.id.iv_check, R.id.iv_delete, R.id.iv_download, R.id.tv_confirm, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // Type is set again because a tv_confirm click may have changed it to 206; other
                // extras already on the intent, such as limit_money, stay in place.
                intent.putExtra("type", 203);
                intent.putExtra("state", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.title_iv_back:
                getActivity().finish();
                break;
            case R.id.tv_print:
                // absolutePath is empty until getdFileUrl has succeeded, so printing is skipped
                // before the file location is known.
                if (!TextUtils.isEmpty(absolutePath)) {
                    mActivity = new WeakReference<Activity>(getActivity());
                    MyUtils.printPdf(absolutePath, mActivity);
                }
                break;
            case R.id.iv_check:
                toPdfView(file.getAbsolutePath(), true);
                break;
            case R.id.iv_delete:
                if (file == null) {
                    ToastUtil.showToast("文件已删除");
                    break;
                }
                // After the delete, the controls are refreshed 300 ms later through a Handler
                // bound to the current (main) looper; showImg then sees the file missing and
                // brings back the download icon.
                if (file.exists()) {
                    file.delete();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImg();
                        }
                    }, 300);
                }
                break;
            case R.id.tv_confirm:
                // Example: after a load with delivery_type 2 and sum_money 1500.0, this click
                // opens the navigation screen with type 206 and limit_money 1500.0; with
                // delivery_type 1 it calls confirmMoney instead.
                if (delivery_type == 1) {
                    confirmMoney();
                } else if (delivery_type == 2){
                    intent.putExtra("type", 206);
                    intent.putExtra("purchase_contract_id", purchase_contract_id);
                    intent.putExtra("limit_money", sum_money);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_download:
                // The progress bar is hidden by whichever callback ends the chain: the URL error,
                // the download error, or writeResponseBodyToDisk.
                mPbDownload.setVisibility(View.VISIBLE);
                getdFileUrl(1);
                break;
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, so the
     * views can be updated inside the callbacks.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getCaigouContractDetail(purchase_contract_id, employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CaigouContractDetailBean>() {
                    @Override
                    public void accept(CaigouContractDetailBean bean) throws Exception {
                        // Code 0 means success; any other code only shows the server message when
                        // one is present.
                        if (bean.code == 0) {
                            //当前显示的采购合同源数据
                            CaigouContractDetailBean.DataBean dataBean = bean.data;
                            tvContractNum.setText(dataBean.contract_number);
                            mTvFileName.setText(dataBean.contract_number);
                            // The contract number becomes part of the local file name, so slashes
                            // are replaced to keep it a single path segment, e.g. "A/1" becomes
                            // "A-1".
                            fileName = dataBean.contract_number.replace("/", "-");
                            tvSupplier.setText(dataBean.purchase.supplier_name);
                            tvContractMoney.setText("￥" + MyUtils.getBigNum(dataBean.purchase.sum_money));
                            tvSignDate.setText(dataBean.contract_date);
                            tvCaigouNum.setText(dataBean.purchase.purchase_number);
                            // The server flag alone decides whether the confirm button appears
                            // after each load.
                            if (dataBean.purchase_contract_boolean) {
                                tvConfirm.setVisibility(View.VISIBLE);
                            } else {
                                tvConfirm.setVisibility(View.GONE);

                            }
                            /**
                             *0-签约中 1-已作废 2-已签约 3-已完成
                             */
                            if (dataBean.contract_status == 0) {
                                // The add area is shown only while the contract status is 0; any
                                // other status, including values outside 0 to 3, hides it.
                                mLlAdd.setVisibility(View.VISIBLE);
                            } else {
                                mLlAdd.setVisibility(View.GONE);
                            }
                            switch (dataBean.contract_status) {
                                case 0:
                                    tvContactStage.setText("签约中");
                                    break;
                                case 1:
                                    tvContactStage.setText("已作废");
                                    break;
                                case 2:
                                    tvContactStage.setText("已签约");
                                    break;
                                case 3:
                                    tvContactStage.setText("已完成");
                                    break;
                            }
                            // Any delivery_type other than 1 is shown with the second label,
                            // although only 1 and 2 are handled by the confirm click.
                            tvType.setText(dataBean.purchase.delivery_type == 1 ? "货到付款" : "款到发货");
                            sum_money = dataBean.purchase.sum_money;
                            tvSumMoney.setText("￥" + dataBean.purchase.sum_money);
                            tvSumTax.setText("￥" + dataBean.purchase.tax_amount);
                            // Stored for the tv_confirm click, which reads the value from the most
                            // recent successful load.
                            delivery_type = dataBean.purchase.delivery_type;
                            List<CaigouContractDetailBean.DataBean.PurchaseBean.ExpenseListBean> list = dataBean.purchase.expense_list;
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            // Both refresh states are closed because this method is called from
                            // initView, pull-to-refresh, confirmMoney and the event handler alike.
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();

                    }
                });
    }

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_sum_tax)
    TextView tvSumTax;

    /**
     * 货到付款的确认付款
     */
    private void confirmMoney() {
        disposable = NetworkRequest.getNetworkApi().confirmCaigouMoney(purchase_contract_id
                , userInfo.getEmployee_id(), delivery_type, 0.0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            // The reload is asynchronous, so the button is hidden at once; when
                            // the reload returns, its visibility is set again from
                            // purchase_contract_boolean.
                            connectNet();
                            tvConfirm.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                        //关闭等待弹窗
                        if (watingDialog != null) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    /**
     * @param tag 0--获取存在本地的地址,1--获取后下载 ，2--在线预览
     */
    private void getdFileUrl(int tag) {
        disposable = NetworkRequest.getNetworkApi().getCaigouContractUrl(purchase_contract_id, employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadAchieveBean>() {
                    @Override
                    public void accept(DownloadAchieveBean bean) throws Exception {
                        if (bean.code == 0) {
                            String url = bean.data;
                            //获取原始文件的后缀名
                            String substring = url.substring(url.length() - 4, url.length());
                            file = new File(Constants.dirPath + fileName + substring);
                            absolutePath = file.getAbsolutePath();
                            //直接下载文件
                            if (tag == 1) {
                                // downLoadFile is asynchronous, so the showImg call below still
                                // reflects the state before the download; writeResponseBodyToDisk
                                // calls showImg again once the file is written.
                                downLoadFile(url);
                            } else if (tag == 2) {
                                //在线预览
                                String pdfUrl = "https://files.example/sale" + url;
                                toPdfView(pdfUrl, false);
                            }
                            showImg();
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
                        mPbDownload.setVisibility(View.GONE);

                    }
                });
    }

    private void downLoadFile(String fileUrl) {
        // Drops the first character of the server URL, e.g. "/x/y.pdf" becomes "x/y.pdf", before
        // it is passed to getFileUrl.
        String newUrl = fileUrl.substring(1, fileUrl.length());
        disposable = NetworkRequest.getNetworkApi().getFileUrl(newUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody bean) throws Exception {
                        // Because of observeOn(mainThread), the file write in
                        // writeResponseBodyToDisk runs on the main thread.
                        writeResponseBodyToDisk(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("下载失败");
                        mPbDownload.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Copies the response stream into the File chosen by getdFileUrl in 4096-byte chunks. Any
     * IOException, from creating the file or during the copy, shows a toast, hides the progress
     * bar and returns false; the return value is not read by its caller.
     */
    private boolean writeResponseBodyToDisk(ResponseBody bdy) {
        try {
            if (TextUtils.isEmpty(fileName)) {
                fileName = "采购合同";
            }
            File dir = new File(Constants.dirPath);
            if (!dir.exists()) {
                // The directory must exist before createNewFile, which would throw an IOException
                // otherwise.
                dir.mkdirs();//创建新目录
            }
            if (!file.exists()) {
                file.createNewFile(); //创建新文件
            }

            InputStream is = null;
            byte[] buf = new byte[4096];
            FileOutputStream fos = null;
            try {
                bdy.contentLength();

                is = bdy.byteStream();
                // Opened without append mode, so an existing file is truncated and overwritten.
                fos = new FileOutputStream(file);
                while (true) {
                    int read = is.read(buf);
                    // read returns -1 only at end of stream; each other value is the number of
                    // bytes to write from buf.
                    if (read == -1) {
                        break;
                    }
                    fos.write(buf, 0, read);
                }
                fos.flush();

                // Called after flush, so the controls switch to check/delete/print only once the
                // data has been written.
                showImg();
                mPbDownload.setVisibility(View.GONE);
                return true;
            } catch (IOException e) {
                e.toString();
                ToastUtil.showToast("下载失败");
                mPbDownload.setVisibility(View.GONE);
                return false;
            } finally {
                // Both streams are closed in finally on success and failure; an IOException from
                // close is caught by the outer catch.
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            }
        } catch (IOException e) {
            e.toString();
            ToastUtil.showToast("下载失败");
            mPbDownload.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Reads file without a null check, so it relies on getdFileUrl having assigned file first.
     * Shows either the download icon, or the check/delete controls and the print button, never
     * both.
     */
    private void showImg() {
        if (file.exists()) {
            mIvDownload.setVisibility(View.GONE);
            mLlCheckDelete.setVisibility(View.VISIBLE);
            tvPrint.setVisibility(View.VISIBLE);
            tvPrint.setText("打印");
        } else {
            mIvDownload.setVisibility(View.VISIBLE);
            mLlCheckDelete.setVisibility(View.GONE);
            tvPrint.setVisibility(View.GONE);
        }
    }


    /**
     * @param pdfUrl  文件格式为pdf,可以进行(详情)预览或者下载到本地(移动)打印
     */
    private void toPdfView(String pdfUrl, boolean isDownLoad) {
        // An empty URL only shows a toast; the PDF screen is still opened with that value.
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastUtil.showToast("获取数据失败");
        }
        Intent intent = new Intent(getActivity(), PDFActivity.class);
        //+++++++++++++++++++arg参数++++++++++++++++++++
        Bundle bundle = new Bundle();
        // isDownLoad is true for a local absolute path (the iv_check click) and false for an
        // online URL (tag 2 in getdFileUrl).
        bundle.putString("pdfUrl", pdfUrl);
        bundle.putBoolean("isDownLoad", isDownLoad);
        intent.putExtras(bundle);
        //++++++++++++++++++++++++++++++++++++++++++++++
        getActivity().startActivity(intent);//跳转
    }


    /**
     * Runs on the main thread because it updates views. Only what == 10023 is handled, and every
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 10023) {
            //再次拉取数据
            connectNet();
            // Hidden at once. When the reload returns, connectNet sets both again from the new
            // contract status and confirm flag.
            mLlAdd.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView, so the bus stops delivering to this fragment
        // once its views are destroyed.
        EventBus.getDefault().unregister(this);
    }
}
