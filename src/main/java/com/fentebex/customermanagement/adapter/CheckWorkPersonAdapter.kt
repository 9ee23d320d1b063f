/*
 * Shows attendance punch records for one person in a RecyclerView, one row per ListBean, with the
 * expected time, punch address, punch time, remarks and an optional photo. setTime stores the
 * scheduled start and end times, and setList supplies the rows and redraws. The times are read
 * only when each row binds, so setTime should come before setList, or rows drawn earlier keep the
 * old values. Tapping a photo opens a preview of that one image through GPreviewBuilder.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.PicturePreFragment
import com.fentebex.customermanagement.model.CheckWorkPersonBean
import com.fentebex.customermanagement.model.ImgPreViewInfo
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ScreenUtil
import com.previewlibrary.GPreviewBuilder

class CheckWorkPersonAdapter(activity: Activity) : RecyclerView.Adapter<CheckWorkPersonAdapter.MyHolder>() {
    private var mList: MutableList<CheckWorkPersonBean.DataBean.ListBean>? = null
    var mActivity: Activity? = null
    /**
     * Both times start empty, so rows bound before setTime show the label with no time after it.
     */
    private var to_time: String="";
    private var off_time: String = "";
    fun setTime(to_time: String,off_time: String){
        this.to_time=to_time;
        this.off_time=off_time;
    }
    fun setList(list: MutableList<CheckWorkPersonBean.DataBean.ListBean>) {
        this.mList = list
        notifyDataSetChanged()
    }

    init {
        mActivity = activity
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_check_work_person, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With no list set, the safe call gives null and the row is left unbound.
        val bean: CheckWorkPersonBean.DataBean.ListBean? = mList?.get(position);
        if (bean==null){
            return
        }
        // Types 1 and 3 show the start time and types 2 and 4 the end time; any other type leaves
        // whatever text the recycled view already had.
        if (bean.attendance_type== 3||bean.attendance_type == 1){
            holder.tv_shangban_time_CheckWork.setText("上班时间:" + to_time);
        }else if (bean.attendance_type==4||bean.attendance_type==2){
            holder.tv_shangban_time_CheckWork.setText("下班时间:" + off_time);
        }
        holder.tv_daka_address.text = "打卡地址："+bean.address;
        holder.tv_daka_time_shangban_CheckWork.setText("打卡时间" + bean.create_time);
        holder.tv_remark_shangban.setText("备注：" + bean.abroad_remarks);
        holder.tv_late_shangban_CheckWork.setText(bean.remarks);
        // The 8 dp side padding is converted to pixels for the screen density, with no top or
        // bottom padding.
        holder.tv_late_shangban_CheckWork.setPadding(ScreenUtil.dip2px(mActivity, 8f), 0, ScreenUtil.dip2px(mActivity, 8f), 0);
        // A null or empty img_url hides the photo; otherwise the relative path is appended to a
        // fixed server prefix, used both for loading and for the preview.
        if (!TextUtils.isEmpty(bean.img_url)) {
            holder.iv_shangban.setVisibility(View.VISIBLE);
            GlideApp.with(mActivity!!).load("https://www.sales.example/sale" + bean.img_url).into(holder.iv_shangban)
            val list = ArrayList<ImgPreViewInfo>()
            list.add(ImgPreViewInfo("https://www.sales.example/sale" + bean.img_url))
            // The preview gets a one-item list, so index 0 is its only page, shown with a dot
            // indicator inside PicturePreFragment.
            holder.iv_shangban.setOnClickListener {
                GPreviewBuilder.from(mActivity!!)
                        .setData(list)
                        .setCurrentIndex(0)
                        .setUserFragment(PicturePreFragment::class.java)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start()
            }
        } else {
            holder.iv_shangban.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the six row views once per holder, so binding does not search the layout again.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_shangban_time_CheckWork: TextView;
        var tv_daka_time_shangban_CheckWork: TextView
        var iv_shangban: ImageView
        var tv_late_shangban_CheckWork: TextView;
        var tv_daka_address: TextView;
        var tv_remark_shangban: TextView;
        init {
            tv_shangban_time_CheckWork = itemView.findViewById(R.id.tv_shangban_time_CheckWork);
            tv_daka_time_shangban_CheckWork = itemView.findViewById(R.id.tv_daka_time_shangban_CheckWork)
            tv_late_shangban_CheckWork= itemView.findViewById(R.id.tv_late_shangban_CheckWork)
            tv_daka_address=itemView.findViewById(R.id.tv_daka_address);
            tv_remark_shangban=itemView.findViewById(R.id.tv_remark_shangban)
            iv_shangban= itemView.findViewById(R.id.iv_shangban);
        }
    }

}
