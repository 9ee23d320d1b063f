/*
 * Singleton image-upload error handler: it only shows a fixed toast, drops the throwable and
 * notifies no subscriber.
 */
package com.fentebex.customermanagement.network

import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.functions.Consumer

object UploadImgErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ToastUtil.showToast("上传图片失败")
    }
}
