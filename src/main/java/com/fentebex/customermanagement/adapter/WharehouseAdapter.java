/*
 * Warehouse list adapter built on BaseRecyclerAdapter. setViewHolder makes a CardHolder for each
 * row, and bindData fills it with the store name, address, contact name and phone. The
 * isCheckStoreId flag, chosen at construction, switches every card between two modes. In picking
 * mode, the choice is posted on EventBus, returned as the activity result, and the activity
 * closes. In browsing mode, the card header opens warehouse details and the card body opens the
 * warehouse goods tabs, both started from the fragment with request code 33.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.WharehouseListResult;
import com.fentebex.customermanagement.module.activity.GoodsStoreVpActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:仓库
 */
public class WharehouseAdapter extends BaseRecyclerAdapter<WharehouseListResult.Wharehouse> {

    Fragment fragment;
    Activity activity ;
    /**
     * -1 is only the default; the constructor always overwrites it with the caller's value.
     */
    int enterpriseId = -1 ;
    private boolean isCheckStoreId ;
    private String teamName ;

    public WharehouseAdapter (Activity activity, Fragment fragment, int enterpriseId, boolean isCheckStoreId,String teamName) {
        this.activity = activity;
        this.fragment = fragment;
        this.enterpriseId = enterpriseId;
        this.isCheckStoreId = isCheckStoreId ;
        this.teamName = teamName ;
    }

    @Override
    public CommonHolder<WharehouseListResult.Wharehouse> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(),parent);
    }

    /**
     * Its fields are bound by annotation to views with these ids in item_wharehouse.
     */
    class CardHolder extends CommonHolder<WharehouseListResult.Wharehouse>{
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_choose_id)
        TextView tv_choose_id;
        @BindView(R.id.rl_item_top)
        RelativeLayout rlItemTop;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        Context mContext;
        /**
         * The layout id passed to super supplies the views that the bound fields refer to.
         */
        public CardHolder(Context mContext, ViewGroup parent) {
            super(mContext, parent, R.layout.item_wharehouse);
            this.mContext = mContext;
        }

        @Override
        public void bindData(final WharehouseListResult.Wharehouse entity) {
            tvStoreName.setText(entity.getStore_name());
            tvAddress.setText(entity.getAddress());
            tvName.setText(entity.getEmployee_name());
            tvPhone.setText(entity.getPhone());
            // In picking mode, the choose button is made visible and only it gets a listener; the
            // header and body get none in this branch.
            if(isCheckStoreId){
                tv_choose_id.setVisibility(View.VISIBLE);
                //点击选择订单仓库
                tv_choose_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen store id and name are delivered two ways: in the result
                        // intent, and in a map posted on EventBus with message code 56. So both a
                        // caller waiting for a result and any subscriber see the choice.
                        Intent intent = new Intent();
                        intent.putExtra("store_id", entity.getStore_id());
                        intent.putExtra("store_name",entity.getStore_name());
                        Map<String,Object> map = new HashMap<>();
                        map.put("store_id",entity.getStore_id());
                        map.put("store_name",entity.getStore_name());
                        EventBus.getDefault().post(new EventBusMsg(56,map));
                        // Result code 184 carries the intent above; finish then closes the picker
                        // immediately.
                        activity.setResult(184, intent);
                        activity.finish();
                    }
                });
            }else{
                rlItemTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击查看仓库详情
                        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                        // Opens the navigation screen with page type 58, with isEditable and isAdd
                        // both false. The whole entity is passed serialized under "entity", next
                        // to its store id.
                        intent.putExtra("type", 58);
                        intent.putExtra("isEditable", false);
                        intent.putExtra("isAdd", false);
                        intent.putExtra("mEnterprise_id", enterpriseId);
                        intent.putExtra("store_id", entity.getStore_id());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", entity);
                        intent.putExtras(bundle);
                        // Starting from the fragment rather than the activity sends the result for
                        // request code 33 to the fragment's onActivityResult.
                        fragment.startActivityForResult(intent,33);
                    }
                });
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到仓库商品选项卡
                        Intent intent = new Intent(activity, GoodsStoreVpActivity.class);
                        // Passes page type 200 with the enterprise id, the store id and name, and
                        // the team name given at construction.
                        intent.putExtra("type", 200);
                        intent.putExtra("mEnterprise_id", enterpriseId);
                        intent.putExtra("store_id", entity.getStore_id());
                        intent.putExtra("teamName", teamName);
                        intent.putExtra("store_name", entity.getStore_name());
                        fragment.startActivityForResult(intent,33);
                    }
                });
            }
        }
    }
}
