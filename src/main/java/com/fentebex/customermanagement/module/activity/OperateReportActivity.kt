/*
 * Loads a business report from the network API when the screen is set up and fills fixed text
 * views with it. initView sets the title and top margin, then calls connectNet, whose request runs
 * on the IO scheduler with its result handled on the main thread. Totals go into plain text views,
 * and six count/amount pairs are rendered as HTML with highlighted figures. A nonzero code or a
 * failed request only shows a toast.
 */
package com.fentebex.customermanagement.module.activity

import android.text.Html
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_operate_report.*

class OperateReportActivity : BaseFragmentActivity() {
    // Request parameters, created on first use; nothing in this class adds entries, so the report
    // is requested with an empty map.
    private val map: HashMap<String, Any> by lazy { HashMap<String, Any>() }
    override fun initView() {
        findViewById<TextView>(R.id.title_tv_title).text = "经营报告"
        marginTopBar(rootView)
        connectNet()
    }

    private fun connectNet() {
        // The subscription is stored in the inherited disposable field; the !! throws a
        // NullPointerException if getNetworkApi returns null.
        disposable = NetworkRequest.getNetworkApi()!!.getOperateReport(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 0 counts as success; any other code shows the server's msg and leaves
                // every view unchanged.
                if (it.code == 0) {
                    val data = it.data
                    tv_to_get_OperateReport.text = MyUtils.getBigNum(data.dangqiandaishou)
                    tv_pay_to_OperateReport.text = MyUtils.getBigNum(data.dangqiandaifu)
                    tv_stroe_in_num_OperateReport.text = "入库数量：" + data.ruku.sum
                    tv_stroe_out_num_OperateReport.text = "出库数量：" + data.chuku.sum

                    // All six strings share one pattern: the count and the getBigNum-formatted
                    // sum_money are wrapped in font tags with the same color value.
                    val htmlStr1 = "有<font color=\"#DC2323\">" + data.purchase.sum + "</font>" +
                            "笔采购单，金额<font color=\"#DC2323\">" + MyUtils.getBigNum(data.purchase.sum_money) + "</font>"

                    val htmlStr2 = "有<font color=\"#DC2323\">" + data.sale.sum + "</font>" +
                            "笔销售单，金额<font color=\"#DC2323\">" + MyUtils.getBigNum(data.sale.sum_money) + "</font>"

                    val htmlStr3 = "有<font color=\"#DC2323\">" + data.payment.sum + "</font>" +
                            "笔付款单，金额<font color=\"#DC2323\">" + MyUtils.getBigNum(data.payment.sum_money) + "</font>"

                    val htmlStr4 = "有<font color=\"#DC2323\">" + data.receivable.sum + "</font>" +
                            "笔收款单，金额<font color=\"#DC2323\">" + MyUtils.getBigNum(data.receivable.sum_money) + "</font>"

                    val htmlStr5 = "有<font color=\"#DC2323\">" + data.record.sum + "</font>" +
                            "笔入库单，金额<font color=\"#DC2323\">" + MyUtils.getBigNum(data.record.sum_money) + "</font>"

                    val htmlStr6 = "有<font color=\"#DC2323\">" + data.saleRecord.sum + "</font>" +
                            "笔出库单，金额<font color=\"#DC2323\">" + MyUtils.getBigNum(data.saleRecord.sum_money) + "</font>"
                    // Html.fromHtml turns the font tags into styled spans, so the views show
                    // colored numbers rather than literal markup.
                    tv_caigou_OperateReport.text = Html.fromHtml(htmlStr1)
                    tv_sale_OperateReport.text = Html.fromHtml(htmlStr2)
                    tv_pay_OperateReport.text = Html.fromHtml(htmlStr3)
                    tv_get_OperateReport.text = Html.fromHtml(htmlStr4)
                    tv_store_in_OperateReport.text = Html.fromHtml(htmlStr5)
                    tv_stroe_out_OperateReport.text = Html.fromHtml(htmlStr6)
                } else ToastUtil.showToast(it.msg)
            }, {
                // In RxJava 2, an exception thrown inside the success handler is also routed here,
                // and the error itself is discarded.
                ToastUtil.showToast("获取数据失败")
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_operate_report
    }
}
