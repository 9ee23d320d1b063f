/*
 * Shows goods beans in a RecyclerView and, when created with isCheckGoodsId true, lets the user
 * edit each row's quantity and unit price. onCreateViewHolder wires the minus and plus buttons and
 * two text watchers once per holder. onBindViewHolder stores the row's bean as a tag on tv_edit,
 * and the watchers read that tag back to write select_num, price and sum_money straight into the
 * bean. After each change, countMoney sums sum_money over the whole list and hands the total to
 * the ClickItem listener. The beans in list are the shared state, so getList returns them with the
 * user's edits applied.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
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
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class GoodEditListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list whose beans are changed in place by the watchers; null means zero rows.
     */
    private List<GoodsList2Bean.DataBean.ListBean> list;
    private ClickItem clickItem;
    /**
     * Set only through the constructor; onCreateViewHolder uses it to decide whether the editing
     * controls and listeners are installed.
     */
    private boolean isCheckGoodsId = false;
    /**
     * Used as the Glide context in onBindViewHolder.
     */
    private Activity activity;

    public GoodEditListAdapter(Activity activity, boolean isCheckGoodsId) {
        this.activity = activity;
        this.isCheckGoodsId = isCheckGoodsId;
    }


    /**
     * Keeps the caller's list reference rather than a copy and redraws every row, so later edits
     * change these same bean objects.
     */
    public void setData(List<GoodsList2Bean.DataBean.ListBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see the quantities and prices the user typed.
     */
    public List<GoodsList2Bean.DataBean.ListBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        MyHolder myHolder = new MyHolder(view);
        // Without this flag the holder gets no listeners, so rows are display-only and no total is
        // ever reported.
        if (isCheckGoodsId) {
            myHolder.tv_edit.setVisibility(View.GONE);
            myHolder.rl_cal.setVisibility(View.VISIBLE);
            // Minus button: text "3" becomes "2". Empty text or "0" is left alone so the count
            // never goes below zero, and text that fails to parse is ignored by the catch.
            myHolder.tv_dele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String nums = myHolder.et_num.getText().toString();
                    if (!TextUtils.isEmpty(nums) && !"0".equals(nums)) {
                        try {
                            int num = Integer.parseInt(nums);
                            String s = String.valueOf(num - 1);
                            myHolder.et_num.setText(s);
                        } catch (Exception e) {

                        }

                    }
                }
            });
            myHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plus button: text "2" becomes "3". For "0" the text is first set to "1",
                    // then parsing the old "0" writes "1" again. For empty text "1" is set, the
                    // parse of "" fails, and the catch leaves "1" in place.
                    String nums = myHolder.et_num.getText().toString();

                    if (TextUtils.isEmpty(nums) || "0".equals(nums)) {
                        myHolder.et_num.setText("1");
                    }
                    try {
                        int num = Integer.parseInt(nums);
                        String s = String.valueOf(num + 1);

                        myHolder.et_num.setText(s);
                    } catch (Exception e) {

                    }
                }
            });
            // Each quantity change goes into the bean currently tagged on tv_edit, so a recycled
            // holder updates whichever bean it is bound to.
            myHolder.et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    GoodsList2Bean.DataBean.ListBean tag = (GoodsList2Bean.DataBean.ListBean) myHolder.tv_edit.getTag(R.id.goods_list_edit_view_holder);
                    String s = editable.toString();
                    // With price 2.5 and text "4", select_num becomes 4 and sum_money 10.0, and
                    // then the new list total is reported.
                    if (!TextUtils.isEmpty(s)) {
                        tag.select_num = Integer.parseInt(s);
                        tag.sum_money = tag.price * tag.select_num;
                        countMoney(tag);
                    } else {
                        // Clearing the field zeroes the bean and writes "0". That fires this
                        // watcher again with "0", which reports the new total through the branch
                        // above.
                        tag.select_num = 0;
                        tag.sum_money = 0;
                        myHolder.et_num.setText("0");
                    }

                }
            });


            // Price watcher: parses the typed price into the bean and recomputes sum_money from
            // the bean's stored select_num, not from the text in et_num.
            myHolder.et_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    GoodsList2Bean.DataBean.ListBean tag = (GoodsList2Bean.DataBean.ListBean) myHolder.tv_edit.getTag(R.id.goods_list_edit_view_holder);
                    String s = editable.toString();
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            tag.price = Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            // Partial input such as "." is left until it forms a number.
                            return;
                        }

                        tag.sum_money = tag.price * tag.select_num;
                        countMoney(tag);
                    } else {

                        // Emptying the field zeroes sum_money and writes "0.0". That re-enters
                        // this watcher, which parses 0.0 into price and reports the total.
                        tag.sum_money = 0;
                        tag.sum_money = 0;
                        myHolder.et_money.setText("0.0");
                    }

                }
            });


        }
        //然后返回创建的Holder填充并返回
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsList2Bean.DataBean.ListBean itemRootBean = list.get(position);
        MyHolder myHolder = (MyHolder) holder;
        // The tags must be set before the setText calls below. The watchers attached in
        // onCreateViewHolder fire on those calls and read the bean from tv_edit's tag, so each
        // bind also recomputes this bean's sum_money and reports a fresh total.
        myHolder.tv_edit.setTag(R.id.goods_list_edit_view_holder, itemRootBean);
        myHolder.itemView.setTag(R.id.goods_list_edit_view_holder, itemRootBean);
        myHolder.et_money.setText(itemRootBean.price + "");
        myHolder.et_num.setText(itemRootBean.select_num + "");
        myHolder.mTvTitle.setText(itemRootBean.commodity_name);
        myHolder.tv_standards.setText("规格：" + itemRootBean.commodity_spec);
        myHolder.et_num.setText(String.valueOf(itemRootBean.select_num));
        myHolder.tv_brand.setText("型号：" + itemRootBean.marking);
        // A missing or empty image list falls back to the app icon. Otherwise the first image path
        // is appended to a fixed base address, and an error drawable is shown if the load fails.
        if (null == itemRootBean.img_url || itemRootBean.img_url.size() == 0) {

            GlideApp.with(activity)
                    .load(R.mipmap.app_icon)
                    .circleCrop()
                    .into(myHolder.mIvGood);
        } else {
            GlideApp.with(activity)
                    .load("https://www.goods-images.example/sale" + itemRootBean.img_url.get(0).img_url)
                    .circleCrop()
                    .error(R.drawable.image_error)
                    .into(myHolder.mIvGood);
        }
    }

    /**
     * Listener that receives the list total from countMoney. With none set, totals are still
     * written into the beans but not reported.
     */
    public void setOnClickItemListener(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    public int getItemCount() {
        //返回RecyclerView中有多少个Item
        return list == null ? 0 : list.size();
    }

    //回传所有商品总金额的接口
    public interface ClickItem {
        /**
         * Called with the sum of sum_money over every bean in the list.
         */
        void countMoney(double money);
    }

    //自定义Holder类
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle, tv_edit, tv_standards, tv_brand, tv_dele, tv_add;
        private ImageView mIvGood;
        private EditText et_num, et_money;
        private TextView tv_money_label;
        private RelativeLayout rl_cal;// 可以改变的数字的格式
        // 构造方法，获取Item布局文件中的控件

        public MyHolder(View view) {
            super(view);

            mTvTitle = view.findViewById(R.id.tv_title);
            tv_edit = view.findViewById(R.id.tv_edit);
            mIvGood = view.findViewById(R.id.iv);
            tv_standards = view.findViewById(R.id.tv_standards);
            tv_brand = view.findViewById(R.id.tv_brand);
            rl_cal = view.findViewById(R.id.rl_cal);
            et_num = view.findViewById(R.id.et_num);
            et_money = view.findViewById(R.id.et_money);
            tv_dele = view.findViewById(R.id.tv_dele);
            tv_add = view.findViewById(R.id.tv_add);
            tv_money_label = view.findViewById(R.id.tv_money_label);
            // The price label and field are made visible for every row, whatever isCheckGoodsId
            // is.
            tv_money_label.setVisibility(View.VISIBLE);
            et_money.setVisibility(View.VISIBLE);
        }
    }

    // 汇总所有商品的金额并回传
    private void countMoney(GoodsList2Bean.DataBean.ListBean itemRootBean) {
        double allMoney = 0;
        // Sums every bean in list, not only the one passed in, so rows never bound or edited add
        // whatever sum_money they already hold.
        for (GoodsList2Bean.DataBean.ListBean rootBean : list) {
            allMoney = allMoney + rootBean.sum_money;
        }

        if (null != clickItem) {
            clickItem.countMoney(allMoney);
        }
    }
}
