/*
 * Collects a company name, an industry and a staff-size range, then posts them to create an
 * enterprise. initView sends the submit, back and both picker rows to one click listener. onClick
 * routes by view id to submission, to closing the activity, or to a bottom-sheet picker that
 * writes the chosen label into the matching field. createCompany reads the three fields, stops at
 * the first blank one, fills the shared map with them plus user_id, and posts it.
 */
package com.fentebex.customermanagement.module.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.lxj.xpopup.XPopup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_create_company.*

class CreateCompanyFragment : BaseVfourFragment(), View.OnClickListener {

    // These three hold the trimmed field values from the latest submit attempt and are copied into
    // the request map.
    private var team_name = ""
    private var scale = ""
    private var industry = ""
    private lateinit var tv_commit_CreateCompanyFragment: TextView
    private var mRegion: String? = null
    private var mCompanyName: String? = null
    private var mIndustry: String? = null
    private var mPersonScale: String? = null
    private lateinit var iv_title_back: ImageView
    // Created once in initView and reused across submits, so each put replaces the value stored
    // under the same key by an earlier attempt.
    private var mMap: MutableMap<String, Any>? = null
    // Copied from userInfo in initView and sent as the user_id entry.
    private var user_id: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_company
    }

    override fun initView(rootView: View?) {
        mMap = HashMap()

        user_id = userInfo.user_id

        // The !! throws if rootView is null or lacks the view; the two picker rows are reached
        // through synthetic view access instead.
        tv_commit_CreateCompanyFragment = rootView?.findViewById<TextView>(R.id.tv_commit_CreateCompanyFragment)!!
        iv_title_back = rootView?.findViewById<ImageView>(R.id.iv_title_back)!!
        tv_commit_CreateCompanyFragment.setOnClickListener(this)
        iv_title_back.setOnClickListener(this)
        ll_select_industry_CreateCompanyFragment.setOnClickListener(this)
        ll_select_person_scale_CreateCompanyFragment.setOnClickListener(this)


    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_commit_CreateCompanyFragment -> createCompany()
            R.id.iv_title_back -> activity?.finish()
            // pos is ignored, so the request later sends the chosen label string itself.
            R.id.ll_select_industry_CreateCompanyFragment -> XPopup.Builder(context)
                .asBottomList(
                    null,
                    arrayOf("企业", "政府/事业单位", "其他")
                ) { pos, text ->
                    et_industry_CreateCompanyFragment.text = text
                }.show()
            // Same pattern for staff size; picking the second entry, for example, sets the field
            // text to "50-99人".
            R.id.ll_select_person_scale_CreateCompanyFragment -> XPopup.Builder(context)
                .asBottomList(
                    null,
                    arrayOf("49人及以下", "50-99人", "100-499人", "500以上")
                ) { pos, text ->
                    et_person_scale_CreateCompanyFragment.text = text
                }.show()

        }

    }


    private fun createCompany() {

        team_name = et_company_name_CreateCompanyFragment.text.toString().trim()
        industry = et_industry_CreateCompanyFragment.text.toString().trim()
        scale = et_person_scale_CreateCompanyFragment.text.toString().trim()

        // The checks run in order and return at the first blank field, so each attempt shows at
        // most one toast; input made only of spaces counts as blank after trim.
        if (TextUtils.isEmpty(team_name)){
            ToastUtil.showToast("请填写公司名称")
            return
        }
        if (TextUtils.isEmpty(industry)){
            ToastUtil.showToast("请填写行业名称")
            return
        }
        if (TextUtils.isEmpty(scale)){
            ToastUtil.showToast("请填写公司规模")
            return
        }

        // If initView has not run, mMap is null, so apply is skipped and the request receives
        // null.
        mMap?.apply {
            put("team_name", team_name)
            put("industry", industry)
            put("scale", scale)
            put("user_id", user_id)
        }

        // Results are observed on the main thread because both handlers show toasts and the
        // success handler also touches the activity.
        disposable = NetworkRequest.getNetworkWithHeadApi().createEnterprise(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Its message is shown; only code 0 sets result 231 and closes the screen.
                    ToastUtil.showToast(it.msg)
                    if (it.code == 0) {
                        activity?.setResult(231)
                        activity?.finish()
                    }



                },
                {
                   // On a network or parsing error only a fixed retry prompt appears, and the
                   // screen stays open with its input kept.
                   ToastUtil.showToast("创建失败，请重试")
                })

    }

}
