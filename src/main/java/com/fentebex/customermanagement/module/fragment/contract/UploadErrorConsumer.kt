/*
 * Shows one fixed file-upload failure toast for any error it receives; the Throwable itself is
 * ignored.
 */
package com.fentebex.customermanagement.module.fragment.contract

import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.functions.Consumer

object UploadErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtil.showToast("文件上传失败!")
    }
}
