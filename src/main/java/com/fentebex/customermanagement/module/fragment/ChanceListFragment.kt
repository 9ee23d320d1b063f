/*
 * Displays a list that arrives ready-made in the fragment arguments. getInstance puts a serialized
 * ChanceBeanTransport into the arguments, and initView reads it back and gives its listBean to a
 * ChanceListAdapter inside a vertical RecyclerView. No network request is made here.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ChanceListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.ChanceBeanTransport

class ChanceListFragment : BaseVfourFragment() {
    companion object {
        fun getInstance(bean: ChanceBeanTransport): ChanceListFragment {
            val fragment = ChanceListFragment()
            val bundle = Bundle()
            bundle.putSerializable("chance_bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(rootView: View) {
        // Needs the fragment to have been created through getInstance. Without those arguments,
        // the non-null assertion or the cast throws.
        val chanceBean = arguments!!.getSerializable("chance_bean") as ChanceBeanTransport
        val listBean = chanceBean.listBean
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val mAdapter = ChanceListAdapter(activity!!)
        mAdapter.setList(listBean)
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.chance_list_fragment
    }
}
