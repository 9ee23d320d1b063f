/*
 * Sends the employee id and the fragment's type to the contract template endpoint when clicked.
 * The request runs on an IO thread, and on the main thread the reply goes to
 * ContractTemplateConsumer while any error goes to ContractTemplateErrorConsumer.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.view.View
import com.fentebex.customermanagement.network.NetworkRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ContractTemplateClickListener(val fragment: AddContractFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val map = HashMap<String, Any?>()
        map["employee_id"] = fragment.getUserInfo()?.employee_id
        map["type"] = fragment.type

        NetworkRequest.getNetworkApi()!!.contractTemplate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContractTemplateConsumer(this), ContractTemplateErrorConsumer)
    }
}
