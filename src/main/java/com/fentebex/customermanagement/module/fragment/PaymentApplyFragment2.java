/*
 * Builds and submits a payment application for a purchase order. The fields are the purchase
 * (picked on another screen), payment method, payment date, ordered approvers, copy recipients,
 * remarks and up to nine photos. onViewClicked dispatches every tap, and the picker screens it
 * opens report back through onActivityResult, which branches on the result code. Saving validates
 * the form, asks for confirmation, uploads any photos first and hands their returned paths to
 * toSaveData, which posts one parameter map and closes the activity on success. When created with
 * an existing approval detail, the form is prefilled and its nonzero payment_id is added to the
 * request, marking it as an edit.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseTakePhotoFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the photo grid's click listener, the drag starter for the approver grid and the
 * approver-delete callback, so both adapters call back into this one object. watingDialog, build,
 * gson, disposable, userInfo, saveBuilder and saveMaterialDialog are not declared here, so they
 * are inherited from BaseTakePhotoFragment.
 */
public class PaymentApplyFragment2 extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener, OnStartDragListener, ImgItemTouchAdapter.DeletePerson {

    /**
     * Approver grid backed by ImgTextEntityList, reorderable by drag through mItemTouchHelper.
     */
    RecyclerView recyclerViewApproval;
    TextView tvPurchaseName; //采购清单名称
    TextView tvPurchaseTime; //下单日期
    TextView tvPurchaseQuantity; //采购数量
    TextView tvPurchaseNum; //采购单编号
    TextView tvPurchaseMoney;//采购金额
    TextView tvConfirmMoney; //审核确认后的金额
    EditText etRemarks; //备注
    RecyclerView recycleViewImg; //图片
    TextView tvPayWay;
    /**
     * Shows the chosen payment date; its text is read back on save as paraPayDate.
     */
    TextView tvPayDate;
    /**
     * Shows how many copy recipients are selected, as the count followed by " 人".
     */
    TextView tvCopysCount;
    TagFlowLayout mFlowLayoutCopyFor; //抄送人
    TextView mTvTitle;
    TextView tvSave;
    /**
     * Created lazily with the bottom sheet on the first pay-way tap; its item click writes the
     * chosen entry into tvPayWay.
     */
    private StringListAdapter payWayListAdapter;
    private List<String> payWayList;
    private BottomSheetDialog setPayWayDialog = null;
    /**
     * Reused buffer of preview items, cleared and refilled on every preview.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Replaced in popTakePhotoDialog with a limit matching the free slots, so the value set in
     * initView serves only until the first pick.
     */
    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog = null;
    private GridImgAdapter gridImgAdapter;
    private List<String> imgUrlList; //图片路径，末尾为添加按钮占位
    /**
     * Copy recipient names shown as tags; rebuilt from a comma-separated name string on prefill
     * and on each selection result.
     */
    private List<String> mValsCopyFor;
    private TagAdapter adapterCopyFor;
    /**
     * Date picker created once on first use and then reused, so its range and colours are fixed at
     * that moment.
     */
    private DatePicker picker;
    /**
     * Approver entries in display order; the adapter holds the same list, and the save step reads
     * names and ids back from the adapter.
     */
    private List<ImgTextEntity> ImgTextEntityList;
    private ImgItemTouchAdapter adapterImgItemTouch;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Approver ids already in the grid, used to skip duplicates when more approvers come back from
     * the picker; kept in step with ImgTextEntityList on add, replace and delete.
     */
    private List<Integer> listId;
    /**
     * Request parameters for the save call; it is kept across submissions, so a key put by one
     * attempt, such as remarks, is still present in the next.
     */
    private Map map;

    private int payment_id;//不等于0时为编辑
    /**
     * Starts at -1, then is taken from userInfo and, if arguments exist, overwritten by the
     * argument value, which Bundle.getInt returns as 0 when the key is absent.
     */
    private int enterprise_id = -1;
    private int purchase_id;  //采购单ID
    /**
     * Sent as payment_money; set from the detail bean in edit mode or from the chosen purchase's
     * sum_money.
     */
    private double payment_money = 0;//申请支付的金额
    private AppprovalDetailBean.DataBean enity;
    /**
     * Sent unchanged as the type parameter of every save request.
     */
    private int type = 1;

    /**
     * paraPaymentType and paraPayDate are filled from the two text views only when save is tapped,
     * not when they are chosen.
     */
    private String paraPaymentType; //支付方式
    private String paraPayDate = ""; //打款日期
    /**
     * Comma-joined approver ids and names, rebuilt from the adapter on every save tap.
     */
    private String paraApproverId = "";
    private String paraApproverName = "";
    /**
     * Comma-joined copy recipient ids and names, replaced wholesale by the prefill or by each
     * picker result.
     */
    private String paraCopysId = "";
    private String paraCopysName = "";

    /**
     * Packs the arguments under the keys initView reads back: the enterprise id, the purchase
     * number (shown as the purchase name), the purchase id and the optional detail bean that
     * switches the form into edit mode.
     */
    public static PaymentApplyFragment2 newInstance(int enterprise_id, AppprovalDetailBean.DataBean enty, int purchase_id, String purchase_number) {
        Bundle args = new Bundle();
        args.putInt("mEnterprise_id", enterprise_id);
        args.putString("bill_num", purchase_number);
        args.putInt("purchase_id", purchase_id);
        args.putSerializable("enity", enty);
        PaymentApplyFragment2 fragment = new PaymentApplyFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_apply2;
    }

    @Override
    public void initView(View mContainerView) {

        listId = new ArrayList<>();
        mTvTitle.setText("货款申请");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请");

        // The enterprise id from the logged-in user is only a fallback; the bundle value below
        // replaces it whenever arguments are present.
        if (userInfo != null) {
            enterprise_id = userInfo.getEnterprise_id();
        }

        ImgTextEntityList = new ArrayList<>();
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(gridLayoutManager);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        mValsCopyFor = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            enterprise_id = bundle.getInt("mEnterprise_id");
            purchase_id = bundle.getInt("purchase_id");
            String purchase_num = bundle.getString("bill_num");
            if (!TextUtils.isEmpty(purchase_num)) {
                tvPurchaseName.setText(purchase_num);
            }
            enity = (AppprovalDetailBean.DataBean) bundle.getSerializable("enity");
        }

        // In edit mode the bean's purchase id replaces the one from the arguments, and approver
        // ids are also recorded in listId so later picker results cannot add them twice.
        if (enity != null) {//编辑详情
            payment_id = enity.payment_id;
            List<PurchaseApproverBean> approverList = enity.appList;
            String tempCopys_ids = enity.copy_ids;
            String tempCopys_names = enity.copy_names;
            purchase_id = enity.purchase_id;
            payment_money = enity.payment_money;

            tvPurchaseNum.setText(enity.payment_number);
            tvPurchaseMoney.setText("￥" + enity.sum_money);
            tvConfirmMoney.setText("￥" + enity.payment_money);

            if (approverList != null) {
                for (int i = 0; i < approverList.size(); i++) {
                    ImgTextEntity entity;
                    entity = new ImgTextEntity();
                    entity.setId(approverList.get(i).employee_id);
                    entity.setImgUrl(approverList.get(i).head_img);
                    entity.setName(approverList.get(i).employee_name);
                    ImgTextEntityList.add(entity);
                    listId.add(approverList.get(i).employee_id);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            }

            // Copy recipients are prefilled only when ids exist; the names string is split on
            // commas, so "A,B" yields two tags and the count "2 人".
            if (tempCopys_ids != null) {
                paraCopysId = tempCopys_ids;
                paraCopysName = tempCopys_names;
                String[] names = tempCopys_names.split(",");
                mValsCopyFor.clear();
                if (names != null) {
                    for (int j = 0; j < names.length; j++) {
                        mValsCopyFor.add(names[j]);
                    }
                }
                tvCopysCount.setText(mValsCopyFor.size() + " 人");
                final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
            }
        }


        // Initial picker helper allowing nine images; popTakePhotoDialog builds a new one sized to
        // the remaining slots.
        customHelper = CustomHelper.of(null, 9, false, getActivity());
        mThumbViewInfoList = new ArrayList<>();

        // Fixed payment method choices shown in the bottom sheet; the chosen text itself is sent
        // as payment_type.
        payWayList = new ArrayList<>();
        payWayList.add("支票");
        payWayList.add("贷记");
        payWayList.add("电汇");
        payWayList.add("汇票");
        payWayList.add("现金");
        payWayList.add("银行卡");
        payWayList.add("其他");

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(manager);
        // The trailing "" entry is the add-button placeholder; while the grid is not full, real
        // image paths always sit before it.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);

        map = new HashMap();
    }


    @Override
    public void setOnClickListener(View v, int position) {
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> imglist = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        imglist.add(imgUrlList.get(i));
                    }
                }
                preImgs(imglist, position);
            }
        } else {
            preImgs(imgUrlList, position);
        }
    }


    /**
     * The pick limit is 10 minus the list size, which counts the placeholder: with three images
     * the list holds four entries, so six more may be picked, reaching nine.
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            customHelper = CustomHelper.of(null, 10 - imgUrlList.size(), false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }


    /**
     * Converts the paths to preview items and opens the gallery at the given index; an empty list
     * shows nothing, and any exception from starting the preview is swallowed.
     */
    private void preImgs(List<String> imgs, int index) {
        if (imgs == null) {
            return;
        }

        if (imgs.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < imgs.size(); i++) {
                ImgPreViewInfo info = new ImgPreViewInfo(imgs.get(i));
                mThumbViewInfoList.add(info);
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(index)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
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

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int j = 0; j < result.getImages().size(); j++) {
                String imgUrl = result.getImages().get(j).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, imgUrl);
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

    //上传图片
    private void uploadImg() {
        // A size of one or less means only the placeholder is present, so there is nothing to
        // upload.
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //先把空的字符串移除
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }

        // Each file becomes a form part named imgfile0, imgfile1 and so on, in grid order.
        for (int index = 0; index < uploadList.size(); index++) {
            File file = new File(uploadList.get(index));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile" + index, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // The waiting dialog is created on first use and reshown afterwards, and every result path
        // closes it.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        disposable = NetworkRequest.getNetworkApi().uploadApprovalMultiplePicture(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult enity) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        String imgs = "";
                        // On code 0, the returned path list is serialized to JSON and passed on as
                        // the imgs parameter, so saving only continues after a successful upload.
                        // Any other code just closes the dialog.
                        if (enity.code == 0) {//成功
                            if (enity.data != null) {
                                imgs = gson.toJson(enity.data);
                            }
                            toSaveData(imgs);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //保存
    private void toSaveData(String imgs) {
        if (imgs == null) {
            imgs = "";
        }
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            String remarks = etRemarks.getText().toString().trim();
            // Remarks are only put when non-blank; since the map is kept, remarks from an earlier
            // attempt stay unless overwritten.
            if (!TextUtils.isEmpty(remarks)) {
                map.put("remarks", remarks);
            }


            // The current employee is sent as both creator and employee.
            map.put("create_id", employee_id);
            map.put("employee_id", employee_id);
            map.put("enterprise_id", enterprise_id);

            map.put("purchase_id", purchase_id);
            map.put("type", type);
            map.put("payment_type", paraPaymentType);
            map.put("payment_money", payment_money);
            map.put("payment_date", paraPayDate);
            map.put("imgs", imgs);
            map.put("approver_ids", paraApproverId);
            map.put("approver_names", paraApproverName);
            map.put("copy_ids", paraCopysId);
            map.put("copy_names", paraCopysName);

            // The payment id is only included in edit mode, when the detail bean gave a nonzero
            // id.
            if (payment_id != 0) {
                map.put("payment_id", payment_id);
            }

            disposable = NetworkRequest.getNetworkApi().getSavePayment2(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult enity) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(enity));
                            Toast.makeText(getActivity(), "" + enity.msg, Toast.LENGTH_SHORT).show();

                            // On success, the request is announced on the EventBus with message
                            // code 10013 before this activity is closed. The server's message is
                            // shown for both outcomes.
                            if (enity.code == 0) {//成功
                                EventBus.getDefault().post(new EventBusMsg(10013, null));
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
     * Dispatches every tap by view id. The pickers are started with request codes 38, 47, 6 and 5,
     * but onActivityResult branches on the result code the picker returns.
     */
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_bottom:
                it = new Intent(getActivity(), OneStageNavigationActivity.class);
                it.putExtra("type", 184);
                it.putExtra("mEnterprise_id", enterprise_id);
                // Reads userInfo without a null check, unlike the save path.
                it.putExtra("teamName", userInfo.getTeam_name());
                it.putExtra("isChoose", true);
                it.putExtra("status", 4);
                startActivityForResult(it, 38);
                break;
            case R.id.tv_choose_rule:
                it = new Intent(getActivity(), OneStageNavigationActivity.class);
                it.putExtra("type", 211);
                it.putExtra("tag", 1);
                startActivityForResult(it, 47);
                break;
            case R.id.tv_save:
                // The payment type and date are captured from the views first, so a failed check
                // still leaves the fields holding what the user chose.
                paraPaymentType = tvPayWay.getText().toString().trim();
                paraPayDate = tvPayDate.getText().toString().trim();

                // Checks run in a fixed order (purchase, payment method, date, approvers), and
                // only the first failing one is reported.
                if (purchase_id == 0) {
                    Toast.makeText(getActivity(), "请选择采购清单", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraPaymentType)) {
                    Toast.makeText(getActivity(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraPayDate)) {
                    Toast.makeText(getActivity(), "请选择付款日期", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reset before rebuilding, so approvers removed since the last attempt are not
                // carried over.
                paraApproverId = "";
                paraApproverName = "";

                try {
                    List<ImgTextEntity> temp = adapterImgItemTouch.getmItems();
                    if (temp != null) {
                        // Each id and name is followed by a comma, then the trailing comma is cut:
                        // ids 3 and 7 give "3,7," and then "3,7". With no approvers, substring(0,
                        // -1) throws, and the catch leaves both strings as the empty values set
                        // just above for the check below.
                        for (int i = 0; i < temp.size(); i++) {
                            paraApproverId = paraApproverId + temp.get(i).getId() + ",";
                            paraApproverName = paraApproverName + temp.get(i).getName() + ",";
                        }
                        paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                        paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
                    }
                } catch (Exception e) {
                }

                if (ExampleUtil.isEmpty(paraApproverId)) {
                    Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The confirmation dialog is built once and reused on later save taps.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定提交付款申请？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));
                    saveBuilder.positiveText("申请");
                    saveBuilder.positiveColor(Color.parseColor("#169AFF"));
                    saveBuilder.titleGravity(GravityEnum.CENTER);
                    saveBuilder.buttonsGravity(GravityEnum.START);
                    saveBuilder.negativeText("取消");
                    saveBuilder.negativeColor(Color.parseColor("#999999"));
                    saveBuilder.cancelable(true);
                    saveMaterialDialog = saveBuilder.build();
                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                // More than one entry means at least one image besides the
                                // placeholder, or a full grid with no placeholder, so photos are
                                // uploaded first and saving continues from the upload result;
                                // otherwise saving runs directly with no image list.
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
            case R.id.iv_add_copys:
                it = new Intent(getActivity(), OneStageNavigationActivity.class);
                it.putExtra("type", 17);
                startActivityForResult(it, 6);
                break;
            case R.id.iv_add_approval:
                it = new Intent(getActivity(), OneStageNavigationActivity.class);
                it.putExtra("type", 15);
                startActivityForResult(it, 5);
                break;
            case R.id.tv_pay_way:
                // The bottom sheet and its adapter are built on the first tap only, then reshown.
                if (null == setPayWayDialog) {
                    setPayWayDialog = new BottomSheetDialog(getActivity());
                    View mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView mRecycleView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecycleView.setLayoutManager(manager);
                    payWayListAdapter = new StringListAdapter(getActivity(), payWayList);
                    payWayListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            tvPayWay.setText(payWayListAdapter.getDatas().get(position));
                            setPayWayDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    mRecycleView.setAdapter(payWayListAdapter);
                    setPayWayDialog.setContentView(mRootView);
                }
                setPayWayDialog.show();
                break;
            case R.id.tv_pay_date:
                Calendar c = Calendar.getInstance();
                if (null == picker) {
                    int year = c.get(Calendar.YEAR);
                    // Calendar months are zero-based, so 1 is added to preselect today in the
                    // picker's one-based months.
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    picker = new DatePicker(getActivity());
                    picker.setCanLoop(true);
                    picker.setWheelModeEnable(true);
                    picker.setTopPadding(15);
                    picker.setRangeStart(1963, 8, 29);
                    // The selectable end year is the current year or the fixed year, whichever is
                    // later, so today always stays in range.
                    picker.setRangeEnd(Math.max(year, 2025), 12, 31);
                    picker.setSelectedItem(year, month, day);
                    picker.setWeightEnable(true);
                    LineConfig config = new LineConfig();
                    config.setVisible(true);
                    config.setColor(Color.parseColor("#FF7723"));
                    picker.setPressedTextColor(Color.parseColor("#FF7723"));
                    picker.setTitleTextColor(Color.parseColor("#00000000"));
                    picker.setSelectedTextColor(Color.parseColor("#FF7723"));
                    picker.setSubmitTextColor(Color.parseColor("#FF7723"));
                    config.setAlpha(120);
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // Joins the picker's strings with hyphens as they are given; this text
                            // is later sent as payment_date.
                            String date = year + "-" + month + "-" + day;
                            tvPayDate.setText(date);
                        }
                    });
                }
                picker.show();
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Lets the approver adapter start a drag on a held item, which reorders approvers and
        // therefore changes the order of the ids sent on save.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * The last purchase chosen in the picker, and its earnest money shown as the confirmed amount.
     */
    private PurchaseBean.DataBean.ListBean purchaseEntity;
    private String confirmMoney;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != intent && requestCode != 18) {
            try {
                if (resultCode == 5) {
                    String tempId = intent.getStringExtra("id");
                    String tempName = intent.getStringExtra("name");
                    String tempImgUrl = intent.getStringExtra("imgUrl");
                    // The ids, names and image URLs arrive as parallel comma-separated strings.
                    // The URLs are split with a limit of -1 so trailing empty entries are kept and
                    // indexes stay aligned: "a,," yields three entries rather than one.
                    String[] listId = tempId.split(",");
                    String[] listName = tempName.split(",");
                    String[] listUrl = tempImgUrl.split(",", -1);
                    for (int i = 0; i < listId.length; i++) {
                        ImgTextEntity entity;
                        entity = new ImgTextEntity();
                        // Already listed ids are skipped: with listId holding 3, a result of "3,7"
                        // adds only 7. A blank id becomes -1 and is not recorded, so such entries
                        // are never deduplicated.
                        if (listId[i] != null && !listId[i].trim().equals("")) {
                            if (this.listId.contains(Integer.parseInt(listId[i].trim()))) {
                                continue;
                            }
                            this.listId.add(Integer.parseInt(listId[i].trim()));
                            entity.setId(Integer.parseInt(listId[i].trim()));
                        } else {
                            entity.setId(-1);
                        }
                        entity.setName("" + listName[i]);
                        entity.setImgUrl("" + listUrl[i]);
                        ImgTextEntityList.add(entity);
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                } else if (resultCode == 6) {
                    paraCopysId = intent.getStringExtra("id");
                    paraCopysName = intent.getStringExtra("name");
                    String[] copysForName = intent.getStringExtra("name").split(",");
                    mValsCopyFor.clear();
                    if (copysForName != null) {
                        for (int i = 0; i < copysForName.length; i++) {
                            mValsCopyFor.add(copysForName[i]);
                        }
                    }
                    tvCopysCount.setText(mValsCopyFor.size() + " 人");
                    final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                    adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
                } else if (resultCode == 38) {
                    // A chosen purchase sets the purchase id and makes its sum the amount
                    // requested, while the confirmed amount shown is its earnest money.
                    if ((purchaseEntity = (PurchaseBean.DataBean.ListBean) intent.getSerializableExtra("entity")) != null) {
                        String time = purchaseEntity.create_date + "";
                        purchase_id = purchaseEntity.purchase_id;
                        payment_money = purchaseEntity.sum_money;

                        // The creation time is cut to its first 16 characters, which drops the
                        // seconds from a time written with date, hours, minutes and seconds.
                        if (time.length() > 16) {
                            time = time.substring(0, 16);
                        }
                        tvPurchaseTime.setText(time);
                        tvPurchaseName.setText(purchaseEntity.supplier_name);
                        tvPurchaseNum.setText(purchaseEntity.purchase_number);
                        tvPurchaseMoney.setText("￥ " + purchaseEntity.sum_money);
                        confirmMoney = purchaseEntity.earnest_money;
                        tvConfirmMoney.setText("￥" + confirmMoney);

                        List<PurchaseBean.DataBean.ListBean.ExpenseListBean> tempExpenseList =
                                purchaseEntity.expense_list;
                        if (tempExpenseList != null) {
                            // The quantity shown is the sum of the expense items' numbers: items
                            // of 2 and 3 show "5".
                            int sumNum = 0;
                            for (int i = 0; i < tempExpenseList.size(); i++) {
                                sumNum += tempExpenseList.get(i).number;
                            }
                            tvPurchaseQuantity.setText("" + sumNum);
                        }
                    }
                } else if (resultCode == 47) {
                    // An approval rule replaces the whole approver list, and listId is rebuilt
                    // from it so duplicate checks stay consistent.
                    List<ImgTextEntity> tempList = (ArrayList<ImgTextEntity>) intent.getSerializableExtra("ApprovalList");
                    ImgTextEntityList.clear();
                    listId.clear();
                    ImgTextEntityList.addAll(tempList);
                    for (int i = 0; i < ImgTextEntityList.size(); i++) {
                        listId.add(ImgTextEntityList.get(i).getId());
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void deletePersonListener(int position) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(position).getId()));
    }
}
