/*
 * Builds and submits a payment application: the user picks a purchase list, payment method,
 * handler, payment date, approvers and copy recipients, attaches photos, and sends it all to the
 * server. Most choices are made on OneStageNavigationActivity screens and come back through
 * onActivityResult, which fills the para* fields, purchase_id, payment_money and confirmMoney.
 * Submitting runs in a fixed order: the save click validates the form and builds the approver
 * strings, a confirm dialog follows, then uploadImg runs if photos exist and its result feeds
 * toSaveData; with no photos toSaveData is called directly. imgUrlList, which holds a trailing ""
 * add-tile placeholder until it is full, is shared by the image grid, the photo picker and the
 * upload. listId mirrors the approver ids held in ImgTextEntityList so the same person is not
 * added twice.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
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
 * Registers itself for image-grid clicks, for drag starts from the approver grid and for approver
 * deletions, so all three adapters call back into this fragment.
 */
public class PaymentApplyFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener, OnStartDragListener ,ImgItemTouchAdapter.DeletePerson{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_purchase_time)
    TextView tvPurchaseTime;
    @BindView(R.id.tv_purchase_name)
    TextView tvPurchaseName;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_purchase_money)
    TextView tvPurchaseMoney;
    @BindView(R.id.tv_quantity)
    TextView tvPurchaseQuantity;
    @BindView(R.id.tv_confirm_money)
    TextView tvConfirmMoney;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.et_order_num)
    EditText etOrderNum;
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.recycle_view_img)
    RecyclerView recycleViewImg;
    //    抄送人
    @BindView(R.id.flow_layout_copy_fors)
    TagFlowLayout mFlowLayoutCopyFor;
    @BindView(R.id.tv_num_copys)
    TextView tvCopysCount;

    @BindView(R.id.recycler_view_approval)
    RecyclerView recyclerViewApproval;
    /**
     * Backing list for the approver grid; it is handed to adapterImgItemTouch and is changed in
     * place by the results for request codes 5 and 47.
     */
    private List<ImgTextEntity> ImgTextEntityList;
    private ImgItemTouchAdapter adapterImgItemTouch;
    /**
     * Request parameters for the save call; every submit puts the same keys into this one reused
     * map.
     */
    private  Map map;

    /**
     * Sent unchanged as the "type" parameter; nothing in this fragment assigns it another value.
     */
    private int type = 1;
    /**
     * Id of the chosen handler; -1 means none has been picked, and the save check depends on that
     * sentinel.
     */
    private int paraBrokerageId = -1;
    private  String  paraBrokerageName = "";
    private  String   paraPayDate = "";
    /**
     * Total of the chosen purchase list, copied from its sum_money when the purchase result
     * arrives.
     */
    private double payment_money;

    /**
     * Comma-separated copy-recipient ids and names exactly as the picker screen returned them;
     * they are sent as they are.
     */
    private  String paraCopysId = "";
    private  String paraCopysName = "";
    private   String paraTitle ;
    private   String  paraPaymentType;//支付方式
    private   String  paraOrderNum ;//单据编号
    /**
     * Built again on every save click from the current approver list as comma-separated strings.
     */
    private  String paraApproverId = "";
    private  String paraApproverName = "";
    //    付款日期滚轮选择
    private DatePicker picker;
    /**
     * Built on first use and reused afterwards, so the payment-method list is inflated only once.
     */
    private BottomSheetDialog setPayWayDialog = null;

//    dialog监听并调用相机和相册
    private   PopupDialog takePhotoDialog = null;

    /**
     * Set from userInfo, then overwritten by the "mEnterprise_id" argument whenever arguments are
     * present.
     */
    private  int enterprise_id = -1;
    private AppprovalDetailBean.DataBean enity;//审批详情实例

    //选择支付方式集合
    private StringListAdapter payWayListAdapter;
    private List<String> payWayList;

//    图片
    private  List<String> imgUrlList;//上传图片
    /**
     * Replaced each time the photo dialog opens, so its limit matches the number of free slots at
     * that moment.
     */
    private CustomHelper customHelper ;

//    图片的apdater
    private GridImgAdapter gridImgAdapter;
    //预览图
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;


    private List<String> mValsCopyFor;//多选
    private TagAdapter adapterCopyFor;

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Holds only non-blank approver ids; a blank id gets the entity id -1 and is not recorded
     * here.
     */
    private List<Integer> listId;//用来记录已存在的Id


    /**
     * Deposit amount taken from the purchase list's earnest_money; it is null until a purchase
     * list is chosen.
     */
    private   String  confirmMoney;
    /**
     * Only sent when it is non-zero; the fields shown in this fragment never assign it.
     */
    private  int payment_id;
    //采购清单
    private PurchaseBean.DataBean.ListBean purchaseEntity;
    /**
     * Stays 0 until a purchase list is chosen, and the save check rejects 0.
     */
    private int purchase_id;


    /**
     * Packs the enterprise id and the serializable approval detail into the arguments, and
     * initView reads them back under the same keys.
     */
    public  static  PaymentApplyFragment newInstance(int enterpriseId,  AppprovalDetailBean.DataBean enity){
        Bundle result =  new Bundle();
        result.putInt("mEnterprise_id",enterpriseId);
        result.putSerializable("enity",enity);
        PaymentApplyFragment fragment = new PaymentApplyFragment();
        fragment.setArguments(result);
        return  fragment;
    }



    /**
     * Sets up the header, the approver grid with drag support, the fixed payment-method list and
     * the image grid. The image grid starts with a single "" entry, which the adapter shows as the
     * add tile.
     */
    @Override
    public void initView(View view) {
        listId = new ArrayList<>();
        mTvTitle.setText("货款申请");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请");
        // userInfo gives the first value; arguments read further down take priority when present.
        // Bundle.getInt gives 0 when the key is missing.
        if(userInfo != null )
            this.enterprise_id = userInfo.getEnterprise_id();
        ImgTextEntityList = new ArrayList<>();
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(),this,ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        // The approver grid uses 4 columns; dragging goes through SimpleItemTouchHelperCallback,
        // which works on the same adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(gridLayoutManager);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        mValsCopyFor = new ArrayList<>();

        Bundle arguments = getArguments();
        if(arguments != null ){
           enterprise_id = arguments.getInt("mEnterprise_id");
           enity = (AppprovalDetailBean.DataBean)arguments.getSerializable("enity");
        }
         customHelper = CustomHelper.of(null,9,false,getActivity());
        mThumbViewInfoList = new ArrayList<>();
//        支付方式
        payWayList = new ArrayList<>();
        payWayList.add("支票");
        payWayList.add("贷记");
        payWayList.add("电汇");
        payWayList.add("汇票");
        payWayList.add("现金");
        payWayList.add("银行卡");
        payWayList.add("其他");
//        图片
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(layoutManager);
        imgUrlList = new ArrayList<>();
        // Placeholder for the add tile. It stays the last element until nine photos are held, and
        // uploadImg strips it before sending.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);

        map = new HashMap();

    }

    /**
     * While the grid is not full, the last position is the add tile and opens the photo dialog.
     * Any other position previews the real photos, leaving out the trailing placeholder; for
     * example, with 3 photos plus "", tapping position 1 previews those 3 photos starting at index
     * 1. Once the grid is full there is no placeholder, so the whole list is previewed.
     */
    @Override
    public void setOnClickListener(View view, int pos) {
        if (!gridImgAdapter.getFull()) {
            if (pos == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> mData = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        mData.add(imgUrlList.get(i));
                    }
                }
                preImgs(mData, pos);
            }
        } else {
            preImgs(imgUrlList, pos);
        }

    }

    /**
     * 调出拍照的dialog
     */
    private void popTakePhotoDialog() {

        // The list includes the placeholder, so its size is photos + 1.
        if(imgUrlList.size() > 10){
          Toast.makeText(getActivity(),"最多9张",Toast.LENGTH_SHORT).show();
            return;
        }
        // The picker limit is 10 minus the list size, which counts the placeholder: with 3 photos
        // the size is 4, so up to 6 more can be chosen.
        customHelper = CustomHelper.of(null,10-imgUrlList.size(),false,getActivity());
        takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
            @Override
            public void chooseOperation(View view) {
                customHelper.onClick(view, getTakePhoto());
            }
        });
        takePhotoDialog.show();
    }

    /**
     * 预览图片
     *
     * @param pos
     */
    private void preImgs(List<String> mData, int pos) {
        if (mData == null) return;

        if (mData.size() > 0) {
            // mThumbViewInfoList is a shared field, so it is cleared first to keep an earlier
            // preview's images out.
            mThumbViewInfoList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(mData.get(i)));
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(pos)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();//启动
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * 取消拍照
     *
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 拍照失败
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 图片处理成功
     *
     * @param result 处理的结果
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String url = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, url);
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
     * Does nothing unless at least one photo is present (size above 1). Each local file is sent as
     * a multipart part named "imgfile0", "imgfile1" and so on, in list order. If the response code
     * is 0, the returned list is serialized with gson and passed to toSaveData, so the form is
     * saved only after the upload succeeds.
     */
    private  void  uploadImg(){

        if(imgUrlList.size() <= 1)
            return;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Works on a copy so that removing the placeholder does not change the list the grid
        // adapter shows.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if(uploadList.contains("")){
            // remove(Object) drops the first "" entry, which is the add-tile placeholder.
            uploadList.remove("");
        }
       for (int i = 0 ; i < uploadList.size();i++){
           File file = new File(uploadList.get(i));
           RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
           builder.addFormDataPart("imgfile" + i, file.getName(), photoRequestBody);
       }
        List<MultipartBody.Part> parts = builder.build().parts();
        // Reuses the shared waiting dialog, creating it from build on first use and showing it
        // again if it is hidden.
        if(watingDialog == null) {
            watingDialog = build.show();
        } else if(!watingDialog.isShowing()){
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().uploadApprovalMultiplePicture(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult dataResult) throws Exception {
                        if(watingDialog != null && watingDialog.isShowing()){
                            watingDialog.cancel();
                        }
                        // Only code 0 continues to toSaveData; any other code just closes the
                        // waiting dialog.
                        if(dataResult.code == 0){
                            String imgs = "";
                            if(dataResult.data != null){
                                imgs = gson.toJson(dataResult.data);
                            }
                            toSaveData(imgs);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(watingDialog != null && watingDialog.isShowing()){
                            watingDialog.cancel();
                        }
                       Toast.makeText(getActivity(),"图片上传失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Fills map with the form state and posts it with getSavePayment. Nothing is sent when
     * userInfo is null. The same employee id is used for both create_id and employee_id. On a 0
     * code it posts EventBusMsg 10013 on the default bus and finishes the host activity; the
     * server message is shown as a toast in every response case.
     */
    private void toSaveData( String imgs) {
        if(imgs == null)
            imgs = "";
        if(userInfo != null ){
            int employee_id = userInfo.getEmployee_id();
            if(watingDialog == null) {
                watingDialog = build.show();
            } else if(!watingDialog.isShowing()){
                watingDialog.show();
            }
            map.put("create_id", employee_id);
            map.put("employee_id", employee_id);
            map.put("enterprise_id",enterprise_id);
            map.put("title",paraTitle);
            map.put("purchase_id",purchase_id);//采购清单id
            map.put("type",type);
            map.put("payment_type",paraPaymentType);
            map.put("payment_money",payment_money);
            map.put("document_number",paraOrderNum);
            map.put("guy_id",paraBrokerageId);
            map.put("payment_date",paraPayDate);
            map.put("imgs",imgs);
            map.put("confirm_money",confirmMoney);//保证金
            map.put("approver_ids",paraApproverId);
            map.put("approver_names",paraApproverName);
            map.put("copy_ids",paraCopysId);
            map.put("copy_names",paraCopysName);
            // The key is only added when payment_id is non-zero; because map is reused, an earlier
            // value of this key is not cleared.
            if (payment_id != 0){
                map.put("payment_id",payment_id);
            }

            disposable = NetworkRequest.getNetworkApi().getSavePayment(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult dataResult) throws Exception {
                            if(watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Log.i("结果",gson.toJson(dataResult));

                            // "" + msg turns a null message into the text "null" rather than
                            // throwing.
                            Toast.makeText(getActivity(),""+dataResult.msg,Toast.LENGTH_SHORT).show();
                            if(dataResult.code == 0){
                                EventBusMsg event = new EventBusMsg(10013,null);
                                EventBus.getDefault().post(event);
                                getActivity().finish();
                            }


                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(),"添加失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }



    }
    /**
     * Each picker launches OneStageNavigationActivity with a screen type and its own request code:
     * approvers 5, copy recipients 6, handler 18, purchase list 38, rule 47. onActivityResult
     * sorts the replies by these codes.
     */
    @OnClick({R.id.rl_bottom, R.id.iv_add_approval, R.id.iv_add_copys, R.id.tv_pay_way, R.id.tv_save, R.id.tv_brokerage, R.id.tv_choose_rule, R.id.tv_pay_date, R.id.iv_left})
    public void onViewClicked(View view) {
        Intent intent;
          switch (view.getId()) {
              case R.id.iv_left:
                  getActivity().finish();
                  break;
              case R.id.iv_add_approval:
          intent = new Intent(getActivity(), OneStageNavigationActivity.class);
          intent.putExtra("type",15);
          startActivityForResult(intent,5);
          break;
          case R.id.iv_add_copys:
          intent = new Intent(getActivity(),OneStageNavigationActivity.class);
          intent.putExtra("type",17);
          startActivityForResult(intent,6);
          break;
          case R.id.rl_bottom:
              intent = new Intent(getActivity(), OneStageNavigationActivity.class);
              intent.putExtra("type",184);
              intent.putExtra("mEnterprise_id", enterprise_id);
              // This assumes userInfo is set; unlike the other uses, it is not null-checked here.
              intent.putExtra("teamName", userInfo.getTeam_name());
              intent.putExtra("isChoose",true);
              intent.putExtra("status", 4);
              startActivityForResult(intent, 38);
              break;
          case R.id.tv_brokerage:
              intent = new Intent(getActivity(),OneStageNavigationActivity.class);
              intent.putExtra("type", 40);
              startActivityForResult(intent,18);
              break;
//选择规则
          case R.id.tv_choose_rule:
              intent = new Intent(getActivity(), OneStageNavigationActivity.class);
              intent.putExtra("type",211);
              intent.putExtra("tag",1);//付款申请
              startActivityForResult(intent,47);
              break;
//              选择支付日期
          case R.id.tv_pay_date:
          // The date picker is built once and opens on today's date. Calendar.MONTH counts from 0,
          // hence the +1. The upper year is the larger of the current year and the fixed bound.
          Calendar calendar = Calendar.getInstance();
            if(picker == null){
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH)+1;
                int day = calendar.get(Calendar.DATE);
                picker = new DatePicker(getActivity());
                picker.setCanLoop(true);//循环滚动
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                picker.setRangeStart(1963, 8, 29);//开始范围
                picker.setRangeEnd(Math.max(year, 2025), 12, 31);//结束范围
                picker.setSelectedItem(year, month, day);
                picker.setWeightEnable(true);
                LineConfig config = new LineConfig();
                config.setVisible(true);//显示上下两条线
                config.setColor(Color.parseColor("#FF7723"));//线颜色
                picker.setPressedTextColor(Color.parseColor("#FF7723"));
                picker.setTitleTextColor(Color.parseColor("#00000000"));
                picker.setSelectedTextColor(Color.parseColor("#FF7723"));
                picker.setSubmitTextColor(Color.parseColor("#FF7723"));

                config.setAlpha(120);//线比文字高亮显示
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Joins the picked parts with "-"; the text view is the only place the
                        // date is kept until save reads it back.
                        String   dateTime = year + "-" + month + "-" +day;
                        tvPayDate.setText(dateTime);

                    }
                });
            }
            picker.show();
              break;
//              选择支付方式
          case R.id.tv_pay_way:

              // The bottom sheet is built once; tapping a method writes its text into tvPayWay,
              // which save later reads as the payment type.
              if(setPayWayDialog == null) {//初始化选择支付方式的dialog
                  setPayWayDialog = new BottomSheetDialog(getActivity());
                  View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list,null);
                  RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
                  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                  linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                  recyclerView.setLayoutManager(linearLayoutManager);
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
                  recyclerView.setAdapter(payWayListAdapter);
                  setPayWayDialog.setContentView(dialogView);
              }
              setPayWayDialog.show();
              break;
//              保存的点击事件
          case R.id.tv_save:
              // The inputs are read into fields first and then checked in order; the first empty
              // or unset value shows a toast and stops the save.
              paraTitle = etTitle.getText().toString().trim();
              paraPaymentType = tvPayWay.getText().toString().trim();
              paraOrderNum = etOrderNum.getText().toString().trim();
              paraBrokerageName = tvBrokerage.getText().toString().trim();
              paraPayDate = tvPayDate.getText().toString().trim();
              if (ExampleUtil.isEmpty(paraTitle)){
                  Toast.makeText(getActivity(),"请填写标题",Toast.LENGTH_SHORT).show();
                  return;
              }
              if(purchase_id == 0){
                  Toast.makeText(getActivity(),"请选择采购清单",Toast.LENGTH_SHORT).show();
                  return;
              }
              if (ExampleUtil.isEmpty(paraPaymentType)){
                  Toast.makeText(getActivity(),"请选择支付方式",Toast.LENGTH_SHORT).show();
                  return;
              }
              if(ExampleUtil.isEmpty(paraOrderNum)){
                  Toast.makeText(getActivity(),"请填写单据编号",Toast.LENGTH_SHORT).show();
                  return;
              }
              // The handler needs both a displayed name and an id other than -1, because the name
              // and the id are set together only by the result for request code 18.
              if(ExampleUtil.isEmpty(paraBrokerageName)){
                  Toast.makeText(getActivity(),"请选择经手人",Toast.LENGTH_SHORT).show();
                  return;
              }
              if(paraBrokerageId == -1){
                  ToastUtil.showToast("请选择经手人");
                  return;
              }
              if(ExampleUtil.isEmpty(paraPayDate)){
                  Toast.makeText(getActivity(),"请选择付款日期",Toast.LENGTH_SHORT).show();
                  return;
              }

              // The approver strings are reset so that repeated save clicks do not keep appending
              // to earlier values.
              paraApproverId = "";
              paraApproverName = "";

             try{
                 List<ImgTextEntity> items = adapterImgItemTouch.getmItems();
                 if(items != null){
                     for (int i = 0 ; i < items.size(); i++){
                         paraApproverId = paraApproverId + items.get(i).getId() + ",";
                         paraApproverName = paraApproverName + items.get(i).getName() + ",";
                     }
                     // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7". With
                     // no approvers, substring(0, -1) throws, and the catch leaves both strings
                     // empty, so the check below asks for an approver.
                     paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                     paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
                 }
             }catch(Exception e){

            }

            if(ExampleUtil.isEmpty(paraApproverId)){
                Toast.makeText(getActivity(),"请添加审批人",Toast.LENGTH_SHORT).show();
                return;
            }

              // The confirm dialog is built once and then reused; only the positive button starts
              // the upload-then-save chain.
              if(saveMaterialDialog == null ){
                  saveBuilder = new MaterialDialog.Builder(getActivity());
                  //设置标题，默认不显示
                  saveBuilder .title("提示") ;
                  //title ：设置标题字体颜色
                  saveBuilder.titleColor(Color.parseColor("#000000"));
                  //设置内容部分
                  saveBuilder.content("确定提交付款申请？");
                  saveBuilder.contentColor(Color.parseColor("#000000"));
                  //positiveText：点击positive按钮时文本的内容,negativeText；点击negative按钮时文本的内容，positiveColor：点击后按钮的文字颜色。
                  saveBuilder.positiveText("申请");
                  saveBuilder . positiveColor(Color.parseColor("#169AFF"));
                  //titleGravity：位置，标题的位置。
                  saveBuilder. titleGravity(GravityEnum.CENTER);
                  //未点击按钮之前的位置，nbuttonsGravity：buttonsGravity 从左右中开始排列。
                  saveBuilder.buttonsGravity(GravityEnum.START);
                  //设置negative按钮的文字
                  saveBuilder.negativeText("取消");
                  saveBuilder.negativeColor(Color.parseColor("#999999"));
                  saveBuilder.cancelable(true);
                  saveMaterialDialog = saveBuilder.build();
                  saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          if (which == DialogAction.POSITIVE){

                              // A size above 1 means at least one real photo is present beside the
                              // placeholder, or the grid is full with nine photos.
                              if(imgUrlList.size() > 1){
                                  uploadImg();
                              }else{
                                  toSaveData("");
                              }
                              saveMaterialDialog.dismiss();
                          }else if (which == DialogAction.NEGATIVE){
                              saveMaterialDialog.dismiss();
                          }

                      }
                  });
              }
              saveMaterialDialog.show();
              break;
          default:
              break;
      }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_apply;
    }

    /**
     * Called by the approver adapter when a drag begins, and handed to the ItemTouchHelper
     * attached in initView.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Ignores replies with no data, and any exception in a branch is swallowed. Code 18 is matched
     * on requestCode; the later branches are matched on resultCode, so those picker screens have
     * to return their code as the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                if (requestCode == 18) {
                    paraBrokerageId  = data.getIntExtra("id",-1);
                    paraBrokerageName = data.getStringExtra("name");
                    tvBrokerage.setText(paraBrokerageName);
                } else if (resultCode == 5) {
                    String id = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    String imgUrl = data.getStringExtra("imgUrl");
                    // The id, name and image-url strings are comma-separated lists in matching
                    // order. Splitting the URLs with limit -1 keeps trailing empty entries, so an
                    // approver with no image still lines up by index.
                    String[] ids = id.split(",");
                    String[] names = name.split(",");
                    String[] imgUrls = imgUrl.split(",", -1);
                    for (int i = 0; i < ids.length; i++) {
                        ImgTextEntity imgTextEntity = new ImgTextEntity();
                        // Ids already in listId are skipped, so picking the same person again adds
                        // nothing. A blank id is still added, with id -1.
                        if (ids[i] != null && !ids[i].trim().equals("")) {
//                        去除相同的
                            if (listId.contains(Integer.parseInt(ids[i].trim()))) {
                                continue;
                            }
                            listId.add(Integer.parseInt(ids[i].trim()));
                            imgTextEntity.setId(Integer.parseInt(ids[i].trim()));
                        } else {
                            imgTextEntity.setId(-1);
                        }
                        imgTextEntity.setName(names[i] + "");
                        imgTextEntity.setImgUrl(imgUrls[i] + "");
                        ImgTextEntityList.add(imgTextEntity);
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                } else if (resultCode == 6) {
                    // Copy recipients replace the earlier selection entirely rather than adding to
                    // it. The tag adapter is rebuilt from the new names, and the count label is
                    // updated to match.
                    paraCopysId = data.getStringExtra("id");
                    paraCopysName = data.getStringExtra("name");
                    String name = data.getStringExtra("name");
                    String[] names = name.split(",");
                    mValsCopyFor.clear();
                    if(names != null) {
                        for (int i = 0; i < names.length; i++) {
                            mValsCopyFor.add(names[i]);
                        }
                    }
                    tvCopysCount.setText(mValsCopyFor.size() + " 人");
//        抄送人
                    LayoutInflater mInflater2 = LayoutInflater.from(getActivity());

                    adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mInflater2.inflate(R.layout.item_flowlayout_deep_gray,
                                    mFlowLayoutCopyFor, false);
                            tv.setText(s);

                            return tv;
                        }
                    };
                    mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
                }else if(resultCode == 38){

                    // Fills the purchase summary and stores purchase_id, payment_money and
                    // confirmMoney for the save map. The creation date is cut to its first 16
                    // characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm".
                    purchaseEntity = (PurchaseBean.DataBean.ListBean) data.getSerializableExtra("entity");
                    if(purchaseEntity != null){
                        String create_date = ""+purchaseEntity.create_date;
                        purchase_id = purchaseEntity.purchase_id;
                        payment_money = purchaseEntity.sum_money;


                        if (create_date.length() > 16){
                            create_date = create_date.substring(0,16);
                        }
                        tvPurchaseTime.setText(create_date);
                        tvPurchaseName.setText(purchaseEntity.supplier_name);
                        tvPurchaseNum.setText(purchaseEntity.purchase_number);
                        tvPurchaseMoney.setText("￥ "+purchaseEntity.sum_money);

                        confirmMoney = purchaseEntity.earnest_money;
                        tvConfirmMoney.setText("￥"+  confirmMoney);

                        List<PurchaseBean.DataBean.ListBean.ExpenseListBean> expense_list = purchaseEntity.expense_list;
                        if(expense_list != null){
                            // The quantity shown is the sum of number across every expense line;
                            // for example, lines of 2 and 5 show 7.
                            int count = 0;
                            for (int i = 0 ; i < expense_list.size(); i++){
                                count  = count + expense_list.get(i).number;
                            }
                            tvPurchaseQuantity.setText(""+count);
                        }

                    }
                }else if(resultCode == 47){
                    // A chosen rule replaces the whole approver list, and listId is rebuilt from
                    // it so that the duplicate check stays in step.
                    ArrayList<ImgTextEntity>  ApprovalList = (ArrayList<ImgTextEntity>)data.getSerializableExtra("ApprovalList");
                     ImgTextEntityList.clear();
                     listId.clear();
                     ImgTextEntityList.addAll(ApprovalList);
                    for (int i = 0 ; i < ImgTextEntityList.size(); i++){

                        listId.add(ImgTextEntityList.get(i).getId());
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Integer.valueOf makes this call List.remove(Object), removing the id by value rather than
     * the element at that index.
     */
    @Override
    public void deletePersonListener(int position) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(position).getId()));

    }
}
