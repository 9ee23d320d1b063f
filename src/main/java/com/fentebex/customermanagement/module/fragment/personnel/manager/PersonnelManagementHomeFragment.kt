/*
 * Shows the personnel-management home screen: it sets the title and fills a four-column grid with
 * a fixed number of application tiles. The inner adapter supplies eight cells and attaches a click
 * listener when each cell's binding is created. Tapping any tile pushes RecruitFragment through
 * the base fragment manager with a small slide animation.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemApplicationManagementBinding
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

@WContentLayoutId(R.layout.fragment_personnel_management_home)
class PersonnelManagementHomeFragment : WBaseFragment() {

    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = "人事管理"
        // A span count of 4 with the adapter's 8 items lays the tiles out as two full rows of
        // four.
        requireView().findViewById<RecyclerView>(R.id.applicationManagementRecyclerView).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.applicationManagementRecyclerView).adapter = ApplicationManagementAdapter()
    }

    @DataBindingRecyclerViewItemId(R.layout.item_application_management)
    inner class ApplicationManagementAdapter: WToolsDataBindingRecyclerViewAdapter<ItemApplicationManagementBinding>(context) {
        override fun getItemCount(): Int {
            // The count is fixed rather than taken from a list, and onBind does not use the
            // position, so each cell shows only what the item layout itself defines.
            return 8
        }

        override fun onBind(dataBinding: ItemApplicationManagementBinding, itemView: View, position: Int) {

        }

        /**
         * The listener is attached once per created binding rather than in onBind, so recycled
         * cells keep it. It ignores the position, so every tile opens the same screen.
         */
        open override fun onDataBindingInit(dataBinding: ItemApplicationManagementBinding?) {
            dataBinding?.root?.setOnClickListener {
                mBaseWToolsFragmentManager.showFragment(RecruitFragment(), WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }
    }
}
