/*
 * Lets the user pick one of two approval results for a contract and submit it with an optional
 * reason. The private type field holds the choice. Tapping either the A image or the A text sets
 * it to 1, and the B pair sets it to 2. Each tap calls refreshUi, which swaps the two images to
 * match. callApi refuses to send while type is still 0. Otherwise it posts the employee fields,
 * the contract id and number, and the result. On code 0 it broadcasts ContractChangeEvent and goes
 * back one fragment.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.model.contract.ContractDetailsNewBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

@WContentLayoutId(value = R.layout.fragment_contract_approve)
class ContractApproveFragment(private val bean: ContractDetailsNewBean.Contract) : WBaseFragment(){
    /**
     * The selected result. It starts at 0, meaning nothing is chosen, and 0 blocks submission. The
     * value is sent unchanged as the result field.
     */
    private var type:Int = 0

    override fun onInitViews() {
        super.onInitViews()
        requireView().findViewById<TextView>(R.id.title).text = "审批"
        // Drawing once here shows both images in their unselected form before any tap, because
        // type starts at 0.
        refreshUi()
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<ImageView>(R.id.typeAImg).setOnClickListener {
            type = 1
            refreshUi()
        }
        requireView().findViewById<TextView>(R.id.typeATxt).setOnClickListener {
            type = 1
            refreshUi()
        }
        requireView().findViewById<ImageView>(R.id.typeBImg).setOnClickListener {
            type = 2
            refreshUi()
        }
        requireView().findViewById<TextView>(R.id.typeBTxt).setOnClickListener {
            type = 2
            refreshUi()
        }
        requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            callApi()
        }
    }

    private fun refreshUi(){
        // A chosen type gives exactly one image xuanzhong2 and the other xuanzhong. Any other
        // value, including 0, sets both to xuanzhong.
        when(type){
            1->{
                requireView().findViewById<ImageView>(R.id.typeAImg).setImageResource(R.mipmap.xuanzhong2)
                requireView().findViewById<ImageView>(R.id.typeBImg).setImageResource(R.mipmap.xuanzhong)
            }
            2->{
                requireView().findViewById<ImageView>(R.id.typeAImg).setImageResource(R.mipmap.xuanzhong)
                requireView().findViewById<ImageView>(R.id.typeBImg).setImageResource(R.mipmap.xuanzhong2)
            }
            else->{
                requireView().findViewById<ImageView>(R.id.typeAImg).setImageResource(R.mipmap.xuanzhong)
                requireView().findViewById<ImageView>(R.id.typeBImg).setImageResource(R.mipmap.xuanzhong)
            }
        }
    }

    private fun callApi(){
        // This guard is the only check before sending. A reason is optional and is not required.
        if(type==0){
            ToastUtil.showToast("请选取审批结果!")
            return
        }
        val map = HashMap<String,Any?>()
        // Calls getUserInfo once per field. If it returns null, all three employee entries are
        // sent as null.
        map["employee_id"] = getUserInfo()?.employee_id
        map["employee_name"] = getUserInfo()?.employee_name
        map["position"] = getUserInfo()?.position
        map["rid"] = bean.id
        map["result"] = type
        map["contract_number"] = bean.contract_number
        // The reason key is added only for non-empty text. A blank box therefore sends no reason
        // key at all, not an empty string.
        if(!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.contentEdt).text.toString())){
            map["reason"] = requireView().findViewById<EditText>(R.id.contentEdt)?.text.toString()
        }
        NetworkRequest.getNetworkApi()!!.contractApprove(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                // Only success posts ContractChangeEvent and pops this fragment. The server's msg
                // is toasted after either outcome.
                if(it.code==0){
                    EventBus.getDefault().post(ContractChangeEvent())
                    mBaseWToolsFragmentManager.backFragment()
                }
                ToastUtil.showToast(it.msg)
            },
            {
                // A request error shows a fixed toast and leaves the screen and the chosen type as
                // they were, so pressing submit sends again.
                ToastUtil.showToast("访问失败!")
            }
        )
    }
}
