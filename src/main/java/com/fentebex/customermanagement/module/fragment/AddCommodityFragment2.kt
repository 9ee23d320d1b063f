/*
 * Shows a form for adding a new commodity, or editing an existing one when a nonzero commodity_id
 * is passed in the arguments. The user picks a brand, then a series, then a classification, each
 * in OneStageNavigationActivity, and the choice comes back through onActivityResult. Saving copies
 * the text fields into mMap. If imgUrlList holds more than one entry, uploadImg sends the picture
 * first and hands the returned string to toSaveData; otherwise toSaveData runs at once. toSaveData
 * posts mMap to goodsAdd, and a zero code closes the host activity with result 307.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseTakePictureFragment
import com.fentebex.customermanagement.model.GoodsDetail2Bean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddCommodityFragment2 : BaseTakePictureFragment() {
    /**
     * Request parameters for goodsAdd. The map lives as long as the fragment, so a key set by an
     * earlier save or by editCommodity stays on every later submit.
     */
    private lateinit var mMap: MutableMap<String, Any>
    /**
     * One Intent is reused for every picker launch, so extras put by one click are still on it for
     * later launches; only "type" is rewritten each time.
     */
    private lateinit var mIntent: Intent
    /**
     * Zero means no series has been chosen yet, and the classification picker refuses to open
     * while it is zero.
     */
    private var series_id: Int = 0
    /**
     * Zero means no brand has been chosen yet, and the series picker refuses to open while it is
     * zero.
     */
    private var supplier_id: Int = 0
    private var supplier_name=""
    private var series_name=""

    override fun getLayoutId(): Int = R.layout.fragment_add_commodity2

    override fun initView(rootView: View) {
        val tv_title = requireView().findViewById<TextView>(R.id.title_tv_title)
        tv_title.text = "新增商品"
        mLimitSize = 1
        mMap = mutableMapOf()
        val recyclerViewImg =
            requireView().findViewById<RecyclerView>(R.id.rv_AddCommodity2)
        recyclerViewImg.adapter = gridImgAdapter
        recyclerViewImg.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        onClickView()
        // Bundle.getInt returns 0 for a missing key, so an absent id and an id of 0 both keep the
        // page in add mode.
        if (arguments != null) {
            val commodity_id = arguments!!.getInt("commodity_id")
            if (commodity_id != 0) {
                val tv_title = requireView().findViewById<TextView>(R.id.title_tv_title)
                tv_title.text = "编辑商品"
                editCommodity(commodity_id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker usually returns no data, so the fields keep their earlier choices.
        if (data == null) {
            return
        }
        when {
            // when takes the first true branch, and only this branch tests resultCode instead of
            // requestCode; the !! throws if the picker returns no "series_name" extra.
            resultCode == 308 -> {
                series_id = data.getIntExtra("series_id", 0)
                series_name = data.getStringExtra("series_name")!!
                val tv_goods_series = requireView().findViewById<TextView>(R.id.tv_goods_series_AddCommodity2)
                tv_goods_series.text = series_name
            }
            // The brand picker returns its selection as "id" and "name", which become the supplier
            // fields sent on save.
            requestCode == 333 -> {
                supplier_id = data.getIntExtra("id", 0)
                supplier_name = data.getStringExtra("name")!!
                val tv_goods_brand = requireView().findViewById<TextView>(R.id.tv_goods_brand_AddCommodity2)
                tv_goods_brand.text = supplier_name
            }
            // Only the label is updated; no classification value is stored in mMap.
            requestCode == 309 -> {
                val tv_goods_classifiy = requireView().findViewById<TextView>(R.id.tv_goods_classifiy_AddCommodity2)
                tv_goods_classifiy.text = data.getStringExtra("classification_name")
            }
        }
    }

    private fun onClickView() {
        //商品系列
        requireView().findViewById<RelativeLayout>(R.id.rl_goods_series_AddCommodity2).setOnClickListener {
            // This enforces the order brand, then series, because the series list is requested for
            // the chosen supplier_id.
            if (supplier_id == 0) {
                ToastUtil.showToast("请先选择商品品牌")
                return@setOnClickListener
            }
            mIntent.putExtra("type", 308)
            mIntent.putExtra("supplier_id", supplier_id)
            mIntent.putExtra("supplier_name", supplier_name)
            mIntent.putExtra("isChoose", true)
            startActivityForResult(mIntent, 308)
        }
        //商品品牌
        requireView().findViewById<RelativeLayout>(R.id.rl_goods_brand_AddCommodity2).setOnClickListener {
            mIntent.putExtra("type", 333)
            mIntent.putExtra("isChoose", true)
            startActivityForResult(mIntent, 333)
        }
        //商品分类
        requireView().findViewById<RelativeLayout>(R.id.rl_goods_classifiy_AddCommodity2).setOnClickListener {
            // This enforces the order series, then classification, passing the chosen series to
            // the picker.
            if (series_id == 0) {
                ToastUtil.showToast("请先选择商品系列")
                return@setOnClickListener
            }
            mIntent.putExtra("series_id", series_id)
            mIntent.putExtra("series_name", series_name)
            mIntent.putExtra("type", 309)
            startActivityForResult(mIntent, 309)
        }
        //商品保存
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            connectNet()
        }
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { activity!!.finish() }
    }

    private fun connectNet() {
        val et_goods_name = requireView().findViewById<EditText>(R.id.et_goods_name_AddCommodity2).text.toString()
        val et_commodity_spec = requireView().findViewById<EditText>(R.id.et_commodity_spec_AddCommodity2).text.toString()
        val et_marking = requireView().findViewById<EditText>(R.id.et_marking_AddCommodity2).text.toString()
        // The model is the only field that blocks saving. Name, spec, unit and price are added
        // only when non-empty, while remarks and marking are always sent.
        if (TextUtils.isEmpty(et_marking)) {
            ToastUtil.showToast("请选择商品型号")
            return
        }
        val et_basic_unit = requireView().findViewById<EditText>(R.id.et_basic_unit_AddCommodity2).text.toString()
        val et_remark = requireView().findViewById<EditText>(R.id.et_remark_AddCommodity2).text.toString()
        val et_purchase_price = requireView().findViewById<EditText>(R.id.et_purchase_price_AddCommodity2).text.toString()
        // Keys are only ever added, never removed. If a save with price "10" fails and the user
        // then clears the price, the next submit still sends purchase_price "10".
        if (!TextUtils.isEmpty(et_purchase_price)) {
            mMap["purchase_price"] = et_purchase_price
        }
        mMap["create_id"] = userInfo.employee_id
        if (supplier_id != 0) {
            mMap["supplier_id"] = supplier_id
        }
        if (series_id != 0) {
            mMap["series_id"] = series_id
        }
        if (!TextUtils.isEmpty(et_goods_name)) {
            mMap["commodity_name"] = et_goods_name
        }
        if (!TextUtils.isEmpty(et_commodity_spec)) {
            mMap["commodity_spec"] = et_commodity_spec
        }
        mMap["remarks"] = et_remark
        mMap["marking"] = et_marking
        if (!TextUtils.isEmpty(et_basic_unit)) {
            mMap["basic_unit"] = et_basic_unit
        }
        mMap["enterprise_id"] = userInfo.enterprise_id
        // Only when there is more than one image entry does saving wait for an upload; the upload
        // result reaches toSaveData through the callback in uploadImg.
        if (imgUrlList.size > 1) {
            uploadImg()
        } else {
            toSaveData("")
        }
    }

    override fun uploadImg() {
        super.uploadImg()
        // On success the server's returned string becomes img_url through toSaveData. On failure
        // the waiting dialog is cancelled and nothing is saved.
        mNetModel.uploadImg(imgPart, object : NetModel.IPicSubScriber {
            override fun uploadSuccess(s: String) {
                toSaveData(s)
            }

            override fun uploadFail() {
                watingDialog?.cancel()
                ToastUtil.showToast("图片上传失败")
            }
        })
    }

    override fun toSaveData(s: String?) {
        super.toSaveData(s)
        // A null leaves any earlier img_url in the map untouched. connectNet passes a non-null
        // string when there is nothing to upload, so in that case the key is set.
        if (s != null) {
            mMap["img_url"] = s
        }
        // The disposable is kept in the base class field. The request runs on the io scheduler and
        // its result is handled on the main thread.
        disposable = NetworkRequest.getNetworkApi()!!.goodsAdd(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({noDataResult->
                ToastUtil.showToast(noDataResult.msg)
                // Any nonzero code only shows the server message and leaves the form open, so the
                // user can edit and resubmit with the same mMap.
                if (noDataResult.code==0) {
                    activity!!.setResult(307, Intent())
                    activity!!.finish()
                }
            },{
                // A network or parsing error shows a generic toast, and mMap keeps its contents
                // for a retry.
                ToastUtil.showToast("操作失败")
            })
    }

    /**
     * Loads the commodity and fills the form. It also puts commodity_id into mMap, which stays
     * there for every later save from this page.
     */
    private fun editCommodity(commodity_id: Int) {
        mNetModel.goodsDetail2(commodity_id, object : NetModel.IGoodsDetail2 {
            override fun onSuccess(bean: GoodsDetail2Bean) {
                val data = bean.data
                if (data.img_url != null) {
                    data.img_url.size
                }
                // When the record has no supplier name, the brand name is shown in the same field.
                if (!TextUtils.isEmpty(data.supplier_name)) {
                    requireView().findViewById<TextView>(R.id.tv_goods_brand_AddCommodity2).text = data.supplier_name
                } else {
                    requireView().findViewById<TextView>(R.id.tv_goods_brand_AddCommodity2).text = data.brand_name
                }
                // When supplier_id is 0, brand_id takes its place both in the field and in mMap,
                // so the series picker can still open.
                if (data.supplier_id != 0) {
                    supplier_id = data.supplier_id
                    mMap["supplier_id"] = data.supplier_id
                } else {
                    mMap["supplier_id"] = data.brand_id
                    supplier_id = data.brand_id
                }
                mMap["commodity_id"] = data.commodity_id
                mMap["marking"] = data.marking
                mMap["enterprise_id"] = userInfo.enterprise_id
                series_id = data.series_id
                // series_name keeps its previous value when the record has none, and that value is
                // still written to the label.
                if (data.series_name != null) {
                    series_name = data.series_name
                }
                requireView().findViewById<TextView>(R.id.tv_goods_series_AddCommodity2).text = series_name
                requireView().findViewById<EditText>(R.id.et_goods_name_AddCommodity2).setText(data.commodity_name)
                requireView().findViewById<EditText>(R.id.et_commodity_spec_AddCommodity2).setText(data.commodity_spec)
                requireView().findViewById<EditText>(R.id.et_marking_AddCommodity2).setText(data.marking)
                requireView().findViewById<EditText>(R.id.et_basic_unit_AddCommodity2).setText(data.basic_unit)
                requireView().findViewById<EditText>(R.id.et_purchase_price_AddCommodity2).setText(MyUtils.getBigNum(data.purchase_price))
                requireView().findViewById<EditText>(R.id.et_remark_AddCommodity2).setText(data.remarks)
            }

            // Errors are ignored, so the form stays empty but keeps the edit title.
            override fun onFail(throwable: Throwable) {

            }
        })
    }

    companion object {
        /**
         * Pass 0 to open the form in add mode; any other id makes initView load that commodity for
         * editing.
         */
        fun getInstance(commodity_id: Int): AddCommodityFragment2 {
            val addCommodityFragment2 = AddCommodityFragment2()
            val bundle = Bundle()
            bundle.putInt("commodity_id", commodity_id)
            addCommodityFragment2.arguments = bundle
            return addCommodityFragment2
        }
    }
}
