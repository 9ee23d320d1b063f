/*
 * Shows one meeting's details and its QR code, and can save that code as a JPEG in the shared
 * Pictures directory. onInitViews fires the detail request with the id of the bean given to the
 * constructor. The response fills in the topic, the times, the sign-in count and a coloured status
 * label, and Glide loads the QR image into meetingQRCode. The submit button calls saveImage, which
 * copies whatever that ImageView currently draws, so a save made before the load finishes stores
 * the view's current contents. Each failure is reported to the user only through a toast.
 */
package com.fentebex.customermanagement.module.fragment.meeting

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.extend.addClickScale
import com.fentebex.customermanagement.model.meeting.MeetingListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.utils.WToolsDateUtils
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@WContentLayoutId(R.layout.fragment_meeting_details)
class MeetingDetailsFragment(val bean: MeetingListBean.DataBean) : WBaseFragment() {

    /**
     * Holds the bitmap captured by the most recent saveImage call and is overwritten on every
     * save.
     */
    var imageBitmap: Bitmap? = null
    override fun onInitViews() {
        super.onInitViews()
        requireView().findViewById<TextView>(R.id.title).setText("签到详情")
        requireView().findViewById<TextView>(R.id.submitBtn).addClickScale()
        // The request starts as soon as the views exist, so the fields fill in asynchronously
        // after the screen is shown.
        callApi()
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            saveImage()
        }
    }

    private fun callApi() {
        val map = HashMap<String, Any?>()
        // Only the id is taken from the bean; every field on screen comes from the fresh response.
        map.put("id", bean.id)
        NetworkRequest.getNetworkApi()!!.meetingDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    requireView().findViewById<TextView>(R.id.meetingTitle).text = it.data.topic
                    requireView().findViewById<TextView>(R.id.meetingStartTime).text =
                        it.data.create_time
                    // The sign-in window is shown as the start and end strings joined by a tilde.
                    requireView().findViewById<TextView>(R.id.meetingSignInTime).text =
                        it.data.start_time + " ~ " + it.data.end_time
                    requireView().findViewById<TextView>(R.id.meetingSignInNum).text =
                        it.data.number.toString() + "人"
                    // Statuses 0 and 1 each get their own label and colour; every other value,
                    // including unexpected codes, falls through to the third label and colour.
                    when (it.data.status) {
                        0 -> {
                            requireView().findViewById<TextView>(R.id.meetingState).text = "已结束"
                            requireView().findViewById<TextView>(R.id.meetingState)
                                .setTextColor(Color.parseColor("#CA1F1F"))
                        }
                        1 -> {
                            requireView().findViewById<TextView>(R.id.meetingState).text = "未开始"
                            requireView().findViewById<TextView>(R.id.meetingState)
                                .setTextColor(Color.parseColor("#2782DF"))
                        }
                        else -> {
                            requireView().findViewById<TextView>(R.id.meetingState).text = "已开始"
                            requireView().findViewById<TextView>(R.id.meetingState)
                                .setTextColor(Color.parseColor("#FF8A3A"))
                        }
                    }
                    // The image address is a fixed host prefix followed by the url from the
                    // response. Glide is handed the ImageView itself as its context as well as its
                    // target.
                    Glide.with(requireView().findViewById<ImageView>(R.id.meetingQRCode))
                        .load("https://www.qrhost.example/" + it.data.url)
                        .into(requireView().findViewById<ImageView>(R.id.meetingQRCode))
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                ToastUtil.showToast("访问失败!")
            })
    }

    /**
     * 保存二维码
     */
    private fun saveImage() {
        // The drawing cache is switched on only long enough to copy it into a new Bitmap, then
        // switched off again.
        requireView().findViewById<ImageView>(R.id.meetingQRCode).isDrawingCacheEnabled = true;
        imageBitmap =
            Bitmap.createBitmap(requireView().findViewById<ImageView>(R.id.meetingQRCode).drawingCache);
        requireView().findViewById<ImageView>(R.id.meetingQRCode).isDrawingCacheEnabled = false;
        if (imageBitmap == null) {
            ToastUtil.showToast("保存失败!")
            return

        }
        // The name is a fixed prefix plus the current time down to seconds. Saves made in
        // different seconds get separate files, while two saves within the same second share a
        // name, and FileOutputStream overwrites the earlier one.
        var name =
            "会议签到-" + WToolsDateUtils.initDate(System.currentTimeMillis(), "yyyyMMdd-HH_mm_ss");
        name += ".jpg";
        var appDir: File =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
        // Saving goes ahead only if the Pictures directory already exists or can be created;
        // otherwise the failure toast is shown.
        if (appDir.exists() || appDir.mkdirs()) {
            var fileOutputStream: OutputStream
            var file: File = File(appDir, name)
            try {
                fileOutputStream = FileOutputStream(file);
                // Quality 100 is the highest JPEG setting, so the QR code's edges are compressed
                // as little as the format allows.
                imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();

            } catch (e: Exception) {
                e.printStackTrace();
                ToastUtil.showToast("保存失败!")
                return

            }

            WLog.debug("Wei===========", file.getAbsolutePath());
            ToastUtil.showToast("二维码已保存到储存卡 Pictures 文件夹中!")


        } else {
            ToastUtil.showToast("保存失败!")
        }
    }
}
