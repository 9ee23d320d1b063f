/*
 * Shows the line items of one sale in a RecyclerView and lets the user start issuing stock for an
 * item. setList stores the items together with the sale id and redraws the list. onBindViewHolder
 * stamps each row's view with its item as a tag, and the click listener set once in
 * onCreateViewHolder reads that tag back, so a recycled row acts on whatever item it currently
 * shows. A click checks stock and the remaining quantity, then packs a SerialNumberBean and starts
 * OneStageNavigationActivity through one shared Intent.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.OutStoreDetailBean2
import com.fentebex.customermanagement.model.SerialNumberBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.GlideRequest
import com.fentebex.customermanagement.utils.ToastUtil

class OutStoreDetailAdapter(activity: Activity) :
    RecyclerView.Adapter<OutStoreDetailAdapter.MyHolder>() {

    private var mList: List<OutStoreDetailBean2.DataBean.ListBean>? = null
    private var sale_id: Int = 0
    private var mActivity: Activity? = activity
    /**
     * One Intent serves every click; each click overwrites its "SerialNumberBean" extra before
     * starting the activity.
     */
    private var mIntent: Intent = Intent(activity, OneStageNavigationActivity::class.java).putExtra("type", 254)

    /**
     * The sale id applies to every row and is copied into each bean built on click.
     */
    fun setList(mList: List<OutStoreDetailBean2.DataBean.ListBean>, sale_id: Int) {
        this.mList = mList
        this.sale_id = sale_id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Before setList is called the list is null and the adapter shows no rows.
        if (mList == null) {
            return 0
        }
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_out_store_detail, parent, false)
        val myHolder = MyHolder(view)
        myHolder.tv_out_store_check!!.setOnClickListener {
            // The item comes from the tag, not a captured position, because this listener outlives
            // the item that was first bound to the holder.
            val listBean = myHolder.itemView.getTag(R.id.out_store_detail_view_holder) as OutStoreDetailBean2.DataBean.ListBean

            // Items with a stock of zero or less only get a toast.
            if (listBean.store_sum > 0) {
                // Remaining quantity is sum minus delivery_sum: sum 10 with delivery_sum 10 gives
                // 0, so a toast shows and nothing launches.
                if (listBean.sum - listBean.delivery_sum == 0) {
                    ToastUtil.showToast("当需要出库数量为 0。")
                    return@setOnClickListener
                }
                val serialNumberBean = SerialNumberBean()
                serialNumberBean.commodity_id = listBean.commodity_id
                serialNumberBean.sale_id = sale_id
                // For example, sum 10 with delivery_sum 3 gives a wait_num of 7.
                serialNumberBean.wait_num = listBean.sum - listBean.delivery_sum
                serialNumberBean.flag = 4
                mIntent.putExtra("SerialNumberBean", serialNumberBean)
                mActivity!!.startActivity(mIntent)
            } else {
                ToastUtil.showToast("当前库存为 0，无法出库。")
            }
        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With no list set, binding does nothing.
        val listBean = mList?.get(position) ?: return

        // The tag has to be set here because the click listener reads it.
        holder.itemView.setTag(R.id.out_store_detail_view_holder, listBean)
        // Only the first image of the item is loaded, and only when there is at least one.
        if (listBean.img_url != null && listBean.img_url.size != 0) {
            // Glide does not start loads for a destroyed Activity, so the load is skipped once the
            // activity is gone.
            if (!mActivity!!.isDestroyed) {
                val request: GlideRequest<Drawable> = GlideApp.with(mActivity!!)
                    .load("https://www.shop-server.example/sale" + listBean.img_url[0].img_url)
                    .error(R.drawable.ngf)
                    .circleCrop()
                request.into(holder.iv_head!!)
            }
        }
        holder.tv_goods_name!!.text = listBean.commodity_name
        holder.tv_specifications!!.text = listBean.commodity_spec
        // Joining with "" turns the number into a string, so setText takes it as text rather than
        // as a resource id.
        holder.tv_num!!.text = "" + listBean.sum
        holder.tv_kucun!!.text = "" + listBean.store_sum
        holder.tv_sum_delivery!!.text = "" + listBean.delivery_sum
    }

    /**
     * The views are looked up once per holder and reused each time the holder is bound.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_waiting_list_image)
        var tv_goods_name: TextView? = itemView.findViewById(R.id.tv_goods_name)
        var tv_specifications: TextView? = itemView.findViewById(R.id.tv_specifications)
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_kucun: TextView? = itemView.findViewById(R.id.tv_kucun)
        var tv_out_store_check: TextView? = itemView.findViewById(R.id.tv_out_store_check)
        var tv_sum_delivery: TextView? = itemView.findViewById(R.id.tv_sum_delivery)
    }
}
