/*
 * Lets a user record a pass or fail interview result for one candidate and submit it with an
 * optional reason. The constructor supplies the candidate's details and a sole string. onInitViews
 * fills in the name, the job and a label built from the digits 1, 2 and 3 in sole, and
 * onInitListeners wires the buttons. title3 opens a choice panel, and closeBtn, adopt or fail
 * close it; adopt and fail also set resumeState. callApi refuses to send until a choice is made,
 * and on success it posts a ResumeEvent and goes back.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.recruit.ResumeEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.network.api.NetworkApi
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.widget.LightTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

@WContentLayoutId(R.layout.fragment_result_setting)
class ResultSettingFragment(private val dataBean: ResumeInformationBean.DataBean,private val sole:String) : WBaseFragment() {

    /**
     * -1 means no choice yet; adopt sets 1 and fail sets 0, and that number is sent unchanged as
     * the result field.
     */
    var resumeState = -1

    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = "设置面试结果"

        val value1 = requireView().findViewById<TextView>(R.id.value1)
        value1.text = dataBean.informationModel.name
        val value2 = requireView().findViewById<TextView>(R.id.value2)
        value2.text = dataBean.informationModel.apply_job
        WLog.debug("Kai=============",sole)
        // Checks each digit in turn and joins matches with a comma. For example, sole "13" gives
        // "人事", skips the 2 check, becomes "人事,领导", and is then wrapped as "(人事,领导)". Because
        // contains tests substrings, order in sole does not matter, and a sole with none of the
        // digits yields "()".
        var soleNameTxt = if(sole.contains("1")) "人事" else ""
        soleNameTxt = if(sole.contains("2"))  (if (TextUtils.isEmpty(soleNameTxt)) "技术" else "$soleNameTxt,技术") else soleNameTxt
        soleNameTxt = if(sole.contains("3")) (if (TextUtils.isEmpty(soleNameTxt)) "领导" else "$soleNameTxt,领导") else soleNameTxt
        soleNameTxt = "($soleNameTxt)"
        val title5 = requireView().findViewById<LightTextView>(R.id.title5)
        title5.text = "面试 $soleNameTxt"
        // Sets the textGray colour, then passes the bracketed label to setLightText; that label is
        // the same text that ends title5.
        requireView().findViewById<LightTextView>(R.id.title5).setLightTextColor(resources.getColor(R.color.textGray))
        requireView().findViewById<LightTextView>(R.id.title5).setLightText(soleNameTxt)
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            callApi()
        }
        // Only reveals the choice panel; resumeState stays as it was until adopt or fail is
        // tapped.
        requireView().findViewById<TextView>(R.id.title3).setOnClickListener {
            val resultContent = requireView().findViewById<ConstraintLayout>(R.id.resultContent)
            resultContent.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.closeBtn).setOnClickListener {
            val resultContent = requireView().findViewById<ConstraintLayout>(R.id.resultContent)
            resultContent.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.adopt).setOnClickListener {
            val resultContent = requireView().findViewById<ConstraintLayout>(R.id.resultContent)
            resultContent.visibility = View.GONE
            resumeState = 1
            val value3 = requireView().findViewById<TextView>(R.id.value3)
            value3.text = "合格"
        }
        requireView().findViewById<TextView>(R.id.fail).setOnClickListener {
            val resultContent = requireView().findViewById<ConstraintLayout>(R.id.resultContent)
            resultContent.visibility = View.GONE
            resumeState = 0
            val value3 = requireView().findViewById<TextView>(R.id.value3)
            value3.text = "不合格"
        }
    }

    private fun callApi() {
        // Blocks submission until adopt or fail has been chosen, so -1 is never sent.
        if(resumeState == -1){
            ToastUtil.showToast("请选择面试结果!")
            return
        }
        val data = mutableMapOf<String,Any?>()
        data["rid"] = dataBean.informationModel.id
        data["result"] = resumeState
        data["employee_id"] = getUserInfo()?.employee_id
        data["sole"] = sole
        // The reason key is added only when the box has text, so an empty box leaves the key out
        // of the request entirely.
        if(!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.contentEdt).text)){
            data["reason"] = requireView().findViewById<EditText>(R.id.contentEdt).text
        }
        val networkApi: NetworkApi? = NetworkRequest.getNetworkApi()
        networkApi!!.submitResult(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if(it.code == 0) {
                    ToastUtil.showToast("提交成功!")
                    // Posted on the default EventBus with no payload, so subscribers learn only
                    // that some result was submitted.
                    EventBus.getDefault().post(ResumeEvent())
                    mBaseWToolsFragmentManager.backFragment()
                } else {
                    // On a nonzero code the screen stays open with the chosen result kept, so the
                    // user can submit again.
                    ToastUtil.showToast(it.msg)
                }
            }, Consumer { ToastUtil.showToast("访问失败!") })
    }
}
