/*
 * Shows the people the current user can report to, loaded from the server, and returns the tapped
 * person through the constructor callback before navigating back. onInitViews sets the title,
 * layout manager and adapter, then calls callApi. A successful response is stored in data, which
 * the inner adapter reads for its row count and rows. A tap reads the row's bean from the root
 * view's tag and passes it to choiceCallBack. The pending request is disposed when the view is
 * destroyed.
 */
package com.fentebex.customermanagement.module.fragment.report.to.me

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemReportPeopleBinding
import com.fentebex.customermanagement.model.report.to.me.ReportPersonnelBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

@WContentLayoutId(R.layout.fragment_report_people_choice)
class ReportPeopleChoiceFragment(val choiceCallBack: (bean: ReportPersonnelBean.ListBean) -> Unit) :
    WBaseFragment() {
    /**
     * Stays null until a successful response, so the list starts empty.
     */
    var data: List<ReportPersonnelBean.ListBean>? = null
    /**
     * Kept so onDestroyView can cancel an in-flight request, which would otherwise reach view!!
     * after the view is gone.
     */
    private var disposable: Disposable? = null

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
    override fun onInitViews() {
        super.onInitViews()

        view!!.findViewById<TextView>(R.id.title).text = "汇报人员选择"

        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(this@ReportPeopleChoiceFragment.context, RecyclerView.VERTICAL, false)
        }

        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            adapter = ReportPeopleAdapter()
        }

        // Runs last so the adapter already exists when the response calls notifyDataSetChanged.
        callApi()
    }

    private fun callApi() {
        val params = HashMap<String, Any?>()
        params["employee_id"] = getUserInfo()?.employee_id

        disposable = NetworkRequest.getNetworkApi()!!.reportPersonnel(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Only code 0 replaces the list; any other code leaves data as it was and shows no
                // message.
                if (it.code == 0) {
                    data = it.data

                    view!!.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }, {
                // Runs only when the request itself errors, not when it returns a non-zero code.
                ToastUtil.showToast("访问失败!")
            })
    }

    @DataBindingRecyclerViewItemId(R.layout.item_report_people)
    inner class ReportPeopleAdapter :
        WToolsDataBindingRecyclerViewAdapter<ItemReportPeopleBinding>(context) {
        override fun getItemCount(): Int {
            // Reports zero rows while data is null.
            return data?.size ?: 0
        }

        override fun onDataBindingInit(dataBinding: ItemReportPeopleBinding?) {
            dataBinding?.root?.apply {
                // The row's bean is stored in the root view's tag by onBind
                setOnClickListener {
                    choiceCallBack(tag as (ReportPersonnelBean.ListBean))
                    mBaseWToolsFragmentManager.backFragment()
                }
            }
        }

        override fun onBind(
            dataBinding: ItemReportPeopleBinding?,
            view: View?,
            position: Int
        ) {
            val info = data?.get(position)
            // The tag carries the current row's bean, so the listener set once in
            // onDataBindingInit stays correct when views are recycled.
            dataBinding?.root?.tag = info
            GlideApp.with(this@ReportPeopleChoiceFragment.context!!).load("https://app.example/sale${info?.head_img}").error(R.drawable.reny)
                .circleCrop().into(dataBinding?.icon!!)
            dataBinding.name.text = info?.employee_name
            // For example, team "Sales" and position "Lead" display as "Sales-Lead".
            dataBinding.department.text = "${info?.team_name}-${info?.position}"
        }
    }
}
