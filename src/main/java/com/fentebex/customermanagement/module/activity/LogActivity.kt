/*
 * Hosts the signed-in user's log tabs: their own logs, team logs only when charge or power_type
 * equals 1, and logs copied to them. The funnel button opens a right-side LogRightWindow drawer.
 * The add button lists five log types and opens the new-log screen. Drawer picks arriving as
 * EventBus message 1008 replace the name in the title.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.LogRightBean
import com.fentebex.customermanagement.module.fragment.LogFragment2
import com.fentebex.customermanagement.widgets.LogRightWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LogActivity:PublicVpActivity(),View.OnClickListener{

    private var mWindowSelect: BasePopupView?=null
    private var mIvAdd:ImageView?=null
    private var mRightWindow:LogRightWindow?=null
    private val mTypeArry= arrayOf("工作日报","工作周报","工作月报","工作年报","业绩日志")
    override fun setFragAndTitle() {
        // Paired with the unregister in onDestroy, so the subscription lasts until the activity is
        // destroyed.
        EventBus.getDefault().register (this)
        mRightWindow=LogRightWindow(this,this, userInfo)
        mTvTitle?.setText("日志·"+userInfo.employee_name)
        mListTitle=null
        // The own-log tab is always added first, so it lines up with the first title in both
        // branches below.
        mListfrag?.add(LogFragment2.getInstance(2))
        // Titles and fragments must keep the same count and order: three tabs (scopes 2, 1, 3) for
        // these users, otherwise two (2, 3).
        if (userInfo.charge==1||userInfo.power_type==1){
            mListTitle= arrayOf("我的日志","团队日志","抄送我的")
            mListfrag?.add(LogFragment2.getInstance(1))
            mListfrag?.add(LogFragment2.getInstance(3))
        }else{
            mListTitle= arrayOf("我的日志","抄送我的")
            mListfrag?.add(LogFragment2.getInstance(3))
        }

        var mIvRight:ImageView?=findViewById(R.id.iv_set)
        mIvAdd=findViewById(R.id.iv_add)
        mIvRight?.visibility=View.VISIBLE
        mIvAdd?.visibility=View.VISIBLE
        mIvRight?.setImageResource(R.drawable.loudou)
        mIvRight?.setOnClickListener(this)
        mIvAdd?.setOnClickListener(this)
        mWindowSelect= XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true)
                .asCustom(mRightWindow)

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_set ->{
                mWindowSelect?.show()
            }
            R.id.iv_add ->{
                XPopup.Builder(this).atView(mIvAdd)
                        .asAttachList(mTypeArry, intArrayOf())
                        { position, text ->
                            val intent= Intent(this, TwoStageNavigationActivity::class.java)
                            intent.putExtra("type",7)
                            // Menu position 0 to 4 is sent as logType 1 to 5.
                            intent.putExtra("logType",position+1)
                            startActivity(intent)
                        }
                        .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg){
            when(msg.what){
                1008 -> {
                    // Every scope here takes the picked name; there is no team-name exception.
                    val bean=msg.obj as LogRightBean
                    mTvTitle?.setText("日志·"+bean.name)
                }
            }
    }
}
