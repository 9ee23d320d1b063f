/*
 * Hosts one fragment chosen by the caller: getIntent stores a Class in the intent extras, and
 * onInitViews reads it back, creates an instance by reflection and shows it if it is a
 * WToolsFragment, otherwise finishing the activity. Results from activities started while the
 * fragment is shown come back through onActivityResult. They are rebroadcast on the default
 * EventBus, either as a personnel selection or as a resolved file path.
 */
package com.fentebex.customermanagement.module.activity

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.fentebex.customermanagement.event.SelectFileEvent
import com.fentebex.customermanagement.event.SelectPersonnelEvent
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.manager.WToolsEnumConstants
import com.fentebex.customermanagement.wtools.manager.WToolsFragment
import com.fentebex.customermanagement.wtools.manager.WToolsFragmentActivity

import org.greenrobot.eventbus.EventBus

/**
 * Container Home Activity
 *
 */

class ContainerHomeActivity : WToolsFragmentActivity() {

    override fun onInitViews() {
        WToolsDeviceUtils.immersionStatusBar(this)
        // The dark-icon light status bar is only requested on API 23 and above; older devices keep
        // only the immersive status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            WToolsDeviceUtils.setAndroidNativeLightStatusBar(this, true)
        }

        // The fragment manager must exist before showFragment is called below, so this stays ahead
        // of the extra handling.
        createContentFragmentManager(WToolsEnumConstants.OperateType.BACK_STATE)

        val serializable = intent.getSerializableExtra(CLASS_NAME)
        if (serializable is Class<*>) {
            // Class.newInstance needs an accessible no-argument constructor; a fragment class
            // without one throws here instead of reaching finish().
            val element = serializable.newInstance()
            if (element is WToolsFragment) {
                mWToolsFragmentManager.showFragment(element)
            } else
                finish()
        } else finish()
    }

    companion object {
        const val CLASS_NAME = "className"

        @JvmStatic
        fun getIntent(context: Context, className: Class<*>): Intent {
            val intent = Intent(context, ContainerHomeActivity::class.java)
            intent.putExtra(CLASS_NAME, className)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With a null result Intent nothing is posted, whatever the result code.
        data?.let {
            WLog.debug("Wei=========", "resultCode", resultCode)
            // Result code 6 is a personnel selection: for example, a name of "A,B," splits to
            // ["A","B",""], and dropLastWhile trims it to ["A","B"]. Any other code is a file
            // pick, posted only when the Intent carries a data Uri.
            if (resultCode == 6) {
                val id = it.getStringExtra("id")
                val name: String = it.getStringExtra("name")
                EventBus.getDefault().post(SelectPersonnelEvent(id, name, name.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
            } else
                it.data?.let {
                    EventBus.getDefault().post(SelectFileEvent(getRealFilePath(this, it)))
                }
        }
    }

    /**
     * A null or missing scheme, or a file scheme, gives the Uri path directly. A content scheme
     * gives the DATA column of the first row. Any other scheme, a null cursor, an empty result or
     * a missing column leaves the result null.
     */
    private fun getRealFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.getScheme()
        var data: String? = null
        if (scheme == null)
            data = uri.getPath()
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.getPath()
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.getContentResolver().query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

}
