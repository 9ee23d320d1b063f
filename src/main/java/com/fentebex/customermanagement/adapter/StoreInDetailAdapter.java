/*
 * Shows the goods of one stock-in order, each row with its image, received and pending counts, a
 * list of scanned codes and an editable quantity to receive now. The quantity lives in each bean's
 * updataNum, capped at the pending count. The minus and plus buttons and a TextWatcher on the
 * input keep it in step with the text. getList hands the same beans, carrying those values, back
 * to the caller. Tapping the scan icon reports the row position through ScanCodeListener, and
 * setData replaces the list without notifying.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.StoreInDetail;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;

import java.util.List;

public class StoreInDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StoreInDetail.DataBean.CommodityListBean> list;
    private Activity activity;
    private boolean isShow;

    public StoreInDetailAdapter(Activity activity, boolean isShow) {
        this.activity = activity;
        this.isShow = isShow;
    }

    public List<StoreInDetail.DataBean.CommodityListBean> getList() {
        return list;
    }

    public void setData(List<StoreInDetail.DataBean.CommodityListBean> list, boolean isShow) {
        this.list = list;
        this.isShow = isShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_in_detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final StoreInDetail.DataBean.CommodityListBean listBean = list.get(position);
        List<StoreInDetail.DataBean.CommodityListBean.ImagesListBean> images_list = listBean.images_list;
        // Only the first image is loaded, with its path appended to the fixed base URL. Rows
        // without images skip the load.
        if (images_list != null && images_list.size() != 0) {
            GlideApp.with(activity).load("https://app.example/sale" + images_list.get(0).img_url).into(myHolder.mIvHead);
        }

        // The pending count is the ordered number minus what was already received: 10 ordered and
        // 4 received gives 6. This value bounds the add button and the watcher.
        final int waitNum = listBean.number - listBean.warehous_number;
        myHolder.mTvIsStoreIn.setText("已入库：" + listBean.warehous_number);
        myHolder.mTvToStoreInNum.setText("待入库：" + waitNum);
        myHolder.mTvName.setText(listBean.commodity_name);
        myHolder.mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is left to receive, so no scan is requested.
                if (waitNum == 0) {
                    return;
                }
                if (scanCodeListener != null) {
                    scanCodeListener.setOnScanCodeListener(position);
                }
            }
        });

        myHolder.mRvScanCode.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A new ScanCodeAdapter is built on every bind, so the nested list shows this row's
        // scan_code_list rather than one left over from a recycled row.
        ScanCodeAdapter adapter = new ScanCodeAdapter(activity);
        myHolder.mRvScanCode.setAdapter(adapter);
        adapter.setData(list.get(position).scan_code_list);


        myHolder.mTvCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toString = myHolder.mEtNum.getText().toString();
                // Empty input resets the stored count to 0 but leaves the field empty. A value of
                // 0 is left as is, so the count never goes below zero.
                if (TextUtils.isEmpty(toString)) {
                    listBean.updataNum = 0;
                    return;
                }
                int num = Integer.parseInt(toString);
                if (num > 0) {
                    num--;
                    myHolder.mEtNum.setText("" + num);
                    listBean.updataNum = num;
                }
            }
        });
        myHolder.mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waitNum == 0) {
                    return;
                }
                String toString = myHolder.mEtNum.getText().toString();
                if (TextUtils.isEmpty(toString)) {
                    // An empty field starts at 1. Setting the text also runs the watcher, which
                    // stores the same value.
                    myHolder.mEtNum.setText("1");
                    listBean.updataNum = 1;
                } else {
                    int num = Integer.parseInt(toString);
                    // Stops at the pending count. With 6 pending, text 5 becomes 6, while text 6
                    // stays unchanged and shows the maximum-reached toast.
                    if (num >= waitNum) {
                        ToastUtil.showToast("已达到最大值");
                        return;
                    }
                    num++;
                    myHolder.mEtNum.setText("" + num);
                    listBean.updataNum = num;
                }
            }
        });
        // The tag keeps the watcher from the row this holder showed before. Removing it first
        // stops edits here from writing into that old bean.
        Object oldWatcher = myHolder.mEtNum.getTag();
        if (oldWatcher instanceof TextWatcher) {
            myHolder.mEtNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set while no watcher is attached, so filling in the saved count does not run any
        // watcher.
        myHolder.mEtNum.setText("" + listBean.updataNum);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText inside this callback runs the watcher again: empty text becomes "0",
                // which then passes as in range. Typed values above the pending count are cut back
                // to it; values in range are stored in updataNum.
                String toString = myHolder.mEtNum.getText().toString();
                if (TextUtils.isEmpty(toString)) {
                    myHolder.mEtNum.setText("0");
                    listBean.updataNum = 0;
                } else {
                    int num = Integer.parseInt(toString);
                    if (num > waitNum) {
                        listBean.updataNum = waitNum;
                        myHolder.mEtNum.setText("" + waitNum);
                    } else {
                        listBean.updataNum = num;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        myHolder.mEtNum.addTextChangedListener(watcher);
        // Stored so the next bind of this holder can find this watcher and remove it.
        myHolder.mEtNum.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvToStoreInNum;
        private TextView mTvIsStoreIn;
        private TextView mTvNowStoreInNum;
        private ImageView mIvScan;
        private TextView mTvCut;
        private EditText mEtNum;
        private TextView mTvAdd;
        private RecyclerView mRvScanCode;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mIvScan = itemView.findViewById(R.id.iv_scan);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvToStoreInNum = itemView.findViewById(R.id.tv_to_store_in_num);
            mTvIsStoreIn = itemView.findViewById(R.id.tv_is_store_in);
            mTvNowStoreInNum = itemView.findViewById(R.id.tv_now_store_in_num);
            mTvCut = itemView.findViewById(R.id.tv_cut);
            mEtNum = itemView.findViewById(R.id.et_num);
            mTvAdd = itemView.findViewById(R.id.tv_add);
            mRvScanCode = itemView.findViewById(R.id.rv_san_code);
        }
    }


    private ScanCodeListener scanCodeListener;

    public interface ScanCodeListener {
        /**
         * Receives the adapter position of the row whose scan icon was tapped.
         */
        void setOnScanCodeListener(int position);
    }

    public void setOnScanCodeListener(ScanCodeListener scanCodeListener) {
        this.scanCodeListener = scanCodeListener;
    }
}
