/*
 * Screen for entering a new receivable: the user picks a sale bill, enters an amount and a date,
 * optionally attaches up to nine photos, and submits. Click handlers open pickers, bottom sheets
 * and other screens, and the choices land in onActivityResult, the para fields and mMap. On save
 * the form is validated and confirmed. If photos are attached they are uploaded first, and the
 * returned data is passed as JSON to toSaveData; otherwise toSaveData runs directly with no
 * images. toSaveData fills mMap, posts it and, on success, finishes the host activity with result
 * code 31. The photo grid is driven by imgUrlList, whose trailing empty string is the add-photo
 * slot used by takeSuccess, the grid tap handler and the upload step.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseTakePhotoFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.ProjectSelectBean;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;

/**
 * 新增应收
 */
public class AddIncomeFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Free text, kept by the watcher set up in initView to at most one dot and two decimal places;
     * parsed into paraMoney on save.
     */
    @BindView(R.id.et_money)
    EditText etMoney;//应收欠款
    /**
     * Filled by the date picker as year-month-day; its text is what gets sent as receivable_date.
     */
    @BindView(R.id.tv_put_date)
    TextView tvPutDate;//应收日期
    /**
     * Shows the number of the sale bill returned from the screen opened with request code 43.
     */
    @BindView(R.id.tv_sale_bill)
    TextView tvSaleBill;//销售单
    @BindView(R.id.et_remark)
    EditText etRemark;//款项说明
    @BindView(R.id.recycle_view_img)
    RecyclerView recycleViewImg;

    /**
     * Recreated in popTakePhotoDialog with the number of free slots, so the value built in
     * initView is only a starting one.
     */
    private CustomHelper customHelper;//选择多张图片常量

    private DatePicker picker;
    /**
     * Built on the first tap and reused afterwards; tapping an item only dismisses it.
     */
    private BottomSheetDialog setTypeDialog = null;//款项类型
    private PopupDialog takePhotoDialog = null;
    private StringListAdapter stageListAdapter;
    private List<String> typeList;
    private StringListAdapter typeListAdapter;
    /**
     * projectNameList and projectIdList are parallel: index i of each describes the same project,
     * and the project sheet maps a tapped position straight into projectIdList. selectProject
     * refills both together.
     */
    private List<String> projectNameList = new ArrayList<>();
    private List<Integer> projectIdList = new ArrayList<>();
    private GridImgAdapter gridImgAdapter;
    /**
     * Image paths for the grid. While not full, the last entry is the empty-string add slot, so
     * with n photos the size is n + 1; once nine photos are held the slot is removed and the
     * adapter is marked full.
     */
    private List<String> imgUrlList;
    /**
     * Reused buffer for the preview screen, cleared and refilled on every preview.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    private int employee_id;
    private int enterprise_id;
    /**
     * Zero until a sale bill is picked; the save click refuses to continue while it is 0.
     */
    private int sale_id;
    /**
     * Request parameters for the save call. The map is created once and reused, so keys from an
     * earlier attempt stay for the next one unless they are overwritten or removed.
     */
    private HashMap<String, Object> mMap;
    //保存参数
    private String paraType = "";
    /**
     * paraSalerId and paraSalerName are set from the result of the screen opened with request code
     * 32.
     */
    private int paraSalerId = -1;
    private String paraSalerName = "";
    private int paraProjectId = -1;
    private String paraProjectName = "";
    /**
     * Keeps its previous value when the amount text fails to parse, because the save click ignores
     * the parse exception.
     */
    private double paraMoney = 0.0;
    private String paraPutDate = "";
    private String paraRemarks = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_income;
    }

    /**
     * Runs with the bound views ready. It sets the header, the five fixed payment types and the
     * enterprise id in mMap, and prepares a three-column photo grid that holds only the add slot.
     */
    @Override
    public void initView(View view) {
        mTvTitle.setText("新增应收");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("添加");
        typeList = new ArrayList<>();
        typeList.add("硬件");
        typeList.add("软件");
        typeList.add("服务");
        typeList.add("返点");
        typeList.add("其他");
        mMap = new HashMap<>();
        enterprise_id = userInfo.getEnterprise_id();
        Bundle arguments = getArguments();
        // The enterprise id defaults to the logged-in user's, but an argument from getInstance
        // replaces it; a Bundle without the key would give 0.
        if (arguments!=null){
            enterprise_id = arguments.getInt("enterprise_id");
        }
        mMap.put("enterprise_id", enterprise_id);

        //选择图片
        customHelper = CustomHelper.of(mView, 9, false, getActivity());

        mThumbViewInfoList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);
        imgUrlList = new ArrayList<>();
        // The empty string is the add-photo slot; takeSuccess inserts photos in front of it so it
        // stays last.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);

        // Keeps the amount a plain decimal by trimming the offending character after each edit.
        // Each correction calls setText, which re-enters this watcher before the following
        // setSelection runs.
        etMoney.addTextChangedListener(new TextWatcher() {
            // A field rather than a local: the nested call caused by setText reassigns it to the
            // corrected text, so the following setSelection(afterStr.length()) uses the new,
            // shorter length.
            String afterStr = "";

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString().trim();
                if (afterStr != null) {
                    try {
                        // Counts the dots seen so far; a second one drops the last character, e.g.
                        // "1.2." becomes "1.2".
                        int num = 0;
                        for (int i = 0; i < afterStr.length(); i++) {
                            if (afterStr.substring(i, i + 1).equals(".")) {
                                num++;
                                if (num > 1) {
                                    etMoney.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etMoney.setSelection(afterStr.length());
                                    return;
                                }
                            }
                            // A dot fourth from the end means three decimals were typed: "12.345"
                            // has its dot at index 2 = 6 - 4, so it is cut to "12.34".
                            if (afterStr.length() > 4) {
                                if (afterStr.substring(afterStr.length() - 4, afterStr.length() - 3).equals(".")) {
                                    etMoney.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etMoney.setSelection(afterStr.length());
                                    return;
                                }
                            }

                            // A lone dot is cleared and a leading dot is stripped, e.g. ".5"
                            // becomes "5", so the text never starts with a dot.
                            if (afterStr.length() == 1) {
                                if (afterStr.equals(".")) {
                                    etMoney.setText("");
                                    etMoney.setSelection(0);
                                }
                            } else if (afterStr.length() > 1) {
                                if (afterStr.substring(0, 1).equals(".")) {
                                    etMoney.setText(afterStr.substring(1, afterStr.length()));
                                    etMoney.setSelection(afterStr.length());
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Factory for an enterprise other than the user's own; initView reads this key back and lets
     * it override the user's enterprise id.
     */
    public static AddIncomeFragment getInstance(int enterprise_id) {
        AddIncomeFragment addIncomeFragment = new AddIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id",enterprise_id);
        addIncomeFragment.setArguments(bundle);
        return addIncomeFragment;
    }

    /**
     * Loads the projects for the current employee (or -1 when no user is loaded), caches ids and
     * names in the parallel lists and opens the picker sheet. tv_project only calls this while the
     * cached names are empty, so later taps reuse the cache.
     */
    private void selectProject() {
        int employee_id = -1;
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
        }
        disposable = NetworkRequest.getNetworkApi().getProject(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectSelectBean>() {
                    @Override
                    public void accept(ProjectSelectBean projectSelectBean) throws Exception {
                        if (projectSelectBean.code == 0) {
                            List<ProjectSelectBean.DataBean> list = projectSelectBean.data;
                            // A null data list leaves the previous cache in place and shows no
                            // sheet.
                            if (list == null) {
                                return;
                            }
                            projectIdList.clear();
                            projectNameList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                projectIdList.add(list.get(i).project_id);
                                projectNameList.add(list.get(i).project_name);
                            }
                            showBottomDialog(projectNameList);
                        } else {
                            if (projectSelectBean.msg != null) {
                                ToastUtil.showToast(projectSelectBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures show the throwable's string form as a toast; the cache
                        // is left untouched.
                        ToastUtil.showToast(throwable + "");
                    }
                });
    }

    /**
     * Builds a fresh sheet on every call. A tap stores the project id at the same position in
     * projectIdList, which lines up because both callers pass projectNameList.
     */
    private void showBottomDialog(List<String> data) {
        final BottomSheetDialog setStageDialog = new BottomSheetDialog(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        stageListAdapter = new StringListAdapter(getActivity(), data);
        stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                paraProjectId = projectIdList.get(position);
                setStageDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        mRecyclerView.setAdapter(stageListAdapter);
        setStageDialog.setContentView(inflate);
        setStageDialog.show();
    }

    /**
     * Grid tap handler. While the grid is not full, the last position is the add slot and opens
     * the photo source dialog; any other position previews the photos without the slot. When full
     * there is no slot, so the whole list is previewed.
     */
    @Override
    public void setOnClickListener(View v, int position) {
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> newList = new ArrayList<>();
                if (imgUrlList != null) {
                    // Stops one short of the end to leave out the add slot, so preview indexes
                    // equal grid positions.
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        newList.add(imgUrlList.get(i));
                    }

                }
                preImgs(newList, position);

            }
        } else {
            preImgs(imgUrlList, position);
        }
    }

    /**
     * The list holds the photos plus the add slot, so the free count is 10 minus its size: with 3
     * photos the size is 4, and up to 6 more may be picked.
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            int max = 10 - imgUrlList.size();
            customHelper = CustomHelper.of(mView, max, false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    customHelper.onClick(v, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    /**
     * Wraps each path in an ImgPreViewInfo and opens the preview at the tapped index with a dot
     * indicator. An empty list opens nothing, and errors while launching are ignored.
     */
    private void preImgs(List<String> list, int position) {
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < list.size(); i++) {
                ImgPreViewInfo imgPreViewInfo = new ImgPreViewInfo(list.get(i));
                mThumbViewInfoList.add(imgPreViewInfo);
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                            .start();
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Adds each compressed image before the add slot. When the list reaches ten entries (nine
     * photos plus the slot), the slot is dropped and the adapter is marked full, which switches
     * the tap handler to preview-only.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        if (result.getImages() != null && result.getImages().size() > 0) {

            for (int i = 0; i < result.getImages().size(); i++) {
                String compressPath = result.getImages().get(i).getCompressPath();//获取压缩图片地址
                // Inserting at size - 1 keeps the empty slot last: ["a", ""] becomes ["a", "b",
                // ""].
                imgUrlList.add(imgUrlList.size() - 1, compressPath);
                Log.i("图片size", imgUrlList.size() + "size");

                if (imgUrlList.size() > 9) {
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sends all picked photos in one multipart form. On a success code it hands the returned data
     * as JSON to toSaveData; a non-zero code closes the dialog and stops there.
     */
    private void uploadImg() {
        // A size of one or less means only the add slot remains, so there is nothing to send.
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);// 表单类型

        // The placeholder must not become a file part. It is removed from a copy, so the shared
        // list keeps its add slot.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }

        // Each file goes into its own part named imgfile0, imgfile1 and so on, in grid order.
        for (int i = 0; i < uploadList.size(); i++) {//逐个添加图片文件
            File file = new File(uploadList.get(i));//图片地址
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //"imgfile"+i 后台接收图片流的参数名
            builder.addFormDataPart("imgfile" + i, file.getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        // The waiting dialog is created on first use and shown again later; both callbacks cancel
        // it.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        disposable = NetworkRequest.getNetworkApi().uploadInComeMultiplePicture(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult dataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (dataResult.code == 0) {
                            String imgJson = "";
                            if (dataResult.data != null) {
                                // The server's returned list becomes a JSON string that toSaveData
                                // stores under imgs.
                                imgJson = gson.toJson(dataResult.data);
                            }

                            toSaveData(imgJson);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });
    }

    /**
     * Posts the receivable using the values captured by the save click. It does nothing when no
     * user is loaded.
     */
    private void toSaveData(String imgJson) {
        if (imgJson == null) {
            imgJson = "";
        }
        if (userInfo != null) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // Overwrites any employee_id stored from the sale bill in onActivityResult, so the
            // logged-in employee's id is what gets sent.
            mMap.put("employee_id", userInfo.getEmployee_id());
            mMap.put("receivable_money", paraMoney);
            mMap.put("receivable_date", paraPutDate);
            mMap.put("remarks", paraRemarks);
            mMap.put("sale_id", sale_id);
            mMap.put("project_id", paraProjectId);
            // imgs is removed when empty, so a value left in the reused map by an earlier attempt
            // is not sent again.
            if (!TextUtils.isEmpty(imgJson)) {
                mMap.put("imgs", imgJson);
            } else {
                mMap.remove("imgs");
            }

            disposable = NetworkRequest.getNetworkApi().getSaveInCome(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(result));
                            Toast.makeText(getActivity(), result.msg + "", Toast.LENGTH_SHORT).show();
                            // The server message is shown either way; only code 0 closes the
                            // screen, with result code 31 for the caller.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(31, intent);
                                getActivity().finish();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Single handler for the header and form fields. Screens opened from here return through
     * onActivityResult; the type sheet and the date picker are built on first use and kept.
     */
    @OnClick({R.id.iv_back, R.id.tv_sale_bill, R.id.tv_save, R.id.tv_type, R.id.tv_project, R.id.tv_put_date, R.id.tv_brokerage, R.id.tv_saler})
    public void onViewClicked(View view) {
        Calendar calendar;
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_saler://应收人
                Intent intentEmp = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentEmp.putExtra("type", 55);
                startActivityForResult(intentEmp, 32);
                break;
            case R.id.tv_save:
                // Reads the form into the para fields before validating, so they hold the latest
                // input even when a check stops the save.
                String moneyStr = etMoney.getText().toString().trim();
                try {
                    paraMoney = Double.parseDouble(moneyStr);
                } catch (Exception e) {
                }
                paraPutDate = tvPutDate.getText().toString().trim();
                paraRemarks = etRemark.getText().toString().trim();
                // The checks run in this order and stop at the first failure: sale bill chosen,
                // amount not empty, amount neither starting nor ending with a dot, date chosen. A
                // trailing dot such as "12." passes the watcher but is refused here.
                if (sale_id == 0) {
                    Toast.makeText(getActivity(), "请选择销售单", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(moneyStr)) {
                    Toast.makeText(getActivity(), "请填写应收欠款", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (moneyStr.substring(0, 1).equals(".") || moneyStr.substring(moneyStr.length() - 1, moneyStr.length()).equals(".")) {
                    Toast.makeText(getActivity(), "请正确填写应收欠款", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraPutDate)) {
                    Toast.makeText(getActivity(), "请选择付款日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirmation dialog is built once; its callback reads imgUrlList when a
                // button is pressed, so it sees the photos present at that moment.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存新增应收？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));
                    saveBuilder.positiveText("保存");
                    saveBuilder.positiveColor(Color.parseColor("#169AFF"));
                    saveBuilder.titleGravity((GravityEnum.CENTER));
                    saveBuilder.buttonsGravity((GravityEnum.START));
                    saveBuilder.negativeText("取消");
                    saveBuilder.negativeColor(Color.parseColor("#999999"));
                    saveBuilder.cancelable(true);
                    saveMaterialDialog = saveBuilder.build();
                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (which == DialogAction.POSITIVE) {

                                // More than one entry means at least one photo, so the upload runs
                                // first and its success path performs the save.
                                if (imgUrlList.size() > 1) {
                                    uploadImg();
                                } else {
                                    toSaveData("");
                                }

                                saveMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                saveMaterialDialog.dismiss();
                            }

                        }

                    });


                }
                saveMaterialDialog.show();
                break;
            case R.id.tv_brokerage:
                Intent intentInvoice = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentInvoice.putExtra("type", 40);
                startActivityForResult(intentInvoice, 18);
                break;
            case R.id.tv_sale_bill:
                // Opens the sale bill list in choose mode for this enterprise; the chosen bill
                // comes back under request code 43.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 190);
                intent.putExtra("mEnterprise_id", enterprise_id);
                intent.putExtra("teamName", userInfo.getEnterprise_name());
                intent.putExtra("isChoose", true);
                intent.putExtra("status", 6);
                startActivityForResult(intent, 43);
                break;
            case R.id.tv_type:
                if (setTypeDialog == null) {
                    setTypeDialog = new BottomSheetDialog(getActivity());
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    typeListAdapter = new StringListAdapter(getActivity(), typeList);
                    typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            setTypeDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    mRecyclerView.setAdapter(typeListAdapter);
                    setTypeDialog.setContentView(inflate);
                }
                setTypeDialog.show();
                break;

            case R.id.tv_project://相关项目
                // Projects are fetched only while none are cached; after that the cached names are
                // shown directly.
                if (projectNameList == null || projectNameList.size() == 0) {
                    selectProject();
                } else {
                    showBottomDialog(projectNameList);
                }
                break;

            case R.id.tv_put_date:
                calendar = Calendar.getInstance();
                // The picker is built once and starts on today's date; Calendar months are
                // zero-based, hence the + 1.
                if (picker == null) {
                    int nowYear = calendar.get(Calendar.YEAR);
                    int nowMonth = calendar.get(Calendar.MONTH) + 1;
                    int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
                    picker = new DatePicker(getActivity());
                    picker.setCanLoop(true);//不禁用循环
                    picker.setWheelModeEnable(true);
                    picker.setTopPadding(15);
                    picker.setRangeStart(1963, 8, 29);//开始范围
                    // The end year is at least the current year, so today's preselected date stays
                    // inside the range.
                    picker.setRangeEnd(Math.max(nowYear, 2025), 12, 31);//结束范围
                    picker.setSelectedItem(nowYear, nowMonth, nowDay);
                    picker.setWeightEnable(true);
                    LineConfig config = new LineConfig();
                    config.setVisible(true);//分割线可见
                    config.setColor(Color.parseColor("#FF7723"));//线颜色
                    picker.setPressedTextColor(Color.parseColor("#FF7723"));
                    picker.setTitleTextColor(Color.parseColor("#00000000"));
                    picker.setSelectedTextColor(Color.parseColor("#FF7723"));
                    picker.setSubmitTextColor(Color.parseColor("#FF7723"));
                    config.setAlpha(120);//线渐变透明度
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The picked parts are joined with dashes into tvPutDate, which the
                            // save click reads back.
                            String showText = year + "-" + month + "-" + day;
                            tvPutDate.setText(showText);
                        }
                    });
                }
                picker.show();
                break;
        }
    }


    /**
     * Handles returns from the screens opened by the click handler. Null data and result code 18
     * are ignored, and any exception, such as a failed cast of the returned entity, is swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode != 18) {
            try {
                // The employee branch tests the result code while the sale-bill branch tests the
                // request code, so a return with result code 32 is treated as an employee pick
                // whatever request it answers.
                if (resultCode == 32) {
                    paraSalerId = data.getIntExtra("id", -1);
                    paraSalerName = data.getStringExtra("name");
                } else if (requestCode == 43) {

                    SaleListBean.DataBean.ListBean bean = (SaleListBean.DataBean.ListBean) data.getSerializableExtra("entity");
                    // Setting sale_id lets the save pass its first check; the creator id put here
                    // is replaced by the user's id in toSaveData.
                    sale_id = bean.sale_id;
                    mMap.put("employee_id", bean.create_id);
                    tvSaleBill.setText(bean.sale_number);
                }

            } catch (Exception e) {
            }
        }


    }
}
