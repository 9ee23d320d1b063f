/*
 * Wraps each server endpoint in a method that sends the request on the RxJava I/O scheduler and
 * hands the result to a caller-supplied callback on the Android main thread. Every method takes
 * its arguments and calls the matching method on the API object from
 * NetworkRequest.getNetworkApi(). It stores the new subscription in the shared disposable field
 * and returns at once. Callers get results only through the nested interfaces, each a success
 * method typed to one response bean plus a failure method. Login is the one flow that chains: a
 * failed first attempt makes a second identical request before the caller hears of the failure.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.model.AccountPayableDetailBean
import com.fentebex.customermanagement.model.AccountPayableListBean
import com.fentebex.customermanagement.model.BaoxiaoDetail2Bean
import com.fentebex.customermanagement.model.BaoxiaoList2bean
import com.fentebex.customermanagement.model.BaoxiaoManageBean
import com.fentebex.customermanagement.model.BaoxiaoManageDetailBean
import com.fentebex.customermanagement.model.CollectMoneyBean
import com.fentebex.customermanagement.model.CollectMoneyDetailBean
import com.fentebex.customermanagement.model.DictBean
import com.fentebex.customermanagement.model.GoodsClassifyListBean
import com.fentebex.customermanagement.model.GoodsDetail2Bean
import com.fentebex.customermanagement.model.GoodsList2Bean
import com.fentebex.customermanagement.model.GoodsSeriesListBean
import com.fentebex.customermanagement.model.InStoreList2Bean
import com.fentebex.customermanagement.model.LoginBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.OutStoreDetailBean2
import com.fentebex.customermanagement.model.OutStoreListBean2
import com.fentebex.customermanagement.model.PaymentApplicationList2Bean
import com.fentebex.customermanagement.model.PaymentBean
import com.fentebex.customermanagement.model.PaymentDetail2Bean
import com.fentebex.customermanagement.model.PurchaseDetail2Bean
import com.fentebex.customermanagement.model.PurchaseListBean2
import com.fentebex.customermanagement.model.PurchaseWaitListBean
import com.fentebex.customermanagement.model.ReceivableListBean
import com.fentebex.customermanagement.model.SaleDetailBean2
import com.fentebex.customermanagement.model.SaleListBean2
import com.fentebex.customermanagement.model.SelectSaleListBean
import com.fentebex.customermanagement.model.ShoukuanBean
import com.fentebex.customermanagement.model.StockListBean
import com.fentebex.customermanagement.model.StockSeriesListBean
import com.fentebex.customermanagement.model.StringListDataResult
import com.fentebex.customermanagement.utils.JacksonManager
import com.fentebex.customermanagement.wtools.log.WLog
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody

class NetModel {
    /**
     * Holds only the subscription from the most recent call, whichever method made it. Each call
     * overwrites it without disposing the earlier one, so disposing this cancels just the latest
     * request, and older ones still reach their callbacks.
     */
    var disposable: Disposable? = null
    /**
     * Used only by uploadImg, to turn the response data back into a JSON string for the callback.
     */
    var gson: Gson = Gson()

    /**
     * Both callbacks run on the main thread. On a network error the stack trace is printed and
     * then discarded, because uploadFail takes no argument and the caller cannot learn why the
     * upload failed.
     */
    fun uploadImg(imgPart: List<MultipartBody.Part>, picSubScriber: IPicSubScriber) {
        // uploadSuccess is called only when code is 0 and data is non-null. A non-zero code, null
        // data or a network error call uploadFail instead.
        disposable = NetworkRequest.getNetworkApi()!!.uploadImg(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<StringListDataResult> {
                    if (it.code == 0 && it.data != null) {
                        // Gson re-serializes whatever data holds. If data were a list of the two
                        // strings a and b, the callback would receive the text ["a","b"] rather
                        // than a list.
                        val img = gson.toJson(it.data)
                        // In RxJava 2, an exception thrown by uploadSuccess is routed to the error
                        // consumer below. So uploadFail can still run after uploadSuccess has
                        // started.
                        picSubScriber.uploadSuccess(img)
                    } else {
                        picSubScriber.uploadFail()
                    }
                }, Consumer<Throwable> { it.printStackTrace(); picSubScriber.uploadFail() })
    }

    //商品分类列表
    fun goodsClassifyList(map: MutableMap<String, Any>, subScriber: IGoodsClassifySubScriber) {
        // Network work runs on Schedulers.io() and both callbacks on the main thread. The parsed
        // response goes to onSuccess without any check of its status fields, unlike uploadImg, so
        // callers must inspect the bean themselves. A null API object makes the !! throw
        // synchronously on the calling thread, before any subscription exists.
        disposable = NetworkRequest.getNetworkApi()!!.goodsClassifyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //商品系列列表
    fun goodsSeriesList(map: MutableMap<String, Any>, subScriber: IGoodsSeriesSubScriber) {
        // Same pattern as goodsClassifyList. Calling this while another request is in flight
        // replaces the disposable reference, but it does not cancel the earlier request.
        disposable = NetworkRequest.getNetworkApi()!!.goodsSeriesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //商品列表2
    fun goodsList2(map: MutableMap<String, Any>, subScriber: IGoodsListSubScriber) {
        // The map is handed to the API object unchanged. Paging or filter keys are whatever the
        // caller puts in it.
        disposable = NetworkRequest.getNetworkApi()!!.goodsList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //商品删除
    fun goodsDelete2(commodity_id: Int, subScriber: IGoodsDelete2) {
        // The id goes to the server unchecked, so zero or negative ids are sent as they are. The
        // response arrives as a NoDataResult on the dedicated IGoodsDelete2 callback.
        disposable = NetworkRequest.getNetworkApi()!!.goodsDelete2(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //商品详情
    fun goodsDetail2(commodity_id: Int, subScriber: IGoodsDetail2) {
        // Takes the bare id rather than a map, unlike the list calls, and delivers a
        // GoodsDetail2Bean.
        disposable = NetworkRequest.getNetworkApi()!!.goodsDetail2(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //采购列表
    fun purchaseList2(map: MutableMap<String, Any>, selectPurchase: Boolean, subScriber: IPurchaseList2) {
        // The flag picks the endpoint: true calls getPurchaseList2Choose, false calls
        // getPurchaseList2. Both feed the same IPurchaseList2 callback, so both must yield a
        // PurchaseListBean2.
        if (selectPurchase) {
            disposable = NetworkRequest.getNetworkApi()!!.getPurchaseList2Choose(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
        } else {
            disposable = NetworkRequest.getNetworkApi()!!.getPurchaseList2(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
        }
    }

    //采购保存
    fun purchaseSave2(map: MutableMap<String, Any>, subScriber: IPurchaseSave2) {
        disposable = NetworkRequest.getNetworkApi()!!.purchaseSave2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //字典
    fun dict(name: String, subScriber: IDict) {
        disposable = NetworkRequest.getNetworkApi()!!.getDictBean(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //采购记录详情
    fun purchaseDetail2(map: MutableMap<String, Any>, comfirm_purchase: Boolean, subScriber: IPurchaseDetail2) {
        // Fetched once and dereferenced with !! inside whichever branch runs. A null value
        // therefore throws there instead of here.
        val nr = NetworkRequest.getNetworkApi()
        // The if-expression yields a single observable, so one scheduler chain serves both
        // endpoints. With comfirm_purchase true the confirm-detail endpoint is used, otherwise the
        // ordinary detail endpoint; either result reaches the same IPurchaseDetail2 callback.
        disposable = (if (comfirm_purchase) nr!!.getPurchaseConfirmDetail(map) else nr!!.purchaseDetail2(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //采购确认
    fun purchaseTransmit(map: MutableMap<String, Any>, subScriber: IPurchaseTransmit2) {
        // Delivers a NoDataResult through IPurchaseTransmit2. That interface has the same shape as
        // INoDataResult but is a distinct type, so the two are not interchangeable.
        disposable = NetworkRequest.getNetworkApi()!!.purchaseTransmit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //入库记录
    fun inStoreList2(map: MutableMap<String, Any>, subScriber: IInStoreList2) {
        // Inbound-stock records arrive as an InStoreList2Bean. No paging state is kept here
        // between calls.
        disposable = NetworkRequest.getNetworkApi()!!.inStoreList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //申请付款
    fun addPayment2(map: MutableMap<String, Any>, subScriber: INoDataResult) {
        // First of several write calls that share the INoDataResult callback. One implementation
        // can serve them all, but it cannot tell from the callback alone which request finished.
        disposable = NetworkRequest.getNetworkApi()!!.addPayment2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //付款申请列表
    fun paymentApplicationList2(map: MutableMap<String, Any>, subScriber: IPaymentApplicationList2SubScriber) {
        // Returns the same bean type as PaymentList2, but it calls the paymentApplicationList2
        // endpoint and reports through a different interface.
        disposable = NetworkRequest.getNetworkApi()!!.paymentApplicationList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //付款申请详情
    fun paymentDetail2(map: MutableMap<String, Any>, subScriber: IPaymentDetail2SubScriber) {
        // The map selects the record. The detail arrives as a PaymentDetail2Bean.
        disposable = NetworkRequest.getNetworkApi()!!.paymentDetail2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //应付账列表
    fun accountPayableList(map: MutableMap<String, Any>, subScriber: IAccountPayableListSubScriber) {
        // Lists arrive as an AccountPayableListBean; the matching detail call follows.
        disposable = NetworkRequest.getNetworkApi()!!.accountPayableList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //应付账详情
    fun accountPayableDetail(map: MutableMap<String, Any>, subScriber: IAccountPayableDetailSubScriber) {
        // Delivers an AccountPayableDetailBean, following the same threading rules as the other
        // wrappers.
        disposable = NetworkRequest.getNetworkApi()!!.accountPayableDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //登录
    fun userLogin2(map: MutableMap<String, Any>, subScriber: IUserLogin2SubScriber) {
        // Only the key set is serialized and logged, never the values. Keys a and b would log as
        // ["a","b"].
        WLog.debug("Wei==============", "登录", JacksonManager.objectToJsonString(map.keys))
        // The error consumer here never calls onFail. The first Throwable is dropped, and the
        // caller sees only the outcome of the retry. An exception thrown inside onSuccess is also
        // routed to this consumer in RxJava 2, which starts the retry.
        disposable = NetworkRequest.getNetworkApi()!!.userLogin2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 失败时用userLoginS再请求一次
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { userLoginS(map, subScriber) })
    }

    //登录
    internal fun userLoginS(map: MutableMap<String, Any>, subScriber: IUserLogin2SubScriber) {
        // Logs under a different label so the two attempts can be told apart in the log.
        WLog.debug("Wei==============", "登录2", JacksonManager.objectToJsonString(map.keys))
        // Second and last attempt. Its error goes straight to onFail, so a login makes at most two
        // requests.
        disposable = NetworkRequest.getNetworkApi()!!.userLogin2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    // 我的申请列表
    fun PaymentList2(map: MutableMap<String, Any>, subScriber: IPaymentList2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.paymentList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Result is a PaymentBean, delivered through IPaymentScriber.
     */
    fun Payment(map: MutableMap<String, Any>, subScriber: IPaymentScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.payment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Reimbursement list, delivered as a BaoxiaoList2bean.
     */
    fun baoxiaoList2(map: MutableMap<String, Any>, subScriber: IBaoxiaoList2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.baoxiaoList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Write call that reports through the shared INoDataResult callback.
     */
    fun baoxiaoAdd2(map: MutableMap<String, Any>, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.baoxiaoAdd2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * The detail is selected by the map contents and delivered as a BaoxiaoDetail2Bean.
     */
    fun baoxiaoDetail2(map: MutableMap<String, Any>, subScriber: IBaoxiaoDetail2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.baoxiaoDetail2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Arguments are payment id then employee id, the reverse of the employee-first order in
     * saleRevoke and saleDetail2. Both are Int, so a swapped call still compiles.
     */
    fun baoxiaoRevoke2(payment_id: Int, employee_id: Int, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.baoxiaoRevoke2(payment_id, employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Management list, delivered as a BaoxiaoManageBean.
     */
    fun baoxiaoManage(map: MutableMap<String, Any>, subScriber: IBaoxiaoManageScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.baoxiaoManage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Management detail, delivered as a BaoxiaoManageDetailBean.
     */
    fun baoxiaoManageDetail(map: MutableMap<String, Any>, subScriber: IBaoxiaoManageDetailScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.baoxiaoManageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * The only call that takes an array instead of a map. The whole array is passed to the API
     * object as one argument.
     */
    fun comfirmPayment(paymentList: Array<Any>, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.comfirmPayment(paymentList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Sale creation; it reports only a NoDataResult through INoDataResult.
     */
    fun saleAdd2(map: MutableMap<String, Any>, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.saleAdd2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Calls the saleListBean2 endpoint and delivers a SaleListBean2.
     */
    fun saleList2(map: MutableMap<String, Any>, subScriber: ISaleList2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.saleListBean2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Argument order is employee id then sale id, passed straight through to getSaleDetail2.
     */
    fun saleDetail2(employee_id: Int, sale_id: Int, subScriber: ISaleDetail2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getSaleDetail2(employee_id, sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Calls outStoreListBean2 and delivers an OutStoreListBean2.
     */
    fun outStoreList2(map: MutableMap<String, Any>, subScriber: IOutStoreList2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.outStoreListBean2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Calls outStoreDetailBean2 and delivers an OutStoreDetailBean2.
     */
    fun outStoreDetail2(map: MutableMap<String, Any>, subScriber: IOutStoreDetail2Scriber) {
        disposable = NetworkRequest.getNetworkApi()!!.outStoreDetailBean2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Sends the commodity id and bar code as given. An empty bar code is not rejected here; any
     * verdict is left to the server's NoDataResult.
     */
    fun checkOutStoreCode(commodity_id: Int, bar_code: String, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.checkOutStoreCode(commodity_id, bar_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Receivable list, delivered as a ReceivableListBean.
     */
    fun getReceivableListBean(map: MutableMap<String, Any>, subScriber: IReceivableListBeanScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getReceivableListBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * The method name ends in "t" but calls getShoukuanBean. Its result is a ShoukuanBean,
     * delivered through IShoukuanSingleListScriber.
     */
    fun getShoukuantBean(map: MutableMap<String, Any>, subScriber: IShoukuanSingleListScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getShoukuanBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Delivers a CollectMoneyBean through the interface named IShoukuanListBeanScriber, not
     * through any collect-money interface.
     */
    fun getCollectMoneyBean(map: MutableMap<String, Any>, subScriber: IShoukuanListBeanScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getCollectMoneyBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Records a collection and reports through INoDataResult.
     */
    fun addCollect(map: MutableMap<String, Any>, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.addCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Takes a single receivable id and calls getCollectMoneyDetailBean.
     */
    fun collectMoneyDetail(receivable_id: Int, subScriber: ICollectMoneyDetailScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getCollectMoneyDetailBean(receivable_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Delivers a SelectSaleListBean, typically for choosing a sale.
     */
    fun selectSaleList(map: MutableMap<String, Any>, subScriber: ISelectSaleListScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.selectSaleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Employee id comes first here, matching saleDetail2 but not baoxiaoRevoke2.
     */
    fun saleRevoke(employee_id: Int, sale_id: Int, subScriber: INoDataResult) {
        disposable = NetworkRequest.getNetworkApi()!!.saleRevoke(employee_id, sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Pending-purchase list, delivered as a PurchaseWaitListBean.
     */
    fun purchaseWaitList(map: MutableMap<String, Any>, subScriber: IPurchaseWaitListScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.purchaseWaitList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Stock list, delivered as a StockListBean.
     */
    fun getStockListBean(map: MutableMap<String, Any>, subScriber: IStockListScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getStockListBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    /**
     * Last wrapper; it delivers a StockSeriesListBean with the same threading as the rest.
     */
    fun getStockSeriesList(map: MutableMap<String, Any>, subScriber: IStockSeriesListScriber) {
        disposable = NetworkRequest.getNetworkApi()!!.getStockSeriesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subScriber.onSuccess(it) }, Consumer { subScriber.onFail(it) })
    }

    //接口
    interface IPicSubScriber {
        /**
         * Receives the response data re-encoded as a JSON string, not as a parsed object.
         */
        fun uploadSuccess(img: String)
        /**
         * Called for a non-zero code, for null data and for any error, with no cause passed along.
         */
        fun uploadFail()
    }

    /**
     * Every interface from here on has the same pair of methods. onFail receives the Throwable
     * from the request, and onSuccess receives the parsed bean. Both always run on the main
     * thread.
     */
    interface IGoodsClassifySubScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: GoodsClassifyListBean)
    }

    interface IGoodsSeriesSubScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: GoodsSeriesListBean)
    }

    interface IGoodsListSubScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: GoodsList2Bean)
    }

    /**
     * Same shape as INoDataResult but a separate type, so an INoDataResult implementation cannot
     * be passed to goodsDelete2.
     */
    interface IGoodsDelete2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: NoDataResult)
    }

    interface IGoodsDetail2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: GoodsDetail2Bean)
    }

    interface IPurchaseList2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: PurchaseListBean2)
    }

    /**
     * Used only by purchaseSave2, even though it matches INoDataResult member for member.
     */
    interface IPurchaseSave2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: NoDataResult)
    }

    interface IDict {
        fun onFail(it: Throwable)
        fun onSuccess(bean: DictBean)
    }

    interface IPurchaseDetail2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: PurchaseDetail2Bean)
    }

    interface IPurchaseTransmit2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: NoDataResult)
    }

    interface IInStoreList2 {
        fun onFail(it: Throwable)
        fun onSuccess(bean: InStoreList2Bean)
    }

    /**
     * Shared by eight methods: addPayment2, baoxiaoAdd2, baoxiaoRevoke2, comfirmPayment, saleAdd2,
     * checkOutStoreCode, addCollect and saleRevoke.
     */
    interface INoDataResult {
        fun onFail(it: Throwable)
        fun onSuccess(bean: NoDataResult)
    }

    interface IPaymentApplicationList2SubScriber {
        fun onFail(it: Throwable)
        /**
         * The parameter name differs from the other interfaces. Implementations may rename it,
         * since Kotlin binds overrides by position.
         */
        fun onSuccess(beanApplication: PaymentApplicationList2Bean)
    }

    interface IPaymentDetail2SubScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: PaymentDetail2Bean)
    }

    interface IAccountPayableListSubScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: AccountPayableListBean)
    }

    interface IAccountPayableDetailSubScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: AccountPayableDetailBean)
    }

    interface IUserLogin2SubScriber {
        /**
         * Reached only when the retried request also fails, and it carries only the retry's
         * Throwable.
         */
        fun onFail(it: Throwable)
        /**
         * Called at most once per login, after either the first or the second attempt succeeds.
         */
        fun onSuccess(bean: LoginBean)
    }

    interface IPaymentList2Scriber {
        fun onFail(it: Throwable)
        /**
         * Same bean type as IPaymentApplicationList2SubScriber, yet the two interfaces are
         * separate. One class can implement both only with a single shared onSuccess body.
         */
        fun onSuccess(bean: PaymentApplicationList2Bean)
    }

    interface IPaymentScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: PaymentBean)
    }

    interface IBaoxiaoList2Scriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: BaoxiaoList2bean)
    }

    interface IBaoxiaoDetail2Scriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: BaoxiaoDetail2Bean)
    }

    interface IBaoxiaoManageScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: BaoxiaoManageBean)
    }

    interface IBaoxiaoManageDetailScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: BaoxiaoManageDetailBean)

    }

    interface ISaleList2Scriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: SaleListBean2)
    }

    interface ISaleDetail2Scriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: SaleDetailBean2)
    }

    interface IOutStoreList2Scriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: OutStoreListBean2)
    }

    interface IOutStoreDetail2Scriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: OutStoreDetailBean2)
    }

    interface IReceivableListBeanScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: ReceivableListBean)
    }

    interface IShoukuanSingleListScriber {
        fun onFail(it: Throwable)
        /**
         * Receives a ShoukuanBean, from getShoukuantBean.
         */
        fun onSuccess(bean: ShoukuanBean)
    }

    interface IShoukuanListBeanScriber {
        fun onFail(it: Throwable)
        /**
         * Despite the name, it receives a CollectMoneyBean, from getCollectMoneyBean.
         */
        fun onSuccess(bean: CollectMoneyBean)
    }

    interface ICollectMoneyDetailScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: CollectMoneyDetailBean)
    }

    interface ISelectSaleListScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: SelectSaleListBean)
    }

    interface IPurchaseWaitListScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: PurchaseWaitListBean)
    }

    interface IStockListScriber {
        fun onFail(it: Throwable)
        fun onSuccess(bean: StockListBean)
    }

    interface IStockSeriesListScriber {
        fun onFail(it: Throwable)
        /**
         * Receives a StockSeriesListBean, from getStockSeriesList.
         */
        fun onSuccess(bean: StockSeriesListBean)
    }
}
