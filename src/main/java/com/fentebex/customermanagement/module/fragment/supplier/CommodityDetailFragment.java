/*
 * Shows one commodity read-only: it is fetched by id from the network, written into locked input
 * fields, and its images appear in a three-column grid that opens a full-screen preview on tap.
 * initView reads the enterprise and commodity ids, starts the request, builds the image grid and
 * locks the form. The response callback then fills the fields and refills the grid's list in
 * place. The edit icon opens the editing screen for the same commodity, and a matching activity
 * result triggers a fresh fetch. imgUrlList is shared by the grid adapter, the response handler
 * and the preview.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.CommodityDetailResult;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailFragment extends BaseVfourFragment implements GridImgAdapter.OnItemClickListener {

    private CustomHelper customHelper;


    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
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
    @BindView(R.id.iv_right_supplier)
    ImageView iv_right_supplier;
    @BindView(R.id.iv_right_2)
    ImageView iv_right_2;
    @BindView(R.id.rl_iv)
    RelativeLayout rl_iv;
    @BindView(R.id.tv_choose_label)
    TextView tv_choose_label;
    private PopupDialog takePhotoDialog = null;

    private GridImgAdapter gridImgAdapter;

    private List<String> imgUrlList;
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;

    /**
     * Starts at -1, is replaced by userInfo's enterprise, then by the launch argument when
     * arguments are present.
     */
    private int enterprise_id = -1;
    /**
     * -1 means no commodity, and getData then returns at once.
     */
    private int commodity_id = -1;
    private String paraNumber = "";
    private String paraName = "";
    private String paraSpecifications = "";
    private String paraCommodityNumber = "";
    private String paraBarCode = "";
    private String paraBrand = "";
    private String paraType = "";
    private String paraCompany = "";
    private double paraTradePrice = 0.00;
    private double paraRetailPrice = 0.00;
    private double paraPurchasePrice = 0.00;
    private String paraRemark = "";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_commodity;
    }
    /**
     * Pairs with initView, which reads the keys mEnterprise_id and commodity_id back.
     */
    public static CommodityDetailFragment getInstansce(int mEnterprise_id,int commodity_id){
        CommodityDetailFragment fg=new CommodityDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("mEnterprise_id",mEnterprise_id);
        bundle.putInt("commodity_id",commodity_id);
        fg.setArguments(bundle);
        return fg;

    }

    @Override
    public void initView(View view) {
        customHelper = CustomHelper.of(mView, 9, false, getActivity());
        mThumbViewInfoList = new ArrayList<>();
        iv_right_2.setVisibility(View.GONE);
        rl_iv.setVisibility(View.GONE);
        iv_right_supplier.setVisibility(View.GONE);
        tv_choose_label.setVisibility(View.GONE);
        if (userInfo != null) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With arguments present, a missing mEnterprise_id key yields 0 and overwrites the
            // userInfo value, while a missing commodity_id yields -1.
            enterprise_id = bundle.getInt("mEnterprise_id");
            commodity_id = bundle.getInt("commodity_id",-1);
        }
        // The response is delivered through the main-thread scheduler after initView returns, so
        // the grid list created below exists when initData uses it.
        getData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);

        imgUrlList = new ArrayList<>();
        // The list starts with one empty entry, which initData clears once a response carries an
        // image list.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        // The grid is read-only, and its item taps come back to setOnClickListener.
        gridImgAdapter.setOnlyRead(true);
        gridImgAdapter.setFull(true);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
        changeStatus();
    }


    /**
     * Locks every input, hides save and shows the edit icon, so editing happens only in the screen
     * started from iv_edit.
     */
    private void changeStatus() {
        titleTvTitle.setText("商品信息");
        etName.setEnabled(false);
        etSpecifications.setEnabled(false);
        etBarCode.setEnabled(false);
        etBrand.setEnabled(false);
        tvType.setClickable(false);
        ivScan.setClickable(false);
        etRetailPrice.setEnabled(false);
        etPurchasePrice.setEnabled(false);
        etRemark.setEnabled(false);
        tvSave.setVisibility(View.GONE);
        ivEdit.setVisibility(View.VISIBLE);

    }

    private void getData() {
        if (commodity_id == -1) return;
        // Reuses the shared waiting dialog: it is built on first use, and shown again only if it
        // is currently hidden.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request runs on the io scheduler and results are handled on the main thread, where
        // views may be touched; the Disposable goes into the inherited field.
        disposable = NetworkRequest.getNetworkApi().getCommodityDetail(commodity_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommodityDetailResult>() {
                    @Override
                    public void accept(CommodityDetailResult commodityResult) throws Exception {
                        if (watingDialog!=null&&watingDialog.isShowing()){
                            watingDialog.cancel();
                        }
                        Log.i("结果",gson.toJson(commodityResult));
                        // Only code 0 fills the form; any other code shows the server message, and
                        // "" + turns a null msg into the text null.
                        if (commodityResult.code == 0) {
                            initData(commodityResult.data);
                        } else {
                            Toast.makeText(getActivity(), "" + commodityResult.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog!=null&&watingDialog.isShowing()){
                            watingDialog.cancel();
                        }
                        // Network or parsing errors show a fixed toast instead of a server
                        // message.
                        Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initData(CommodityDetailResult.Data data) {
       // A null payload leaves both the form and the grid unchanged.
       if (data==null)  return;
        etName.setText(data.getCommodity_name());
        etSpecifications.setText(data.getCommodity_spec());
        etBarCode.setText(data.getBar_code());
        etBrand.setText(data.getBrand());
        tvType.setText(data.getType());
        tvSupplier.setText(data.supplier_name);
        // String concatenation turns the price into display text whatever its numeric type.
        etRetailPrice.setText(""+data.getRetail_price());
        etPurchasePrice.setText(""+data.getPurchase_price());
        etRemark.setText(data.getRemarks());

        // The list is replaced only when the response has an image list. Entries whose img_url is
        // null are skipped and the rest get a fixed server prefix, so three entries with one null
        // give two grid items.
        if (data.getImages_list()!=null){
            imgUrlList.clear();
            for (int i=0;i<data.getImages_list().size();i++){
                if (data.getImages_list().get(i).getImg_url()!=null){
                    imgUrlList.add("https://www.shop-server.example/sale"+data.getImages_list().get(i).getImg_url());
                }
            }

            // Redraws the grid after imgUrlList was changed in place.
            gridImgAdapter.notifyDataSetChanged();
        }





    }

    /**
     * Grid tap callback; position is the tapped item's index in imgUrlList.
     */
    @Override
    public void setOnClickListener(View view, int position) {
        preImgs(imgUrlList,position);
    }

    /**
     * Wraps every URL in an ImgPreViewInfo and opens the preview at the tapped index, with
     * PicturePreFragment pages and dot indicators. A null or empty list opens nothing, and any
     * exception from starting the preview is caught and ignored.
     */
    private void preImgs(List<String>imgUrls,int position){
        if (imgUrls ==null) return;
        if (imgUrls.size()>0){
            // Rebuilt on every tap, so the preview always matches the current imgUrlList.
            mThumbViewInfoList.clear();
            for (int i=0;i<imgUrls.size();i++){
                ImgPreViewInfo imgPreViewInfo=new ImgPreViewInfo(imgUrls.get(i));
                mThumbViewInfoList.add(imgPreViewInfo);
            }
            if (mThumbViewInfoList.size()>0){
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();//启动
                }catch (Exception e){

                }

            }

        }
    }

    @OnClick({R.id.tv_save,R.id.iv_edit,R.id.tv_type,R.id.iv_back})
    public void onViewClicked(View view) {
        // Of the four bound ids, only back and edit have cases here.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_edit:
                // Opens the editing screen with type 59, isAdd false and this commodity's ids,
                // using request code 34.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 59);
                intent.putExtra("isAdd", false);
                intent.putExtra("mEnterprise_id", enterprise_id);
                intent.putExtra("commodity_id", commodity_id);
                startActivityForResult(intent, 34);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored even when the code matches.
        if (data == null) return;
        // The switch tests resultCode: only a result code of 34 reloads the detail, and exceptions
        // from getData are caught and dropped.
        switch (resultCode) {
            case 34:
                try {
                    getData();

                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }
}
