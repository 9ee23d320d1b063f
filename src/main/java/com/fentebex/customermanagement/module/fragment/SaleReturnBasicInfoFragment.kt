/*
 * Shows the basic details of one sale return. The id comes from the fragment arguments that
 * getInstance sets, and initView then requests the details for that id and the current employee.
 * On the main thread, a zero code fills the layout's text views from the response data. A nonzero
 * code shows the server message, and a failed request shows a fixed error toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaleReturnBasicInfoFragment : BaseVfourFragment() {


  /**
   * Return id sent with the request; it stays 0 when no arguments were set or the key is absent.
   */
  private var sale_return_id =0



  override fun initView(rootView: View) {
   if (arguments != null) {
     // getInt falls back to 0 when the key is missing.
     sale_return_id = arguments?.getInt("sale_return_id", 0)!!
   }
    // Runs after the id is read, so the request uses the argument value rather than the default 0.
    connectNet()
  }



  private fun connectNet(){
    // The subscription is kept in the inherited disposable field; the call runs on the io
    // scheduler and results arrive on the main thread, where views may be touched.
    disposable = NetworkRequest.getNetworkApi()!!.getSaleReturnGoodsDetaiBean(sale_return_id,userInfo.employee_id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        if (it.code ==0){
          val dataBean = it.data
          view!!.findViewById<TextView>(R.id.tv_shop_num).text = dataBean.sale_number
          view!!.findViewById<TextView>(R.id.tv_shop_company).text = ""
          view!!.findViewById<TextView>(R.id.tv_custom).text = ""
          view!!.findViewById<TextView>(R.id.tv_return_store).text = dataBean.store_name
          // The sum's string form gets the currency sign appended, so a value printing as 12.5
          // shows as "12.5￥".
          view!!.findViewById<TextView>(R.id.tv_sum_money).text = dataBean.sum_money.toString() +"￥"
          view!!.findViewById<TextView>(R.id.tv_return_num).text = dataBean.sale_return_number
          view!!.findViewById<TextView>(R.id.tv_remark).text = dataBean.remarks
        }else{
          // A null message is skipped, so no toast appears in that case.
          if (it.msg!=null){
            ToastUtil.showToast(it.msg)
          }
        }
      },{

          ToastUtil.showToast("获取数据失败")
      })
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_sale_return_base_info
  }


  companion object {
    /**
     * Stores the id under the same key initView reads, so the value survives the system recreating
     * the fragment from its arguments.
     */
    fun getInstance(sale_return_id: Int): SaleReturnBasicInfoFragment {
      val fragment = SaleReturnBasicInfoFragment()
      val bundle = Bundle()
      bundle.putInt("sale_return_id", sale_return_id)
      fragment.arguments = bundle
      return fragment
    }
  }

}
