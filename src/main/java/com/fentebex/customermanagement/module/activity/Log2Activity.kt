/*
 * Shows the five log types as tabs for one scope taken from the "log" extra. A funnel button opens
 * a right-side LogRightWindow drawer, and an add button opens a menu for starting a new log of a
 * chosen type. setFragAndTitle reads the scope, registers with EventBus and builds the tabs and
 * buttons. onEvent retitles the page when message 1008 arrives, and onDestroy unregisters.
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

class Log2Activity:PublicVpActivity(),View.OnClickListener{
    private var mWindowSelect: BasePopupView?=null
    private var mIvAdd:ImageView?=null
    private var mRightWindow:LogRightWindow?=null
    /**
     * Scope from the "log" extra: 1 titles the page with the team name, 2 with the employee name
     * and 3 as copied-to-me. 0 (extra missing) or any other value leaves the title unchanged.
     */
    private var mLog=0
    /**
     * Labels for the add menu, in the same order as the tab titles, so menu entry n and tab n are
     * the same log type.
     */
    private val mTypeArry= arrayOf("工作日报","工作周报","工作月报","工作年报","业绩日志")
    override fun setFragAndTitle() {
        val intent=intent!!
        mLog=intent.getIntExtra("log",0)
        // onEvent receives nothing until this registration runs; it is undone in onDestroy.
        EventBus.getDefault().register (this)
        mRightWindow=LogRightWindow(this,this, userInfo)
        when(mLog){
            1 ->{
                mTvTitle?.setText("日志·"+userInfo.team_name)
            }
            2 ->{
                mTvTitle?.setText("日志·"+userInfo.employee_name)
            }
            3 ->{
                mTvTitle?.setText("日志·抄送我的")
            }
        }
        mListTitle=null
        // Every tab gets the same scope plus a log type from 1 to 5, in the order of the titles
        // set below.
        mListfrag?.add(LogFragment2.getInstance(mLog,1))
        mListfrag?.add(LogFragment2.getInstance(mLog,2))
        mListfrag?.add(LogFragment2.getInstance(mLog,3))
        mListfrag?.add(LogFragment2.getInstance(mLog,4))
        mListfrag?.add(LogFragment2.getInstance(mLog,5))
        mListTitle= arrayOf("工作日报","工作周报","工作月报","工作年报","业绩日志")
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
                            val intent=Intent(this,TwoStageNavigationActivity::class.java)
                            intent.putExtra("type",7)
                            // Menu positions 0 to 4 become logType 1 to 5; for example, the third
                            // entry sends 3, the same type the third tab passes to LogFragment2.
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
            // 1008 carries the LogRightBean picked in the drawer. The team scope keeps the team
            // name in the title, and every other scope shows the picked name.
            1008 -> {
                val bean=msg.obj as LogRightBean
                if (mLog==1){
                    mTvTitle?.setText("日志·"+userInfo.team_name)
                }else{
                    mTvTitle?.setText("日志·"+bean.name)
                }
            }
        }
    }
}
