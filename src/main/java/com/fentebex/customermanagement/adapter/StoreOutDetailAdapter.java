/*
 * Shows each commodity line of an outbound stock record in a RecyclerView, with its image, its
 * outbound and pending counts, a nested list of scanned codes and a stepper for the quantity to
 * handle now. The list and a flag arrive through setData, which stores them without notifying the
 * RecyclerView. onBindViewHolder writes the chosen quantity straight back into each bean's
 * updataNum, so the caller reads the user's choices through getList. A tap on the scan icon is
 * passed out as the row position to a ScanCodeListener registered with setOnScanCodeListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.StoreOutDetailBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;

import java.util.List;

public class StoreOutDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Beans shared with the caller; the stepper buttons and the text watcher change their
     * updataNum in place.
     */
    private List<StoreOutDetailBean.DataBean.CommodityListBean> list;
    private boolean isShow;

    public StoreOutDetailAdapter(Activity activity, boolean isShow) {
        this.activity = activity;
        this.isShow = isShow;
    }

    /**
     * Returns the same list reference given to setData, so edited updataNum values are visible
     * through it.
     */
    public List<StoreOutDetailBean.DataBean.CommodityListBean> getList() {
        return list;
    }

    /**
     * Only swaps the references; a null list gives zero rows through getItemCount.
     */
    public void setData(List<StoreOutDetailBean.DataBean.CommodityListBean> list, boolean isShow) {
        this.list = list;
        this.isShow = isShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the item_store_in_detail layout, whose view ids MyHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_in_detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final MyHolder holder = (MyHolder) holder1;
        final StoreOutDetailBean.DataBean.CommodityListBean listBean = list.get(position);
        List<StoreOutDetailBean.DataBean.CommodityListBean.ImagesListBean> images_list = listBean.images_list;
        // Only the first image is loaded, and only when the list is non-null and non-empty.
        if (images_list != null && images_list.size() != 0) {
            GlideApp.with(activity)
                    .load("https://www.shop.example/sale" + images_list.get(0).img_url)
                    .into(holder.mIvHead);
        }
        // Pending quantity is the ordered number minus what has already gone out, e.g. number 10
        // and warehous_number 4 give waitNum 6, which caps both the add button and the watcher.
        final int waitNum = listBean.number - listBean.warehous_number;
        holder.mTvIsStoreIn.setText("已出库：" + listBean.warehous_number);
        holder.mTvToStoreInNum.setText("待出库：" + waitNum);
        holder.mTvName.setText(listBean.commodity_name);
        // Reports the position captured when the row was bound.
        holder.mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanCodeListener != null) {
                    scanCodeListener.setOnScanCodeListener(position);
                }
            }
        });
        // A new layout manager and ScanCodeAdapter are created on every bind, so the nested list
        // always shows this row's scan_code_list.
        holder.mRvScanCode.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ScanCodeAdapter adapter = new ScanCodeAdapter(activity);
        holder.mRvScanCode.setAdapter(adapter);
        adapter.setData(list.get(position).scan_code_list);

        // Decrement stops at 0: text "3" becomes "2" and updataNum 2, while "0" is left alone.
        // Empty text sets updataNum to 0 without writing to the field. The setText here also fires
        // the watcher added below, which stores the same value.
        holder.mTvCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = holder.mEtNum.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    listBean.updataNum = 0;
                } else {
                    int i = Integer.parseInt(text);
                    if (i > 0) {
                        holder.mEtNum.setText((i - 1) + "");
                        listBean.updataNum = i - 1;
                    }
                }
            }
        });
        // Increment stops at waitNum: with waitNum 6, "5" becomes "6", while "6" shows a toast and
        // changes nothing. Empty text starts the count at "1".
        holder.mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = holder.mEtNum.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    holder.mEtNum.setText("1");
                    listBean.updataNum = 1;
                } else {
                    int i = Integer.parseInt(text);
                    if (i >= waitNum) {
                        ToastUtil.showToast("已达到最大值");
                    } else {
                        holder.mEtNum.setText((i + 1) + "");
                        listBean.updataNum = i + 1;
                    }
                }
            }
        });
        // The previous watcher must be removed before setText, or a recycled holder's old watcher
        // would write this row's number into the bean it was bound to earlier.
        if (holder.mNumWatcher != null) {
            holder.mEtNum.removeTextChangedListener(holder.mNumWatcher);
        }
        // Seeds the field from the bean while no watcher is attached, so this value is neither
        // clamped nor stored again.
        holder.mEtNum.setText(String.valueOf(listBean.updataNum));
        // Each setText here triggers this watcher again. Empty text becomes "0", and a value above
        // waitNum is clamped to it. A typed value within range is stored in updataNum.
        holder.mNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing 9 with waitNum 6 replaces the text with "6" and sets updataNum to 6; that
                // setText re-enters this method, which then takes the in-range branch and stores 6
                // again.
                String text = holder.mEtNum.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    holder.mEtNum.setText("0");
                    listBean.updataNum = 0;
                } else {
                    int i = Integer.parseInt(text);
                    if (i > waitNum) {
                        holder.mEtNum.setText(waitNum + "");
                        listBean.updataNum = waitNum;
                    } else {
                        listBean.updataNum = i;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Kept on the holder so the next bind can remove it.
        holder.mEtNum.addTextChangedListener(holder.mNumWatcher);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Optional; while it is unset, taps on the scan icon do nothing.
     */
    private ScanCodeListener scanCodeListener;

    public void setOnScanCodeListener(ScanCodeListener listener) {
        this.scanCodeListener = listener;
    }

    public interface ScanCodeListener {
        public void setOnScanCodeListener(int position);
    }

    /**
     * Caches the row's views once per inflated item; mNumWatcher is the slot that lets each bind
     * replace the watcher of the row bound before.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private ImageView mIvScan;
        private TextView mTvName;
        private TextView mTvToStoreInNum;
        private TextView mTvIsStoreIn;
        private RelativeLayout mRlBottom;
        private TextView mTvNowStoreInNum;
        private TextView mTvCut;
        private EditText mEtNum;
        private TextView mTvAdd;
        private RecyclerView mRvScanCode;
        private TextWatcher mNumWatcher;

        public MyHolder(View itemView) {
            super(itemView);
            mIvScan = itemView.findViewById(R.id.iv_scan);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvToStoreInNum = itemView.findViewById(R.id.tv_to_store_in_num);
            mTvIsStoreIn = itemView.findViewById(R.id.tv_is_store_in);
            mRlBottom = itemView.findViewById(R.id.rl_bottom);
            mTvNowStoreInNum = itemView.findViewById(R.id.tv_now_store_in_num);
            mTvCut = itemView.findViewById(R.id.tv_cut);
            mEtNum = itemView.findViewById(R.id.et_num);
            mTvAdd = itemView.findViewById(R.id.tv_add);
            mRvScanCode = itemView.findViewById(R.id.rv_san_code);
        }
    }
}
