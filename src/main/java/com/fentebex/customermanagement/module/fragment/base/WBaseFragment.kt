/*
 * Base fragment that gives subclasses a shared blocking progress dialog, optional EventBus
 * subscription, standard top-panel and back-button setup, and a cached user lookup. EventBus
 * registration happens in onCreate and removal in onDestroy, both gated by isRegisterEventBus, so
 * that method's result must not change during the fragment's life. View-bound subscriptions in
 * disposables are dropped in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.utils.ExampleUtil
import com.fentebex.customermanagement.utils.SpUtils
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.manager.WToolsFragment
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus

open class WBaseFragment:WToolsFragment() {

    /**
     * Built on the first showLoading call and then reused; hintLoading only cancels it and keeps
     * the instance.
     */
    private var waitingDialog: MaterialDialog? = null

    private var userInfo: UserInfo? = null

    /** Requests whose answers touch the view; cleared when the view goes. */
    protected val disposables = CompositeDisposable()

    protected fun showLoading() {
        if (waitingDialog == null) {
            // Needs the fragment attached to an activity, since activity!! throws otherwise.
            waitingDialog = MaterialDialog.Builder(activity!!)
                .content("请稍后...")
                .widgetColor(resources.getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false)
                .show()
        } else if (!waitingDialog!!.isShowing) {
            waitingDialog!!.show()
        }
    }

    protected fun hintLoading() {
        // Does nothing if showLoading never ran or the dialog is already hidden.
        if (waitingDialog != null) {
            if (waitingDialog!!.isShowing) {
                waitingDialog!!.cancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check stops the same instance from being registered twice.
        if(isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onInitViews() {
        // Layouts may lack topPanel or back; findViewById then returns null and the step is
        // skipped.
        val topPanel = view!!.findViewById<View>(R.id.topPanel)
        if (topPanel != null) {
            WToolsDeviceUtils.setPropView(activity as Context, topPanel)
        }
    }

    override fun onInitListeners() {
        val back = view!!.findViewById<ImageView>(R.id.back)
        if (back != null) {
            back.setOnClickListener {
                val fragments = mBaseWToolsFragmentManager.getFragments()
                // Pop the fragment stack, or close the activity when this is the last fragment
                if (fragments!!.size > 1) {
                    mBaseWToolsFragmentManager.backFragment()
                } else {
                    activity?.finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable when the view is recreated for this
        // same fragment.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(isRegisterEventBus()){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Subclasses return true to receive events.
     */
    protected open fun isRegisterEventBus() = false

    // Lazily loads the cached user from shared preferences
    fun getUserInfo(): UserInfo? {
        // Once loaded, the cached user is kept, so later preference changes are not seen here.
        if (userInfo == null) {
            val jsonString = SpUtils.getString(
                BaseApplication.getApplication() as Context,
                "user_data_sp", ""
            )
            // An empty stored value leaves userInfo null, so the next call reads the preferences
            // again.
            if (!ExampleUtil.isEmpty(jsonString)) {
                userInfo = Gson().fromJson(jsonString, UserInfo::class.java)
            }
        }
        return userInfo
    }
}
