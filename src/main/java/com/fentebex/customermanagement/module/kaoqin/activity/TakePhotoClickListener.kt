/*
 * On click, shows a PopupDialog for taking a photo. When the user picks an option, the clicked
 * view and fragment.takePhoto are passed to a CustomHelper built from the fragment's view and
 * activity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.view.View

import com.fentebex.customermanagement.utils.CustomHelper
import com.fentebex.customermanagement.widgets.PopupDialog

class TakePhotoClickListener(private val fragment: CheckWorkFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PopupDialog(true, fragment.activity, object : PopupDialog.TakePhotoListener {
            override fun chooseOperation(view: View?) {
                CustomHelper.of(fragment.mView, 8, false, fragment.activity).onClick(view, fragment.takePhoto)
            }
        }).show()

    }
}
