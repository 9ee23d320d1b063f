/*
 * Lists brands in the goods-series row layout and turns taps into one of two actions. Each
 * holder's click listeners are attached once in onCreateViewHolder. onBindViewHolder stores the
 * current bean as a view tag, and the listeners read it back from there. An edit tap is forwarded
 * to the registered BrandChangeChangeListener. A row tap in choose mode returns the brand to the
 * caller and closes the screen.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.BrandListBean

/*品牌列表适配器*/
class BrandListAdapter(activity: Activity, isChoose: Boolean) :
    RecyclerView.Adapter<BrandListAdapter.MyHolder>() {
    private var mActivity = activity
    /**
     * When this is false, row taps do nothing and only the edit button reacts.
     */
    private var mIsChoose = isChoose
    private var mList: List<BrandListBean.DataBean.ListBean>? = null
    fun setList(list: List<BrandListBean.DataBean.ListBean>) {
        this.mList = list
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.item_goods_series, parent, false)
        val myHolder = MyHolder(root)
        // The listeners read the bean from the tag rather than capturing a position, so a recycled
        // holder reports whichever row it currently shows.
        myHolder.tv_edit?.setOnClickListener {
            val seriesListBean =
                myHolder.tv_edit?.getTag(R.id.goods_series_edit_view_holder) as BrandListBean.DataBean.ListBean
            mBrandChange?.onBrandChangeChangeListener(seriesListBean)
        }

        myHolder.itemView.setOnClickListener {
            val seriesListBean =
                myHolder.itemView.getTag(R.id.goods_series_edit_view_holder) as BrandListBean.DataBean.ListBean
            if (mIsChoose) {
                val intent = Intent()
                intent.putExtra("id", seriesListBean.brand_id)
                intent.putExtra("name", seriesListBean.brand_name)
                // Result code 333 carries the brand's id and name back to the activity that
                // started this screen.
                mActivity.setResult(333, intent)
                mActivity.finish()
            }
        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val seriesListBean = mList?.get(position) ?: return
        // Both views use the same tag key, so the edit handler and the row handler receive the
        // same bean.
        holder.tv_edit?.setTag(R.id.goods_series_edit_view_holder, seriesListBean)
        holder.itemView.setTag(R.id.goods_series_edit_view_holder, seriesListBean)
        holder.tv_name?.text = seriesListBean.brand_name
    }

    /**
     * Only one listener is held, and setting another replaces it. Edit taps are ignored while it
     * is null.
     */
    private var mBrandChange: BrandChangeChangeListener? = null
    fun setOnSeriesChangeListener(brandChange: BrandChangeChangeListener) {
        this.mBrandChange = brandChange
    }

    interface BrandChangeChangeListener {
        fun onBrandChangeChangeListener(seriesListBean: BrandListBean.DataBean.ListBean)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = null
        var tv_edit: TextView? = null

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_edit = itemView.findViewById(R.id.tv_edit)
        }
    }
}
