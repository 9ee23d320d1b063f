/*
 * Shows a vertical list of recruitment entries for the current employee and opens a resume screen
 * when one is tapped. onInitViews sets the title, attaches a layout manager and the inner adapter
 * to the RecyclerView, then calls callApi. callApi sends the user's employee_id on an IO thread
 * and handles the reply on the main thread. On code 0 the reply's list goes into the fragment's
 * data field, which the adapter reads for both its row count and each row's contents.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemRecruitmentNewsBinding
import com.fentebex.customermanagement.model.personnel.manager.ResumeListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.network.api.NetworkApi
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@WContentLayoutId(R.layout.fragment_recruitment_news)
class RecruitmentNewsFragment : WBaseFragment() {

    /**
     * Stays null until the first successful reply; the adapter treats null as an empty list, so
     * nothing shows before loading or after a failed request.
     */
    var data: List<ResumeListBean.DataBean.ListBean>? = null

    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = "招聘信息"
        val recyclerView1 = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView1?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val recyclerView2 = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView2?.adapter = RecruitmentNewsAdapter()

        // Runs after the adapter is attached, so notifyDataSetChanged in the reply handler reaches
        // a live adapter.
        callApi()
    }

    private fun callApi() {
        val data = mutableMapOf<String,Any?>()
        data["employee_id"] = getUserInfo()?.employee_id
        val networkApi: NetworkApi? = NetworkRequest.getNetworkApi()
        networkApi!!.recruitmentNews(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A nonzero code shows the server's message and leaves data as it was; transport
                // errors go to the second Consumer instead.
                if(it.code == 0) {
                    // Replaces the whole list rather than appending, so each call shows only the
                    // latest reply.
                    this.data = it.data
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    recyclerView?.adapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, Consumer { ToastUtil.showToast("访问失败!") })
    }

    @DataBindingRecyclerViewItemId(R.layout.item_recruitment_news)
    inner class RecruitmentNewsAdapter() : WToolsDataBindingRecyclerViewAdapter<ItemRecruitmentNewsBinding>(context) {
        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        override fun onDataBindingInit(dataBinding: ItemRecruitmentNewsBinding?) {
            // The listener is set once per view holder, so it reads the row from the root view's
            // tag, which onBind rewrites on every bind; a recycled view therefore opens the resume
            // of the item it currently shows.
            dataBinding?.root?.setOnClickListener {
                mBaseWToolsFragmentManager.showFragment(ResumeFragment(it.tag as ResumeListBean.DataBean.ListBean,true),WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }

        override fun onBind(dataBinding: ItemRecruitmentNewsBinding?, view: View?, position: Int) {

            val itemData = data?.get(position)
            dataBinding?.root?.tag = itemData
            // Loads the avatar from the server path joined with the item's image field, cropped to
            // a circle, with a local drawable shown on error.
            GlideApp.with(context!!)
                .load("https://www.crm-server.example/sale" + itemData?.image)
                .error(R.drawable.reny)
                .circleCrop()
                .into(dataBinding?.icon!!)
            dataBinding.time.text = itemData?.create_time
            dataBinding.title.text = "面试提醒"
            dataBinding.hint1.text = "${itemData?.name}   ${itemData?.apply_job}"
            dataBinding.hint2.text = "面试时间: ${itemData?.time}"

        }
    }
}
