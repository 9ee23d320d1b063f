/*
 * Shows one sale contract fetched by contract id and employee id, lets the user confirm the sale
 * or open a follow-up screen, and manages a local copy of the contract file. initView reads the
 * arguments, builds the shared navigation intent, sets up both lists and the refresh layout, then
 * calls connectNet. connectNet fills the views, stores delivery_type, limitMoney and fileName, and
 * calls getdFileUrl(0) to resolve the local file path. getdFileUrl sets the file and absolutePath
 * fields that the click handler, writeResponseBodyToDisk and showImg read, so file actions depend
 * on a detail load and a URL lookup having succeeded first.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImageAdapter;
import com.fentebex.customermanagement.adapter.SaleContractGoodsInfoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.DownloadAchieveBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.SaleContractDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PDFActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleContractDetailFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_contract_money)
    TextView tvContractMoney;
    @BindView(R.id.tv_contact_stage)
    TextView tvContactStage;

    @BindView(R.id.mRvImg)
    RecyclerView mRvImg;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_equipment_tax)
    TextView tvEquipmentTax;
    @BindView(R.id.tv_service_tax)
    TextView tvServiceTax;
    @BindView(R.id.tv_pay_proportion)
    TextView tvPayProportion;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_delate)
    TextView tvDelate;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_sign)
    TextView tvPrint;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;

    @BindView(R.id.mTvFileName)
    TextView mTvFileName;
    @BindView(R.id.mIvDownload)
    ImageView mIvDownload;
    @BindView(R.id.mPbDownload)
    ProgressBar mPbDownload;
    @BindView(R.id.mIvCheck)
    ImageView mIvCheck;
    @BindView(R.id.mIvDelete)
    ImageView mIvDelete;
    @BindView(R.id.mLlCheckDelete)
    LinearLayout mLlCheckDelete;


    /**
     * Built once in initView and reused by the confirm and sign clicks; each click only overwrites
     * the extras it sets.
     */
    private Intent intent;

    /**
     * Read from the fragment arguments; if no arguments were set both stay 0 and requests are sent
     * with 0.
     */
    private int sale_contract_id;
    private int employee_id;

    private SaleContractGoodsInfoAdapter adapter;
    private boolean confirmMoney;


    /**
     * Copied from the detail response and checked by the confirm click: 1 confirms directly, 2
     * opens the next screen, and any other value, including 0 before the first load, does nothing.
     */
    private int delivery_type;
    /**
     * Created anew on each print click so printPdf holds the activity only weakly.
     */
    private WeakReference<Activity> mActivity;
    private ImageAdapter imgAdapter;
    //合同总额减去定金
    private double limitMoney;

    /**
     * Null until getdFileUrl first succeeds; showImg treats null as a third state, distinct from a
     * missing file.
     */
    private File file;
    private String absolutePath;
    /**
     * Contract number with "/" replaced by "-"; used as the base name of the local file.
     */
    private String fileName;
    /**
     * Requested together under request code 1 when write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission
            .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_contract_detail;
    }

    @Override
    public void initView(View view) {
        tvConfirm.setText("确认销售");
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the two calls must stay tied to the view lifetime.
        EventBus.getDefault().register(this);
        titleTvTitle.setText("销售合同详情");

        Bundle bundle = getArguments();
        // Keys must match those written by getInstance; without a bundle all three fields keep
        // their defaults.
        if (bundle != null) {
            sale_contract_id = bundle.getInt("sale_contract_id");
            employee_id = bundle.getInt("employee_id");
            confirmMoney = bundle.getBoolean("confirmMoney");
        }

        // Starts with type 204 and the contract id; the sign and confirm clicks later change the
        // type on this same object.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 204);
        intent.putExtra("sale_contract_id", sale_contract_id);

        adapter = new SaleContractGoodsInfoAdapter(getActivity());
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        //设置刷新工具
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);

        // Pull-to-refresh reloads the whole detail; there is nothing to page, so load-more is
        // ended at once.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mRf.finishLoadmore();
            }
        });


        // Checked only on API levels above Lollipop; the result goes to the host activity and is
        // not handled here, so downloads are attempted either way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
            }
        }

        // Four-column vertical grid for the contract images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        // Starts with no data; connectNet supplies images_list through setData.
        imgAdapter = new ImageAdapter(getActivity(), null);

        // 设置每个item之间的间隔
        RvItemDecoration itemDecoration = new RvItemDecoration(ScreenUtil.dip2px(getContext(), 3.0F), 0, 0, ScreenUtil.dip2px(getContext(), 3.0F));

        mRvImg.addItemDecoration(itemDecoration);
        mRvImg.setLayoutManager(gridLayoutManager);
        mRvImg.setAdapter(imgAdapter);

        // First load; later loads come from pull-to-refresh, a successful confirm, or the 10023
        // event.
        connectNet();


    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_sign,R.id.mPbDownload,R.id.iv_check,R.id.iv_delete,R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_confirm:
                // Worked case: delivery_type 1 sends the confirmation request; delivery_type 2
                // opens the next screen with type 208 and the remaining amount.
                if (delivery_type == 1) {
                    confirmMoney();
                } else if (delivery_type == 2) {
                    // The shared intent keeps every extra put on it, so after this branch later
                    // launches from tv_sign also carry limitMoney.
                    intent.putExtra("type", 208);
                    intent.putExtra("sale_contract_id", sale_contract_id);
                    intent.putExtra("limitMoney", limitMoney);
                    getActivity().startActivity(intent);
                }

                break;
            case R.id.tv_sign:
                // Resets the type to 204 and adds state 2; the state extra then stays on the
                // shared intent for later confirm launches too.
                intent.putExtra("type", 204);
                intent.putExtra("state", 2);
                getActivity().startActivity(intent);
                break;

            case R.id.mPbDownload://打印合同
                // absolutePath stays empty until getdFileUrl succeeds, so printing is skipped
                // before the path is known.
                if (TextUtils.isEmpty(absolutePath)) return;
                mActivity = new WeakReference<Activity>(getActivity());

                MyUtils.printPdf(absolutePath,mActivity);
                break;

            case R.id.iv_check://查看
                // Opens the local path with isDownLoad true, telling PDFActivity to read from disk
                // rather than the network.
                toPdfView(file.getAbsolutePath(), true);
                break;
            case R.id.iv_delete://删除
                // A null file means the path has not been resolved yet.
                if (file == null) {
                    ToastUtil.showToast("文件已删除");
                    return;
                }
                if (file.exists()) {
                    file.delete();
                    // After the delete, showImg runs 300 ms later; with the file gone it shows the
                    // download icon and hides check, delete and print.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImg();
                        }
                    }, 300);

                }
                break;
            case R.id.iv_download://下载
                // The progress bar is hidden again by writeResponseBodyToDisk or by a failure
                // handler.
                mPbDownload.setVisibility(View.VISIBLE);
                // Tag 1 makes getdFileUrl resolve the URL and then start the download.
                getdFileUrl(1);
                break;

        }
    }


    /**
     * Loads the detail on the io scheduler and applies it on the main thread; only a response with
     * code 0 updates the views, while any other code only shows its message when one is present.
     */
    private void connectNet() {

        disposable = NetworkRequest.getNetworkApi().getSaleContractDetail(sale_contract_id, employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleContractDetailBean>() {
                    @Override
                    public void accept(SaleContractDetailBean bean) throws Exception {
                        if (bean.code == 0) {
                            SaleContractDetailBean.DataBean data = bean.data;
                            titleTvTitle.setText(data.contract_number + "销售合同详情");
                            tvContractNum.setText(data.contract_number);
                            mTvFileName.setText(data.contract_number);
                            fileName = data.contract_number;
                            // 文件名中不能含有路径分隔符
                            fileName = data.contract_number.replace("/","-");
                            // Must run after fileName is set, because getdFileUrl builds the local
                            // path from it; tag 0 only resolves the path and refreshes the file
                            // icons.
                            getdFileUrl(0);
                            tvSupplier.setText(data.sale.customer_name);
                            tvContractMoney.setText("￥" + data.sale.sum_money);
                            // Example: sum_money 10000 and earnest_money 3000 give limitMoney
                            // 7000, the amount passed on when delivery_type is 2.
                            limitMoney = data.sale.sum_money - data.sale.earnest_money;
                            delivery_type = data.sale.delivery_type;

                            imgAdapter.setData(data.images_list);

                            // The server decides whether the confirm button is offered.
                            if (data.sale_contract_boolean) {
                                tvConfirm.setVisibility(View.VISIBLE);
                            } else {
                                tvConfirm.setVisibility(View.GONE);
                            }

                            // The add section is shown only while the contract is in status 0.
                            if (data.contract_status == 0){
                                mLlAdd.setVisibility(View.VISIBLE);
                            }else {
                                mLlAdd.setVisibility(View.GONE);
                            }


                            // Statuses 0 to 3 each set a label; any other value leaves the
                            // previous text in place.
                            switch (data.contract_status) {
                                case 0:
                                    tvContactStage.setText("状态：签约中");
                                    break;
                                case 1:
                                    tvContactStage.setText("状态：已作废");
                                    break;
                                case 2:
                                    tvContactStage.setText("状态：已签约");
                                    break;
                                case 3:
                                    tvContactStage.setText("状态：已完成");
                                    break;
                            }

                            tvSumMoney.setText("￥" + data.sale.sum_money);
                            tvSaleNum.setText(data.sale.sale_number);
                            tvEquipmentTax.setText(data.sale.equipment_tax);
                            tvServiceTax.setText(data.sale.service_tax);
                            tvPayProportion.setText(data.check_proportion);
                            tvPayMoney.setText(data.check_money);
                            tvDelate.setText(data.full_payment_day);

                            tvTitleInfo.setText(data.sale.title);
                            tvCreateTime.setText(data.create_date);
                            // Only delivery_type 1 gets the cash-on-delivery label; every other
                            // value gets the pay-before-shipping label.
                            tvType.setText(data.sale.delivery_type == 1 ? "货到付款" : "款到发货");


                            List<SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean> expense_list = data.sale.expense_list;

                            // setData is followed by a full notify so the expense list redraws.
                            adapter.setData(expense_list);
                            adapter.notifyDataSetChanged();
                            // Stops both indicators so a pull-to-refresh that triggered this load
                            // ends its animation.
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();

                        } else {
                            if (bean.msg != null)
                                ToastUtil.showToast(bean.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    /***
     * 货到付款销售合同金额确认
     */
    private void confirmMoney() {
        // Sends the employee id from userInfo rather than the employee_id argument, with an amount
        // of 0.0 and a null final argument; on code 0 it reloads the detail and hides the confirm
        // button, and any other code shows nothing.
        disposable = NetworkRequest.getNetworkApi().confirmSaleMoney(sale_contract_id, userInfo.getEmployee_id(),
                delivery_type, 0.0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            connectNet();
                            tvConfirm.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtil.showToast("操作失败");
                        // The dialog belongs to the base class and may be null here.
                        if (watingDialog != null)
                            watingDialog.cancel();
                    }
                });
    }


    /**
     * Writes the three arguments under the exact keys initView reads back.
     */
    public static SaleContractDetailFragment getInstance(int sale_contract_id, int employee_id, boolean
            confirmMoney) {
        SaleContractDetailFragment fragment = new SaleContractDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sale_contract_id", sale_contract_id);
        bundle.putInt("employee_id", employee_id);
        bundle.putBoolean("confirmMoney", confirmMoney);
        fragment.setArguments(bundle);
        return fragment;
    }

    // tag: 1 下载文件, 2 在线查看, 其他值只更新文件状态
    private void getdFileUrl(final int tag) {
        // Asks the server for the contract file URL; tag decides what happens once file and
        // absolutePath are set from it.
        disposable = NetworkRequest.getNetworkApi().getSaleContractUrl(sale_contract_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadAchieveBean>() {
                    @Override
                    public void accept(DownloadAchieveBean bean) throws Exception {
                        if (bean.code == 0) {
                            String url = bean.data;
                            // Takes the last four characters as the extension, so "/files/c.pdf"
                            // yields ".pdf" and the local file is named fileName plus ".pdf".
                            String fileType = url.substring(url.length() - 4, url.length());
                            file = new File(Constants.dirPath + fileName + fileType);
                            absolutePath = file.getAbsolutePath();
                            if (tag == 1) {
                                downLoadFile(url);
                            } else if (tag == 2) {
                                // Tag 2 opens the remote copy by prefixing a fixed base address to
                                // the relative URL, with isDownLoad false.
                                toPdfView("https://www.vendor.example/sale" + url,false);
                            }
                            // Runs on every successful lookup, so the icons always match whether
                            // the local file exists at that moment.
                            showImg();
                        } else {
                            if (bean.msg != null)
                                ToastUtil.showToast(bean.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtil.showToast("获取下载地址失败");
                        mPbDownload.setVisibility(View.GONE);
                    }
                });
    }


    private void toPdfView(String pdfUrl, boolean isDownLoad) {
        // An empty URL raises a toast, but the launch below still goes ahead.
        if (TextUtils.isEmpty(pdfUrl)) ToastUtil.showToast("获取数据失败");
        Intent intent = new Intent(getActivity(), PDFActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", pdfUrl);
        bundle.putBoolean("isDownLoad", isDownLoad);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Fetches the file body for a URL returned by getdFileUrl; the body is written to the file
     * already chosen there.
     */
    private void downLoadFile( String url) {
        //下载
        url = url.substring(1,url.length());
        disposable = NetworkRequest.getNetworkApi().getFileUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody resultResponse) throws Exception {
                        writeResponseBodyToDisk(resultResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtil.showToast("下载失败");
                        mPbDownload.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns true only when the whole body has been copied into file; success and failure both
     * refresh the icons through showImg.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // The default name affects only later path lookups, since file was already built in
            // getdFileUrl from the earlier value.
            if (TextUtils.isEmpty(fileName))
                fileName = "采购合同";
            new File(Constants.dirPath + fileName + ".doc");
            File dir = new File(Constants.dirPath);
            // Creates the download directory on first use; mkdirs also creates any missing
            // parents.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks so the whole body is never held in memory at once.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 only at the end of the stream, which ends the copy.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }
                outputStream.flush();
                showImg();
                mPbDownload.setVisibility(View.GONE);
                return true;
            } catch (IOException e) {
                e.toString();
                ToastUtil.showToast("下载失败");
                mPbDownload.setVisibility(View.GONE);
                // Removes the partly written file so showImg offers the download icon again
                // instead of check and delete.
                file.delete();
                showImg();
                return false;
            } finally {
                // Both streams are closed whether or not the copy failed; an IOException from
                // close reaches the outer catch and returns false.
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
     * Maps the local file state to the icons: null hides both download and check/delete and leaves
     * print unchanged, an existing file shows check, delete and print, and a missing file shows
     * only download.
     */
    private void showImg() {
        if (file == null) {
            mIvDownload.setVisibility(View.GONE);
            mLlCheckDelete.setVisibility(View.GONE);
        } else if (file.exists()) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only what 10023 is handled; it reloads the detail and hides the add section and confirm
        // button, and other values are ignored.
        if (msg.what == 10023){
            connectNet();
            mLlAdd.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so a recreated view can register again without a
        // duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }
}
