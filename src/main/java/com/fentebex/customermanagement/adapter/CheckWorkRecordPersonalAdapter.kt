/*
 * Binds a person's attendance records to RecyclerView rows, one row per entry of the list passed
 * to setList. Until setList is called, the adapter reports zero rows. Each bind does four things:
 * it turns the numeric attendance type into a label plus time, colours a status from the remarks,
 * shows the field-work remark when there is one, and loads a punch photo by putting a fixed server
 * prefix before its path. Tapping the photo opens an XPopup image viewer on the same URL, and the
 * nested ImageLoader loads that image at original size. MyHolder looks up the row's views once,
 * when the row is created.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.PersonalAttendanceInfo
import com.fentebex.customermanagement.utils.GlideApp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * 个人 考勤记录
 */
class CheckWorkRecordPersonalAdapter(activity: Activity) : RecyclerView.Adapter<CheckWorkRecordPersonalAdapter.MyHolder>() {
    /**
     * The activity supplies the resources for the status colours and the context for Glide and
     * XPopup.
     */
    private var mActivity: Activity? = activity
    private var mList: MutableList<PersonalAttendanceInfo.DataBean.ListBean>? = null
    /**
     * Stores the caller's list reference itself, so later edits to that list only reach the screen
     * after another notify call.
     */
    fun setList(list: MutableList<PersonalAttendanceInfo.DataBean.ListBean>) {
        this.mList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Reports zero rows while no list has been set.
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkwork_record_person, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        holder.tv_time!!.text = bean!!.attendance_date

        holder.tv_address!!.text = "打卡地址：" + bean.address
        // Hides the field-work remark first, so a recycled row never keeps a remark from an
        // earlier record; only types 3 and 4 with a non-empty abroad_remarks show it again.
        holder.tv_waiqin!!.visibility = View.GONE
        // Types 1 to 4 are in-office and field clock-in and clock-out, and types 8 and 9 show a
        // label with no time; e.g. type 3 at "09:00" reads "外勤上班  09:00".
        when(bean.attendance_type){
            1-> {
                holder.tv_daka_time!!.text = "内勤上班  " + bean.attendance_time
                holder.tv_waiqin!!.visibility = View.GONE
            }
            2-> {
                holder.tv_daka_time!!.text = "内勤下班  " + bean.attendance_time
                holder.tv_waiqin!!.visibility = View.GONE
            }
            3->{
                holder.tv_daka_time!!.text ="外勤上班  " + bean.attendance_time
                if(!TextUtils.isEmpty(bean.abroad_remarks)){
                    holder.tv_waiqin!!.text = bean.abroad_remarks
                    holder.tv_waiqin!!.visibility = View.VISIBLE
                }
            }
            4->{
                holder.tv_daka_time!!.text ="外勤下班  " + bean.attendance_time
                if(!TextUtils.isEmpty(bean.abroad_remarks)){
                    holder.tv_waiqin!!.text = bean.abroad_remarks
                    holder.tv_waiqin!!.visibility = View.VISIBLE
                }
            }
            5->{
                holder.tv_daka_time!!.text ="补卡  " + bean.attendance_time
            }
            6->{
                holder.tv_daka_time!!.text ="外出  " + bean.attendance_time
            }
            7->{
                holder.tv_daka_time!!.text ="出差  " + bean.attendance_time
            }
            8->{
                holder.tv_daka_time!!.text ="请假"
            }
            9->{
                holder.tv_daka_time!!.text = "旷工"
            }
            12->{
                holder.tv_daka_time!!.text =  "加班  " + bean.attendance_time
            }
        }
        // Only remarks exactly equal to "上班" or "下班" count as normal and show "正常" in green; any
        // other remark, null included, is shown as-is in red.
        if(!"上班".equals(bean.remarks) && !"下班".equals(bean.remarks)){
            holder.tv_state!!.text = bean.remarks
            holder.tv_state!!.setTextColor(mActivity!!.resources.getColor(R.color.bgRed))
        }else{
            holder.tv_state!!.text = "正常"
            holder.tv_state!!.setTextColor(mActivity!!.resources.getColor(R.color.green))
        }

        // Only a null path hides the photo; any other value requests the server prefix followed by
        // that path.
        if(bean.img_url != null){
            holder.iv!!.visibility = View.VISIBLE
            GlideApp.with(mActivity!!)
                .load("https://server.example/sale" + bean.img_url)
                .into(holder.iv!!)
            // The viewer gets the tapped thumbnail as its source view and the same prefixed URL as
            // the thumbnail, loaded through ImageLoader.
            holder.iv!!.setOnClickListener { XPopup.Builder(mActivity)
                .asImageViewer(holder.iv!!,"https://server.example/sale" + bean.img_url,ImageLoader())
                .show()
            }
        }else{
            holder.iv!!.visibility = View.GONE
        }
    }

    /**
     * Views are found once per inflated item_checkwork_record_person row and reused on every bind.
     */
    class MyHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tv_time: TextView?
        var tv_daka_time: TextView?
        var tv_state: TextView?
        var iv: ImageView?
        var tv_address: TextView?
        var tv_waiqin: TextView?
        init {
            tv_time = item.findViewById(R.id.tv_personal_chework_record_time)
            tv_daka_time = item.findViewById(R.id.tv_daka_time)
            tv_state = item.findViewById(R.id.tv_checkwork_record_state)
            iv = item.findViewById(R.id.iv)
            tv_address = item.findViewById(R.id.tv_daka_adress)
            tv_waiqin = item.findViewById(R.id.tv_waiqin)
        }
    }

    class ImageLoader : XPopupImageLoader {
        /**
         * XPopup calls this to fill its viewer; SIZE_ORIGINAL loads the full image instead of one
         * scaled to the ImageView's measured size.
         */
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                    .load(url)
                    .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                    .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            return null
        }
    }

}
