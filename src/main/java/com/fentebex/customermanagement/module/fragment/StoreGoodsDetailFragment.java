/*
 * Shows a view-only detail screen for one stored commodity. The fragment is created with a
 * store_commodity_id argument. initView sets up two lists and requests the detail over the
 * network. The response fills the three disabled text fields, the in/out record list and the image
 * grid. Tapping an image hands the whole URL list to a full-screen preview that opens at the
 * tapped position, and the back area in the title bar finishes the host activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GoodsStoreAdapter;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.StoreGoodsDetailBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives image taps from GridImgAdapter through setOnClickListener.
 */
public class StoreGoodsDetailFragment extends BaseVfourFragment implements GridImgAdapter.OnItemClickListener {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycle_view_img)
    RecyclerView recycleViewImg;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_specifications)
    EditText etSpecifications;
    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog = null;
    private int enterprise_id = -1;
    private GridImgAdapter gridImgAdapter;
    /**
     * gridImgAdapter is built on this same list, so initData changes the grid by clearing and
     * refilling the list and then notifying the adapter.
     */
    private List<String> imgUrlList;
    /**
     * Rebuilt from imgUrlList on every image tap; the preview reads its entries by index.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Stays -1 if the argument bundle lacks the key; that value is then sent in the detail
     * request.
     */
    private int store_commodity_id = -1;
    private GoodsStoreAdapter goodAdapter;

    /**
     * Stores the id under "store_commodity_id", the key initView reads back with a default of -1.
     */
    public static StoreGoodsDetailFragment getInstansce(int store_commodity_id) {
        StoreGoodsDetailFragment fragment = new StoreGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("store_commodity_id", store_commodity_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_goods_detail;
    }

    @Override
    public void initView(View view) {
        customHelper = CustomHelper.of(mView, 9, false, getActivity());
        mThumbViewInfoList = new ArrayList<>();
        // The user's enterprise id is only a starting value: a non-null argument bundle replaces
        // it with its "mEnterprise_id" entry, which is 0 when that key is absent.
        if (userInfo != null) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            enterprise_id = bundle.getInt("mEnterprise_id");
            store_commodity_id = bundle.getInt("store_commodity_id", -1);
        }
        // The request starts before the adapters below exist. Its result is delivered through the
        // main-thread scheduler, which can only run after initView returns, so initData always
        // finds goodAdapter and gridImgAdapter set.
        getData();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycleViewImg.setLayoutManager(manager);
        imgUrlList = new ArrayList<>();
        // A single empty entry keeps the grid non-empty until data arrives; initData clears it
        // only when the response has an image list.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        gridImgAdapter.setOnlyRead(true);
        gridImgAdapter.setFull(true);
        recycleViewImg.setAdapter(gridImgAdapter);
        // Taps on grid cells come back to setOnClickListener below.
        gridImgAdapter.setOnItemClickListener(StoreGoodsDetailFragment.this);


        rvRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        goodAdapter = new GoodsStoreAdapter(getActivity());
        rvRecord.setAdapter(goodAdapter);

        //修改页面信息
        changeStatus();
    }

    /**
     * Makes the screen view-only: the three fields can't be edited and the save button is removed
     * from layout, so its bound click can't fire.
     */
    private void changeStatus() {
        titleTvTitle.setText("商品出入库信息");
        etNumber.setEnabled(false);
        etName.setEnabled(false);
        etSpecifications.setEnabled(false);
        tvSave.setVisibility(View.GONE);
    }

    /**
     * Shows the waiting dialog, building it on first use and reopening it otherwise. It then
     * fetches the detail on the IO scheduler and handles the result on the main thread. The new
     * subscription overwrites the inherited disposable field.
     */
    private void getData() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().getStoreGoodsDetailBean(store_commodity_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StoreGoodsDetailBean>() {
            @Override
            public void accept(StoreGoodsDetailBean storeGoodsDetailBean) throws Exception {
                // Both the success and error paths close the dialog before anything else, so it
                // never stays open after a response.
                if (watingDialog != null && watingDialog.isShowing()) {
                    watingDialog.cancel();
                }

                Log.i("结果", gson.toJson(storeGoodsDetailBean));
                // A non-zero code leaves the screen as it was and only shows the server message;
                // "" + msg turns a null message into the text "null".
                if (storeGoodsDetailBean.code == 0) {
                    initData(storeGoodsDetailBean.data);
                } else {
                    Toast.makeText(getActivity(), "" + storeGoodsDetailBean.msg, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (watingDialog != null && watingDialog.isShowing()) {
                    watingDialog.cancel();
                }
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Null text values are shown as a single space. The record list is passed to the adapter as
     * received.
     */
    private void initData(StoreGoodsDetailBean.DataBean data) {
        if (data == null) {
            return;
        }

        etNumber.setText(data.number == null ? " " : data.number);
        etName.setText(data.commodity_name == null ? " " : data.commodity_name);
        etSpecifications.setText(data.commodity_spec == null ? " " : data.commodity_spec);
        List<StoreGoodsDetailBean.DataBean.RecordListBean> recordListBeans = data.record_list;
        goodAdapter.setData(recordListBeans);
        goodAdapter.notifyDataSetChanged();
        // If img_list is null, the grid keeps its current content, which on the first load is the
        // single empty placeholder.
        if (data.img_list != null) {
            imgUrlList.clear();
            for (int i = 0; i < data.img_list.size(); i++) {
                // Entries with a null img_url are skipped. The grid positions therefore count only
                // usable images: with urls [a, null, b], the grid holds two cells and tapping the
                // second opens b.
                if (data.img_list.get(i).img_url != null) {
                    // Each relative img_url is appended to a fixed base address to form the full
                    // URL.
                    imgUrlList.add("https://www.store.example/sale" + data.img_list.get(i).img_url);
                }
            }
            gridImgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * position is the tapped grid index and is used directly as the preview's starting index.
     */
    @Override
    public void setOnClickListener(View view, int position) {//图片点击事件
        preImgs(imgUrlList, position);
    }

    /**
     * Wraps each URL in an ImgPreViewInfo and starts the preview library at position, with dot
     * indicators and PicturePreFragment pages. For example, with three images and a tap on the
     * second cell, position 1 opens on the second URL. It returns early on null or empty input.
     */
    private void preImgs(List<String> mListStr, int position) {
        if (mListStr == null) {
            return;
        }

        if (mListStr.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < mListStr.size(); i++) {
                ImgPreViewInfo imgPreViewInfo = new ImgPreViewInfo(mListStr.get(i));
                mThumbViewInfoList.add(imgPreViewInfo);
            }
        } else {
            return;
        }

        // 直接跳到第position张进行预览
        if (mThumbViewInfoList.size() > 0) {
            // Any exception while starting the preview is swallowed, so a failure shows nothing to
            // the user.
            try {
                GPreviewBuilder.from(getActivity())
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setUserFragment(PicturePreFragment.class)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The binding also routes tvSave clicks here; they match no case and do nothing.
     */
    @OnClick({ R.id.title_rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_rl_back:
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the same commodity only when data is non-null and the result code is 34. Any
        // exception thrown while starting the reload is ignored.
        if (data != null && resultCode == 34) {
            try {
                getData();
            } catch (Exception e) {

            }


        }
    }
}
