/*
 * An empty supplier goods screen that only supplies the goods_detail layout to the base fragment
 * and sets up no views or data.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;

/**
 * 供应商商品详情
 */

public class GoodsDetailFragment extends BaseVfourFragment {

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail;
    }

    @Override
    public void initView(View view) {


    }
}
