/*
 * Shows a payment summary for one enterprise over a chosen year and month range, and links to the
 * detail lists behind each amount. initView picks the enterprise, sets the range to the whole
 * current year and loads the totals. The year and month pickers rewrite the shared date-part
 * fields, rebuild start_date and end_date, then reload. Each load fills three amount labels:
 * goods, cost and other.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PayableChooseActivity : BaseFragmentActivity() ,View.OnClickListener{
    override fun getLayoutId(): Int {
        return R.layout.activity_payable_choose

    }

    override fun initView() {
        mTvTitle=findViewById(R.id.tv_title)
        mFinish=findViewById(R.id.iv_finish)
        findViewById<RelativeLayout>(R.id.rl_goods).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_cost).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_other).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_year_PayableChoose).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_month_PayableChoose).setOnClickListener(this)
        mFinish?.setOnClickListener(this)

        // A power_type 1 user who has chosen an enterprise (choose_id not 0) sees that enterprise;
        // everyone else sees their own enterprise_id.
        if (userInfo!!.power_type == 1 && BaseApplication.choose_id != 0 ){
            enterprise_id = BaseApplication.choose_id
        }else{
            enterprise_id= userInfo!!.enterprise_id
        }
        marginTopBar(findViewById<ConstraintLayout>(R.id.ll_rootView))
        mTvTitle?.text="付款管理"
        // The range starts as the full current year, e.g. year Y gives Y-01-01 to Y-12-31. The
        // parts are also kept separately, so a later year-only or month-only pick can rebuild the
        // range.
        start_date=BaseApplication.mThisYear.toString()+"-01-01"
        end_date=BaseApplication.mThisYear.toString()+"-12-31"
        mStrYear=BaseApplication.mThisYear.toString()+"-"
        mStrMonth="01-01"
        mStrMonth2="12-31"
        connectNet()
        initList()
    }
    private var mMonthPopWindow : MyPopupWindow? = null
    private var mYearPopWindow : MyPopupWindow? = null
    private var listMonth: MutableList<String>? = null
    private var listYear:MutableList<String>?=null

    private var mTvTitle : TextView? = null
    private var mFinish : ImageView? = null
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_goods->{
                val intent = Intent(this, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 259)
                startActivity(intent)
            }
            R.id.rl_cost->{
                startActivity(Intent(this,Reimburse2Activity::class.java))
            }
            R.id.rl_other->{
                // With mType 3, PayableVpActivity titles itself as the other-expense list.
                val intent1=Intent(this,PayableVpActivity::class.java)
                intent1.putExtra("mType",3)
                startActivity(intent1)
            }
            R.id.iv_finish->{
                finish()
            }
            R.id.ll_year_PayableChoose->{
                // Flag 2 marks a year pick and flag 1 a month pick; showWindow uses it to choose
                // which date part the picked index replaces.
                showWindow(mYearPopWindow,findViewById(R.id.ll_year_PayableChoose),listYear!!,2)
            }
            R.id.ll_month_PayableChoose->{
                showWindow(mYearPopWindow,findViewById(R.id.ll_year_PayableChoose),listMonth!!,1)
            }
        }
    }

    /**
     * Drops a list below view, building a new MyPopupWindow when window is null. Picking index i
     * replaces one date part, then rebuilds the range and reloads. A year pick keeps the current
     * month range, and a month pick keeps the current year.
     */
    private fun showWindow(window: MyPopupWindow?, view : View, listStr : List<String>,flag: Int) {
        val popWindow = window ?: MyPopupWindow(this, view, listStr,
                object : MyPopupWindow.ChooseItemListener1 {
                    override fun choosedItem(i: Int) {
                        if (flag==1){
                            findViewById<TextView>(R.id.tv_month_PayableChoose).text = if (listMonth != null) listMonth!![i] else null
                            if (i==0){
                                ToastUtil.showToast("0")
                                mStrMonth="01-01"
                                mStrMonth2="12-31"
                            }else if (1<=i&&12>=i){
                                // Months are zero-padded, e.g. i=3 gives 03-01 and 03-31, while
                                // i=11 gives 11-01 and 11-31.
                                if (i<10){
                                    mStrMonth="0${i}-01"
                                    mStrMonth2="0${i}-31"
                                }else{
                                    mStrMonth="${i}-01"
                                    mStrMonth2="${i}-31"

                                }
                            // 13-16: quarters
                            }else if (i==13){
                                mStrMonth="01-01"
                                mStrMonth2="03-31"
                            }else if (i==14){
                                mStrMonth="04-01"
                                mStrMonth2="06-31"
                            }else if (i==15){
                                mStrMonth="07-01"
                                mStrMonth2="09-31"
                            }else if (i==16){
                                mStrMonth="10-01"
                                mStrMonth2="12-31"
                            }
                        }else if (flag==2){
                            mStrYear=listYear?.get(i)+"-"
                            findViewById<TextView>(R.id.tv_year_PayableChoose).text =if (listYear != null) listYear!![i] else null

                        }
                        start_date=mStrYear+mStrMonth
                        // Only the month digits of mStrMonth2 are kept, so Y- with 03-31 becomes
                        // Y-03; the end date is built from that year-month string.
                        end_date=MyUtils.getLastDayOfMonth(mStrYear+mStrMonth2!!.substring(0, 2))
                        connectNet()
                    }
                })
        popWindow.showAsDropDown(view)
    }
    /**
     * Fetches totals for this employee, enterprise and range on the IO scheduler and handles the
     * reply on the main thread. The subscription is stored in disposable.
     */
    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!
                .getCompanyPayable(userInfo!!.employee_id, enterprise_id, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { companyPayalbeBean ->
                    if (companyPayalbeBean!!.code==0){
                        var data =companyPayalbeBean.data
                        findViewById<TextView>(R.id.tv_goods).text= "￥"+data?.hk_money
                        findViewById<TextView>(R.id.tv_cost).text= "￥"+data?.fy_money
                        findViewById<TextView>(R.id.tv_other).text= "￥"+data?.qt_money
                    }else{
                        if (companyPayalbeBean.msg!=null) {
                            ToastUtil.showToast(companyPayalbeBean!!.msg)
                        }
                    }
                }, Consumer {})
    }
    /**
     * The listener relies on positions here: years run from BaseApplication.mYear back four years,
     * and the whole-year entry sits at month index 0, so index i is month i.
     */
    private fun initList(){
        listYear= ArrayList()
        listMonth= ArrayList()
        listYear!!.add(""+BaseApplication.mYear)
        listYear!!.add(""+(BaseApplication.mYear-1))
        listYear!!.add(""+(BaseApplication.mYear-2))
        listYear!!.add(""+(BaseApplication.mYear-3))
        listYear!!.add(""+(BaseApplication.mYear-4))
        listMonth!!.add("全年")
        listMonth!!.add("1 月")
        listMonth!!.add("2 月")
        listMonth!!.add("3 月")
        listMonth!!.add("4 月")
        listMonth!!.add("5 月")
        listMonth!!.add("6 月")
        listMonth!!.add("7 月")
        listMonth!!.add("8 月")
        listMonth!!.add("9 月")
        listMonth!!.add("10 月")
        listMonth!!.add("11 月")
        listMonth!!.add("12 月")

    }
    /**
     * Enterprise whose payables are summed; 0 until initView sets it.
     */
    private var enterprise_id= 0
    private var start_date:String?=null
    private var end_date:String?=null
    /**
     * Year part with its trailing dash, plus the start and end month-day parts; start_date and
     * end_date are rebuilt from these after each pick.
     */
    private var mStrYear:String?=null
    private var mStrMonth:String?=null
    private var mStrMonth2:String?=null

}
