/*
 * Shows one commodity's detail screen, using an id passed in through the fragment arguments.
 * getInstance stores the id in a Bundle. initView reads it back and asks mNetModel for the goods
 * detail. The success callback then fills the image, brand or supplier, price, unit, marking,
 * series, name, spec and remarks views.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.GoodsDetail2Bean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import kotlinx.android.synthetic.main.fragment_commodity_detail2.*

/**
 * 商品详情
 */
class CommodityDetailFragment2 : BaseVfourFragment() {

    //            这个是商品的id
    private var commodity_id = 0

    override fun initView(rootView: View?) {
        title_tv_title.text = "商品详情"
        arguments?.run {
            // getInt gives 0 when the key is missing, so a fragment made without getInstance asks
            // for id 0.
            commodity_id = getInt("commodity_id")
        }
        connetNet()
    }

    private fun connetNet() {

        mNetModel.goodsDetail2(commodity_id, object : NetModel.IGoodsDetail2 {
            // Failures are ignored, so the views keep their layout defaults and no message is
            // shown.
            override fun onFail(it: Throwable) {

            }

            override fun onSuccess(bean: GoodsDetail2Bean) {
                val data = bean.data
                // Only the first image is shown. Its relative path is joined to a fixed URL
                // prefix, and Glide shows image_error if the load fails.
                if (data.img_url.size != 0) {
                    val  s= "https://www.images.example/sale" + data.img_url[0].img_url
                    GlideApp.with(this@CommodityDetailFragment2)
                            .load(s).error(R.drawable.image_error)
                            .into(iv_CommodityDetail2)
                }

                //            有供应商时显示供应商,否则显示品牌
                if (!TextUtils.isEmpty(data.supplier_name)) {
                    // TextUtils.isEmpty treats a null and an empty supplier name the same way, so
                    // both fall back to the brand.
                    tv_goods_brand_CommodityDetail2.text = data.supplier_name

                } else {
                    tv_goods_brand_CommodityDetail2.text = data.brand_name
                }

                // The raw price goes through MyUtils.getBigNum before it is shown.
                tv_purchase_price_CommodityDetail2.text = MyUtils.getBigNum(data.purchase_price)
                tv_basic_unit_CommodityDetail2.text = data.basic_unit
                tv_marking_CommodityDetail2.text = data.marking
                tv_goods_series_CommodityDetail2.text = data.series_name

                tv_goods_name_CommodityDetail2.text = data.commodity_name
                tv_commodity_spec_CommodityDetail2.text = data.commodity_spec
                tv_remark_CommodityDetail2.text = data.remarks
            }
        })
    }



    companion object {

        /**
         * The Bundle key must match the one read in initView.
         */
        fun getInstance(commodity_id: Int): CommodityDetailFragment2 {
            val fragment = CommodityDetailFragment2()
            val bundle = Bundle()
            bundle.putInt("commodity_id", commodity_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_detail2

    }


}
