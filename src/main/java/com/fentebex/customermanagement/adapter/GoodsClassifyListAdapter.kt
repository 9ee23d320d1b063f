/*
 * Shows goods classifications in a RecyclerView, one row per item with its classification_name.
 * setList replaces the backing list and redraws all rows. Each row can be used in two ways.
 * Tapping its edit view hands the row's bean to the registered ClasifyChangeListener. Tapping the
 * row itself, in choose mode, sends the classification back to the calling Activity and closes it.
 * Click handlers are attached once per holder, and each one reads the bean that onBindViewHolder
 * last stored as a tag, so recycled rows report whichever item they currently show.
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
import com.fentebex.customermanagement.model.GoodsClassifyListBean

class GoodsClassifyListAdapter(private var mActivity: Activity, private var mIsChoose:Boolean) :
        RecyclerView.Adapter<GoodsClassifyListAdapter.MyHolder>() {

    /**
     * Null until setList is first called, so getItemCount reports 0 rows before that.
     */
    private var mList: List<GoodsClassifyListBean.DataBean.ListBean>? = null


    fun setList(mList: List<GoodsClassifyListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = MyHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_goods_series, parent, false))
        // Runs once per created holder; the item is read from the tag when the click happens, not
        // captured here, because the holder is rebound to other positions as it is recycled.
        holder.tv_edit?.setOnClickListener {
            val item = holder.tv_edit?.getTag(R.id.goods_classify_edit_view_holder) as GoodsClassifyListBean.DataBean.ListBean
            mClassifyChange?.onSeriesChangeListener(item)
        }
        return holder.apply {
            //点击事件
            itemView.setOnClickListener {
                val item = itemView.getTag(R.id.goods_classify_edit_view_holder) as GoodsClassifyListBean.DataBean.ListBean
                // Outside choose mode a row tap has no effect.
                if (mIsChoose){
                    val intent = Intent()
                    intent.putExtra("classification_id",item.classification_id)
                    intent.putExtra("classification_name",item.classification_name)
                    // The caller receives result code 309 with the "classification_id" and
                    // "classification_name" extras, then this Activity finishes.
                    mActivity.setResult(309,intent)
                    mActivity.finish()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean : GoodsClassifyListBean.DataBean.ListBean = mList?.get(position) ?: return
        // The same bean goes under the same key on both views, so both click handlers resolve the
        // row's current item.
        holder.tv_edit?.setTag(R.id.goods_classify_edit_view_holder, bean)
        holder.itemView.setTag(R.id.goods_classify_edit_view_holder, bean)

        holder.tv_name?.text = bean.classification_name

    }

    /**
     * While this is null, edit taps are silently dropped by the safe call in the handler.
     */
    private var mClassifyChange: ClasifyChangeListener? = null

    fun setOnSeriesChangeListener(classifyChange: ClasifyChangeListener) {
        mClassifyChange = classifyChange
    }

    interface ClasifyChangeListener {
        fun onSeriesChangeListener(bean: GoodsClassifyListBean.DataBean.ListBean)
    }

    /**
     * Both views are looked up once here; a missing id leaves a field null, and the safe calls
     * then skip that view.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = null
        var tv_edit: TextView? = null

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_edit = itemView.findViewById(R.id.tv_edit)
        }
    }
}
