/*
 * Builds the form for creating or editing one commodity, with text fields, a photo grid, a
 * category picker, a barcode scanner and a supplier picker, and saves it through the network API.
 * In edit mode initView loads the saved record with getData, and initData fills the fields from
 * it. Pressing save copies and checks the fields into the para* members, then asks for
 * confirmation. It then either uploads the photos first and hands the returned list, as JSON, to
 * toSaveAddData or toSaveEditData, or calls those directly with an empty image string. The shared
 * imgUrlList keeps an empty placeholder as its last entry, standing for the add tile, until the
 * ninth photo fills the grid.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseTakePhotoFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.CommodityDetailResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CheckPermissionUtils;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加产品
 */

public class AddCommodityFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener {
    /**
     * Category picker sheet, created on the first tap of the type field and reused after that.
     */
    private BottomSheetDialog setTypeDialog = null;
    /**
     * Recreated each time the add tile is tapped, around a helper sized to the photo slots still
     * free.
     */
    private PopupDialog takePhotoDialog = null;
    /**
     * True when creating a new commodity. It picks the title, skips loading the record and sends
     * the save to toSaveAddData instead of toSaveEditData.
     */
    private boolean isAdd = false;
    /**
     * Starts from the logged-in user's enterprise, but the argument passed to getInstansce
     * replaces it whenever arguments exist.
     */
    private int enterprise_id = -1;
    /**
     * -1 means there is no record to load; getData returns early on it.
     */
    private int commodity_id = -1;
    /**
     * Request body for both save calls. It is a field, so keys put by an earlier save are still in
     * it on the next one.
     */
    private Map<String, Object> map;
    private String paraName = "";//商品名称
    private String paraSpecifications = "";//商品规格
    private String paraBarCode = "";//商品条形码
    private String paraBrand = "";//商品品牌
    private String paraType = "";//商品类型
    private double paraRetailPrice = 0;//零售价
    private double paraPurchasePrice = 0;//采购价
    private String paraRemark = "";//备注

    /**
     * Request code for the barcode scan activity, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Photo paths shown in the grid. While the grid is not full, its last entry is the empty add
     * placeholder, so real photos sit at indexes 0 to size-2.
     */
    private List<String> imgUrlList;
    /**
     * Reused buffer that preImgs clears and refills before each preview launch.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    private GridImgAdapter gridImgAdapter;
    /**
     * Takes the photo pick limit as its second argument. It is set to 9 in initView and to the
     * free slot count in popTakePhotoDialog.
     */
    private CustomHelper customHelper;


    /**
     * Fixed category names offered by the type picker. The chosen text is sent as the type
     * parameter.
     */
    private List<String> typeList;
    private StringListAdapter typeListAdapter;


    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycle_view_img)
    RecyclerView recycleViewImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_specifications)
    EditText etSpecifications;
    @BindView(R.id.et_bar_code)
    EditText etBarCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_retail_price)
    EditText etRetailPrice;
    @BindView(R.id.et_purchase_price)
    EditText etPurchasePrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    /**
     * Stays 0 until a supplier is picked in onActivityResult, and the save check treats 0 as not
     * chosen.
     */
    private int supplier_id;


    /**
     * Stores the mode and both ids under the argument keys that initView reads back; enterprise_id
     * goes under the key mEnterprise_id.
     */
    public static AddCommodityFragment getInstansce(boolean isAdd, int enterprise_id, int commodity_id) {
        AddCommodityFragment fragment = new AddCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", isAdd);
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putInt("commodity_id", commodity_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_commodity;
    }

    @Override
    public void initView(View view) {
        map = new HashMap<>();
        customHelper = CustomHelper.of(mView, 9, false, getActivity());
        mThumbViewInfoList = new ArrayList<>();
        typeList = new ArrayList<>();
        typeList.add("网络产品");
        typeList.add("服装产品");
        typeList.add("机械配件");
        typeList.add("日常用品");
        typeList.add("电脑产品");
        typeList.add("文具产品");
        typeList.add("饮食产品");
        typeList.add("其他");

        // The user's enterprise is only a fallback. When arguments exist, the bundle value below
        // overwrites it, and getInt gives 0 if that key is absent.
        if (userInfo != null) {
            this.enterprise_id = userInfo.getEnterprise_id();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAdd = bundle.getBoolean("isAdd", false);
            enterprise_id = bundle.getInt("mEnterprise_id");
            commodity_id = bundle.getInt("commodity_id", -1);
            // An exception thrown while starting the load is swallowed, so the form still opens,
            // empty.
            try {
                if (!isAdd) {
                    getData();
                }
            } catch (Exception ee) {

            }
        }

        // The watchers are attached before getData's result arrives on the main thread, so values
        // filled in by initData pass through the same price filters.
        editTextListen();


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);
        // The single empty string is the add tile; takeSuccess inserts photos in front of it.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
        // The save button is shown and the edit icon hidden in both modes.
        tvSave.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.GONE);
        if (isAdd) {
            titleTvTitle.setText("新建商品");
        } else {
            titleTvTitle.setText("编辑商品");
        }

        initPermission();
    }

    /**
     * Asks only for the permissions that CheckPermissionUtils reports as missing. An empty array
     * means nothing is requested, and 100 is the request code passed to the system.
     */
    private void initPermission() {
        String permissions[] = CheckPermissionUtils.checkPermission(getContext());
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 100);
        }
    }

    /**
     * Both watchers apply the same rules to their price field: at most one decimal point, at most
     * two decimals and no leading point. Each correction calls setText, which runs the watcher
     * again on the shorter text, so one cut is made per pass.
     */
    private void editTextListen() {
        etRetailPrice.addTextChangedListener(new TextWatcher() {
            String afterStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString().trim();
                if (afterStr != null) {
                    try {
                        int doutCount = 0;
                        // substring(i++, i) reads the character at i and then advances i, so the
                        // loop visits each character once.
                        for (int i = 0; i < afterStr.length(); ) {
                            if (afterStr.substring(i++, i).equals(".")) {
                                doutCount++;// 统计小数点个数
                                // A second point is handled by dropping the last character. For
                                // example, typing a point after 1.2 gives 1.2. and this is cut
                                // back to 1.2.
                                if (doutCount > 1) {
                                    etRetailPrice.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etRetailPrice.setSelection(afterStr.length());
                                    return;
                                }
                            }

                            // A point four places from the end means three decimals. In 12.345 the
                            // point is at index 2, which is 6 - 4, so the last digit is cut to
                            // give 12.34.
                            if (afterStr.length() > 4) {
                                if (afterStr.substring(afterStr.length() - 4, afterStr.length() - 3).equals(".")) {
                                    etRetailPrice.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etRetailPrice.setSelection(afterStr.length());
                                    return;
                                }
                            }


                            // A lone point is cleared, and a leading point is dropped, so .5
                            // becomes 5.
                            if (afterStr.length() == 1) {
                                if (afterStr.equals(".")) {
                                    etRetailPrice.setText("");
                                    etRetailPrice.setSelection(0);
                                }
                            } else if (afterStr.length() > 1) {
                                if (afterStr.substring(0, 1).equals(".")) {
                                    etRetailPrice.setText(afterStr.substring(1, afterStr.length()));
                                    etRetailPrice.setSelection(afterStr.length());
                                }
                            }
                        }

                    } catch (Exception e) {

                    }

                }
            }
        });

        // Applies the same rules as the retail watcher above, to the purchase price field.
        etPurchasePrice.addTextChangedListener(new TextWatcher() {


            String afterStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString().trim();
                if (afterStr != null) {
                    try {
                        int doutCount = 0;
                        for (int i = 0; i < afterStr.length(); ) {
                            if (afterStr.substring(i++, i).equals(".")) {
                                doutCount++;// 统计小数点个数
                                if (doutCount > 1) {
                                    etPurchasePrice.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etPurchasePrice.setSelection(afterStr.length());
                                    return;
                                }
                            }

                            if (afterStr.length() > 4) {
                                if (afterStr.substring(afterStr.length() - 4, afterStr.length() - 3).equals(".")) {
                                    etPurchasePrice.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etPurchasePrice.setSelection(afterStr.length());
                                    return;
                                }
                            }


                            if (afterStr.length() == 1) {
                                if (afterStr.equals(".")) {
                                    etPurchasePrice.setText("");
                                    etPurchasePrice.setSelection(0);
                                }
                            } else if (afterStr.length() > 1) {
                                if (afterStr.substring(0, 1).equals(".")) {
                                    etPurchasePrice.setText(afterStr.substring(1, afterStr.length()));
                                    etPurchasePrice.setSelection(afterStr.length());
                                }
                            }
                        }

                    } catch (Exception e) {

                    }

                }
            }
        });
    }

    /**
     * Loads the saved record in edit mode. With no id it returns before the waiting dialog is
     * shown.
     */
    private void getData() {
        if (commodity_id == -1) {
            return;
        }
        // The waiting dialog is created from the shared builder on first use and only shown again
        // afterwards; each response path cancels it.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().getCommodityDetail(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommodityDetailResult>() {
                    @Override
                    public void accept(CommodityDetailResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.i("结果", gson.toJson(result));
                        // Only a zero code fills the form. Other codes close the dialog and leave
                        // the fields empty.
                        if (result.code == 0) {
                            initData(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills only the text fields. The image grid and supplier_id are not touched, so in edit mode
     * a supplier must still be picked before the save check passes.
     */
    private void initData(CommodityDetailResult.Data data) {
        if (data == null) {
            return;
        }
        etName.setText(data.getCommodity_name());
        etSpecifications.setText(data.getCommodity_spec());
        etBarCode.setText(data.getBar_code());
        etBrand.setText(data.getBrand());
        tvType.setText(data.getType());
        // Prices are doubles turned into text, so 12.0 shows as 12.0, and the text runs through
        // the price watchers.
        etRetailPrice.setText(data.getRetail_price() + "");
        etPurchasePrice.setText(data.getPurchase_price() + "");
        etRemark.setText(data.getRemarks());

    }

    /**
     * While the grid is not full, the last position is the add tile. Tapping it opens the photo
     * dialog, and any other tap previews the list without the placeholder. Once the grid is full
     * there is no placeholder, and the whole list is previewed.
     */
    @Override
    public void setOnClickListener(View view, int position) {
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> lList = new ArrayList<>();
                if (imgUrlList != null) {
                    // Copies indexes 0 to size-2, leaving out the trailing placeholder. The tapped
                    // position still matches because the placeholder is last.
                    for (int i = 0; i < (imgUrlList.size() - 1); i++) {
                        lList.add(imgUrlList.get(i));
                    }
                }
                preImgs(lList, position);
            }
        } else {
            preImgs(imgUrlList, position);
        }
    }

    /**
     * Free slots are 10 minus the list size because the size counts the placeholder. With 3 photos
     * the size is 4, so 6 more may be picked, for 9 in all.
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            int remain = 10 - imgUrlList.size();
            customHelper = CustomHelper.of(mView, remain, false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    // The helper reads which option was tapped and drives the TakePhoto instance,
                    // and the picked images come back through takeSuccess.
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    /**
     * Builds preview entries from the given paths and opens the viewer at currentIndex. An empty
     * list opens nothing, and errors while launching are swallowed.
     */
    private void preImgs(List<String> imgList, int currentIndex) {
        if (imgList == null) {
            return;
        }
        if (imgList.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(imgList.get(i)));
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(currentIndex)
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
        // The compressed path of each picked image is inserted just before the placeholder, at
        // index size-1, so the add tile stays last.
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {

                String local = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, local);
                Log.i("图片size", imgUrlList.size() + "size");
                // A size over 9 means 9 photos plus the placeholder, so the placeholder, now last,
                // is removed and the grid is marked full. With 8 photos the size is 9, adding one
                // makes 10, and the removal leaves 9 photos.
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
     * Sends every photo in one multipart form. On a zero code it passes the returned list, as a
     * JSON string, to the add or edit save. A list holding only the placeholder has nothing to
     * send.
     */
    private void uploadImg() {
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);//表单类型

        // The placeholder is removed from a copy, so the upload list holds only file paths and
        // the grid keeps its add entry.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }
        // Parts follow the grid order, so the first photo becomes imgfile0, the next imgfile1, and
        // so on, each carrying its file name.
        for (int i = 0; i < uploadList.size(); i++) {
            File file = new File(uploadList.get(i));
            RequestBody imgBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"), file);
            //"imgfile"+i 后台接收图片流的参数名
            builder.addFormDataPart("imgfile" + i, file.getName(), imgBody);
        }

        List<MultipartBody.Part> parts = builder.build().parts();
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        disposable = NetworkRequest.getNetworkApi().uploadAddCommodityPicture(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // A nonzero code only closes the dialog, so neither save runs.
                        if (result.code == 0) {
                            String img = "";
                            if (result.data != null) {
                                // The returned data is serialised with gson and sent as the imgs
                                // value; when the data is null, an empty string is sent.
                                img = gson.toJson(result.data);
                            }
                            if (isAdd) {
                                toSaveAddData(img);
                            } else {
                                toSaveEditData(img);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends a new record built from the para* values that the save click sets, so that click must
     * run first. Nothing happens without a logged-in user. Unlike the edit save, it sends
     * supplier_id and shows the server message whatever the code.
     */
    private void toSaveAddData(String img) {
        if (img == null) {
            img = "";
        }
        if (userInfo != null) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            map.put("enterprise_id", enterprise_id);
            map.put("commodity_name", paraName);
            map.put("commodity_spec", paraSpecifications);
            map.put("bar_code", paraBarCode);
            map.put("brand", paraBrand);
            map.put("type", paraType);
            map.put("remarks", paraRemark);
            map.put("imgs", img);
            map.put("retail_price", paraRetailPrice);
            map.put("purchase_price", paraPurchasePrice);
            map.put("supplier_id", supplier_id);


            disposable = NetworkRequest.getNetworkApi().getSaveAddCommodity(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(result));
                            Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
                            // On success the host activity gets result code 34, an EventBus
                            // message with code 10029 is posted, and the activity closes.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(34, intent);
                                EventBus.getDefault().post(new EventBusMsg(10029, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Works like toSaveAddData, but it also sends commodity_id, does not put supplier_id, and
     * shows no server message.
     */
    private void toSaveEditData(String img) {
        if (img == null) {
            img = "";
        }
        if (userInfo != null) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            map.put("commodity_id", commodity_id);
            map.put("enterprise_id", enterprise_id);
            map.put("commodity_name", paraName);
            map.put("commodity_spec", paraSpecifications);
            map.put("bar_code", paraBarCode);
            map.put("brand", paraBrand);
            map.put("type", paraType);
            map.put("remarks", paraRemark);
            map.put("imgs", img);
            map.put("retail_price", paraRetailPrice);
            map.put("purchase_price", paraPurchasePrice);


            disposable = NetworkRequest.getNetworkApi().getSaveEditCommodity(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(result));
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(34, intent);
                                EventBus.getDefault().post(new EventBusMsg(10029, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * One click handler for the scan icon, the back button, the supplier field, the save button
     * and the type field.
     */
    @OnClick({R.id.iv_scan, R.id.title_btn_return, R.id.tv_supplier, R.id.tv_save, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_supplier://所属供应商
                // Opens the supplier list with request code 30; the choice comes back through
                // onActivityResult.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 155);
                intent.putExtra("isShowBtn", true);
                startActivityForResult(intent, 30);
                break;
            case R.id.iv_scan:
                startActivityForResult(new Intent(BaseApplication.getApplication(), CaptureActivity.class), REQUEST_CODE);
                break;
            case R.id.title_btn_return:
                getActivity().finish();
                break;
            case R.id.tv_save:
                // Copies every field into the para* members that the save calls read later.
                paraName = etName.getText().toString().trim();
                paraSpecifications = etSpecifications.getText().toString().trim();
                paraBarCode = etBarCode.getText().toString().trim();
                paraBrand = etBrand.getText().toString().trim();
                paraType = tvType.getText().toString().trim();
                paraRemark = etRemark.getText().toString().trim();
                String retailPrice = etRetailPrice.getText().toString().trim();
                // A trailing point is cut before parsing, so 12. is parsed as 12. If parsing
                // fails, for example on empty text, the exception is swallowed and the field keeps
                // its last value, which starts at 0.
                try {
                    if (retailPrice != null && retailPrice.length() > 0) {
                        if (retailPrice.substring(retailPrice.length() - 1, retailPrice.length()).equals(".")) {
                            retailPrice = retailPrice.substring(0, retailPrice.length() - 1);
                        }
                    }
                    paraRetailPrice = Double.parseDouble(retailPrice);
                } catch (Exception e) {

                }
                String purchasePrice = etPurchasePrice.getText().toString().trim();
                try {
                    if (purchasePrice != null && purchasePrice.length() > 0) {
                        if (purchasePrice.substring(purchasePrice.length() - 1, purchasePrice.length()).equals(".")) {
                            purchasePrice = purchasePrice.substring(0, purchasePrice.length() - 1);
                        }
                    }
                    paraPurchasePrice = Double.parseDouble(purchasePrice);
                } catch (Exception e) {

                }
                // The checks run in order and stop at the first failure. Because the zero-price
                // checks come before the empty-text checks, an empty price that was never parsed
                // is reported as zero.
                if (ExampleUtil.isEmpty(paraName)) {
                    Toast.makeText(getActivity(), "请填写商品名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraSpecifications)) {
                    Toast.makeText(getActivity(), "请填写商品规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraBarCode)) {
                    Toast.makeText(getActivity(), "请填写条形码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraBrand)) {
                    Toast.makeText(getActivity(), "请填写所属品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraType)) {
                    Toast.makeText(getActivity(), "请选择所属类别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (paraRetailPrice == 0) {
                    Toast.makeText(getActivity(), "零售价不可为 0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (paraPurchasePrice == 0) {
                    Toast.makeText(getActivity(), "采购价不可为 0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(retailPrice)) {
                    Toast.makeText(getActivity(), "请填写零售价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(purchasePrice)) {
                    Toast.makeText(getActivity(), "请填写采购价", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 0 is the unset value of supplier_id.
                if (supplier_id == 0) {
                    Toast.makeText(getActivity(), "请选择供应商", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirmation dialog is built once and reused on later saves.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存商品信息？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));
                    saveBuilder.positiveText("保存");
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
                                // More than one entry means at least one photo besides the
                                // placeholder, or a full grid. In that case the photos are
                                // uploaded first and the save runs from the upload result;
                                // otherwise the save runs at once with no images.
                                if (imgUrlList.size() > 1) {
                                    uploadImg();
                                } else {
                                    if (isAdd) {
                                        toSaveAddData("");
                                    } else {
                                        toSaveEditData("");
                                    }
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
            case R.id.tv_type:
                // The bottom sheet and its adapter are built on the first tap and reused after
                // that.
                if (setTypeDialog == null) {
                    setTypeDialog = new BottomSheetDialog(getActivity());
                    View typeLsitView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView typeRecyclerView = (RecyclerView) typeLsitView.findViewById(R.id.recycler_view);
                    LinearLayoutManager laoutManager = new LinearLayoutManager(getActivity());
                    laoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    typeRecyclerView.setLayoutManager(laoutManager);
                    typeListAdapter = new StringListAdapter(getActivity(), typeList);
                    typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The picked name goes into tvType, which the save click reads as the
                            // type value.
                            tvType.setText(typeListAdapter.getDatas().get(position));
                            setTypeDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Long clicks are consumed and do nothing.
                            return true;
                        }
                    });
                    typeRecyclerView.setAdapter(typeListAdapter);
                    setTypeDialog.setContentView(typeLsitView);
                }
                setTypeDialog.show();
                break;


        }

    }

    /**
     * Scan results are matched by request code, but the supplier choice is matched by result code
     * 30.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // A result_type of 1 carries the decoded text in result_string, and 2 means
                // decoding failed.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    etBarCode.setText(result);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), "解码失败", Toast.LENGTH_LONG).show();
                }
            }
        }else if (resultCode == 30){
            // A missing id gives -1.
            supplier_id = data.getIntExtra("id",-1);
            String supplierName = data.getStringExtra("name");
            tvSupplier.setText(supplierName);
        }
    }
}
