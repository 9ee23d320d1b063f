/*
 * Builds a recruitment QR code for the user's enterprise and team, displays it, and saves it as a
 * JPEG on request. onInitViews assembles the link from user info, renders it into imageBitmap and
 * loads it into the image view with Glide. The submit button calls saveImage, which writes that
 * same bitmap into the public Pictures directory. imageBitmap is the only state shared between the
 * two steps.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.graphics.Bitmap
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.extend.addClickScale
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.utils.WToolsDateUtils
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.utils.WToolsQRCodeUtils
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@WContentLayoutId(R.layout.fragment_recruit_qrcode)
class RecruitQRCodeFragment : WBaseFragment() {
    /**
     * Null until onInitViews renders the code. While it is null, saveImage only reports failure.
     */
    var imageBitmap: Bitmap? = null

    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = "招聘二维码"
        requireView().findViewById<TextView>(R.id.recruitTitle).text = "${getUserInfo()?.enterprise_name}招聘二维码"

        // enterprise_id is appended as both test_id and enterprise_id. If user info is null, each
        // template yields the text "null".
        val codeUrl = StringBuilder()
        codeUrl.append("https://www.company.example/myvue/?test_id=")
                .append("${getUserInfo()?.enterprise_id}")
                .append("&enterprise_id=")
                .append("${getUserInfo()?.enterprise_id}")
                .append("&team_id=")
                .append("${getUserInfo()?.team_id}")

        // The 180 is converted from dp to pixels, so the code keeps the same physical size on
        // different screen densities.
        imageBitmap = WToolsQRCodeUtils.createQrCode(codeUrl.toString(), WToolsDeviceUtils.dipToPx(context, 180))
        Glide.with(requireView().findViewById<ImageView>(R.id.recruitQRCode))
                .load(imageBitmap)
                .into(requireView().findViewById<ImageView>(R.id.recruitQRCode))
        requireView().findViewById<TextView>(R.id.submitBtn).addClickScale()
    }

    private fun saveImage() {
        if (imageBitmap != null) {

            // The timestamp in the name goes down to seconds. A second save within the same second
            // opens the same name, and FileOutputStream overwrites the earlier file.
            val file = "${getUserInfo()?.enterprise_name}招聘二维码-${WToolsDateUtils.initDate(System.currentTimeMillis(), "yyyyMMdd-HH_mm_ss")}.jpg"
            val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString())
            // mkdirs also creates missing parent directories. If the directory neither exists nor
            // can be created, the user gets the failure toast.
            if ((directory.exists() || directory.mkdirs())) {
                val imageFile = File(directory, file)
                val os: OutputStream
                try {
                    os = FileOutputStream(imageFile)
                    // A quality of 100 is the highest JPEG setting.
                    imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    os.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast("保存失败!")
                    return
                }

                WLog.debug("Wei===========", imageFile.absolutePath)
                ToastUtil.showToast("二维码已保存到储存卡 Pictures 文件夹中!")
            } else {
                ToastUtil.showToast("保存失败!")
            }
        } else {
            ToastUtil.showToast("保存失败!")
        }
    }

    override fun onInitListeners() {
        super.onInitListeners()
        // Saving happens only on this tap, never automatically when the screen opens.
        requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener { saveImage() }
    }
}
