/*
 * Lists goods series in a RecyclerView, showing each series_name. Holders are created with click
 * handlers that read the bean stored as a tag during binding. A tap on the edit view forwards that
 * bean to the SeriesChangeListener, if one was set. A row tap in choose mode returns series_id and
 * series_name to the caller with result code 308 and finishes the host Activity.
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
import com.fentebex.customermanagement.model.GoodsSeriesListBean

class GoodsSeriesListAdapter(private var mActivity: Activity, private var mIsChoose:Boolean) :
        RecyclerView.Adapter<GoodsSeriesListAdapter.MyHolder>() {

    /**
     * Stays null until setList runs; binding and counting both treat null as empty.
     */
    private var mList: List<GoodsSeriesListBean.DataBean.ListBean>? = null


    fun setList(mList: List<GoodsSeriesListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = MyHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_goods_series, parent, false))
        // Bound once per holder, so the tag rather than a captured position decides which series
        // is reported.
        holder.tv_edit?.setOnClickListener {
           val item = holder.tv_edit?.getTag(R.id.goods_series_edit_view_holder) as GoodsSeriesListBean.DataBean.ListBean
            mSeriesChange?.onSeriesChangeListener(item)
        }
        return holder.apply {
            //点击事件
            itemView.setOnClickListener {
                val item = itemView.getTag(R.id.goods_series_edit_view_holder) as GoodsSeriesListBean.DataBean.ListBean
                // When the adapter is not in choose mode, row taps do nothing.
                if (mIsChoose){
                    val intent = Intent()
                    intent.putExtra("series_id",item.series_id)
                    intent.putExtra("series_name",item.series_name)
                    // The caller reads the "series_id" and "series_name" extras under result code
                    // 308.
                    mActivity.setResult(308,intent)
                    mActivity.finish()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A null list ends binding early and leaves the holder's old content.
        val bean  = mList?.get(position) ?:return
        holder.tv_edit?.setTag(R.id.goods_series_edit_view_holder, bean)
        holder.itemView.setTag(R.id.goods_series_edit_view_holder,bean)

        holder.tv_name?.text = bean.series_name

    }

    private var mSeriesChange: SeriesChangeListener? = null

    fun setOnSeriesChangeListener(mSeriesChange: SeriesChangeListener) {
        this.mSeriesChange = mSeriesChange
    }

    interface SeriesChangeListener {
        fun onSeriesChangeListener(bean: GoodsSeriesListBean.DataBean.ListBean)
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
