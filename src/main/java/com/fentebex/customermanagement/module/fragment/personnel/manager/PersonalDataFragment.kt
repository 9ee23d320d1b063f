/*
 * Shows one job applicant's résumé as a scrolling list of rows and lets the user move the
 * applicant through hiring steps from the same screen. initData flattens the constructor's
 * dataBean into Info rows, each with a type that selects the row's layout. The inner adapter then
 * binds each row by that type. refreshUi decides which action buttons to show from the applicant's
 * is_interview flag, both at setup and whenever a ResumeEvent with tag 1 arrives. Each button
 * sends recruitmentJude with a different numeric type and reacts to the reply.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemPersonalDataType0Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType10Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType1Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType2Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType4Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType5Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType6Binding
import com.fentebex.customermanagement.databinding.ItemPersonalDataType8Binding
import com.fentebex.customermanagement.event.recruit.ResumeEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.manager.WToolsFragmentActivity
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewMultiTypeAdapter

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_personal_data.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Takes the résumé bean as a constructor argument and keeps it as a val, so every method reads the
 * same object for the fragment's whole life.
 */
@WContentLayoutId(R.layout.fragment_personal_data)
class PersonalDataFragment(val dataBean: ResumeInformationBean.DataBean) : WBaseFragment() {

    /**
     * Reads the fragment's own data list rather than keeping a copy, so rows added after the
     * adapter is attached only appear after the adapter is notified.
     */
    inner class PersonalDataAdapter : WToolsDataBindingRecyclerViewMultiTypeAdapter(context) {
        override fun getItemCount(): Int = data.size

        // Item types without their own layout fall back to the type10 (empty section) layout
        override fun getDataBindingLayoutId(position: Int): Int {
            val info = data.get(position)
            // Types 2 and 3 share one layout, as do 6 and 7; onBind tells each pair apart by
            // showing or hiding parts of that layout.
            when(info.type) {
                0 -> {
                    return R.layout.item_personal_data_type0
                }
                1 -> {
                    return R.layout.item_personal_data_type1
                }
                2, 3 -> {
                    return R.layout.item_personal_data_type2
                }
                4 -> {
                    return R.layout.item_personal_data_type4
                }
                5 -> {
                    return R.layout.item_personal_data_type5
                }
                6, 7 -> {
                    return R.layout.item_personal_data_type6
                }
                8 -> {
                    return R.layout.item_personal_data_type8
                }
                else -> {
                    return R.layout.item_personal_data_type10
                }
            }
        }

        /**
         * Picks a branch by info.type, then checks the binding class with a smart cast, so a row
         * whose binding does not match its branch is left unbound.
         */
        override fun onBind(dataBinding: ViewDataBinding, view: View, dataBindingLayoutId: Int, position: Int) {
            val info = data.get(position)
            if (info.type == 0) {
                if (dataBinding is ItemPersonalDataType0Binding) {
                    dataBinding.title.text = info.title
                }
            } else if (info.type == 1) {
                if (dataBinding is ItemPersonalDataType1Binding) {
                    dataBinding.title.text = info.title
                    dataBinding.value.text = info.value
                    dataBinding.symbol.text = if (info.isOr) "|" else ":"
                    // The second title/value pair is optional; a row built with only one pair
                    // keeps title1 empty, so its second half is hidden.
                    if (!TextUtils.isEmpty(info.title1)) {
                        dataBinding.content1.visibility = View.VISIBLE
                        dataBinding.title1.text = info.title1
                        dataBinding.value1.text = info.value1
                    } else {
                        // Setting GONE explicitly matters because views are recycled, and a view
                        // that last showed a two-pair row would otherwise keep showing it.
                        dataBinding.content1.visibility = View.GONE
                    }
                }
            } else if(info.type == 2) {
                if (dataBinding is ItemPersonalDataType2Binding) {
                    // Turned back to VISIBLE because the type 3 branch hides these views in the
                    // same shared layout, and a recycled view may arrive hidden.
                    dataBinding.relationship.visibility = View.VISIBLE
                    dataBinding.phone.visibility = View.VISIBLE
                    dataBinding.name.text = info.name
                    dataBinding.relationship.text = info.relationship
                    dataBinding.education.text = info.education
                    dataBinding.position.text = info.position
                    dataBinding.phone.text = info.phone
                    // isOr gives alternating background bands. The header row is built with true,
                    // and data rows get index % 2 == 1, so the header is gray, the first relative
                    // is transparent, the second gray, and so on.
                    dataBinding.root.setBackgroundResource(if (info.isOr) R.color.bgGray else R.color.transparent)
                }
            } else if(info.type == 3) {
                if (dataBinding is ItemPersonalDataType2Binding) {
                    // Hides the relationship and phone columns, leaving three visible text fields.
                    dataBinding.relationship.visibility = View.GONE
                    dataBinding.phone.visibility = View.GONE
                    dataBinding.name.text = info.name
                    // Fills the remaining fields from position and phone rather than from
                    // education and position.
                    dataBinding.education.text = info.position
                    dataBinding.position.text = info.phone
                }
            } else if (info.type == 4) {
                if (dataBinding is ItemPersonalDataType4Binding) {
                    // Joins the dates with " - "; for example, start "2015.09" and end "2019.06"
                    // show as "2015.09 - 2019.06".
                    dataBinding.name.text = info.startTime + " - " + info.endTime
                    dataBinding.education.text = info.school
                    dataBinding.position.text = info.professional
                    dataBinding.phone.text = info.education
                }
            } else if (info.type == 5) {
                if (dataBinding is ItemPersonalDataType5Binding) {
                    // Shows the employment period as entry time, then " - ", then resignation
                    // time.
                    dataBinding.time.text = info.entryTime + " - " + info.resignationTime
                    dataBinding.salary.text = info.salaryPackage
                    dataBinding.company.text = info.employer
                    dataBinding.position.text = info.department
                    dataBinding.reason.text = info.reasonLeaving
                }
            } else if(info.type == 6) {
                if (dataBinding is ItemPersonalDataType6Binding) {
                    dataBinding.title.text = info.title
                    // Prefixes the answer with a fixed label so that it reads as a reply under the
                    // question shown in title.
                    dataBinding.value.text = "答: ${info.value}"
                    // A nonzero state hides the divider. initData passes 1 only for the final
                    // question of each group, so that is the one row without a line below it.
                    dataBinding.line.visibility = if (info.state != 0) View.GONE else View.VISIBLE
                }
            } else if(info.type == 7) {
                if (dataBinding is ItemPersonalDataType6Binding) {
                    dataBinding.title.text = info.title
                    // Only type 7 fills choice, which holds the applicant's selected option before
                    // the free-text answer.
                    dataBinding.choice.text = info.choiceStr
                    dataBinding.value.text = "答: ${info.value}"
                    dataBinding.line.visibility = if (info.state != 0) View.GONE else View.VISIBLE
                }
            } else if(info.type == 8) {
                if (dataBinding is ItemPersonalDataType8Binding) {
                    dataBinding.title.text = info.title
                    dataBinding.value.text = info.value
                }
            } else if(info.type == 10) {
                if (dataBinding is ItemPersonalDataType10Binding) {
                    dataBinding.title.text = info.title
                }
            }
        }
    }

    /**
     * Filled once by initData before the adapter is attached; nothing here changes it afterwards.
     */
    var data = ArrayList<Info>()

    /**
     * Runs on the main thread because refreshUi changes view visibility. A tag other than 1 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resumeEvent(resumeEvent: ResumeEvent) {
        if(resumeEvent.tag == 1) {
            refreshUi()
        }
    }

    /**
     * The list must be built before the adapter is set, so the first layout pass already sees
     * every row and no notify call is needed.
     */
    override fun onInitViews() {
        super.onInitViews()
        initData()
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = PersonalDataAdapter()
        refreshUi()
    }

    /**
     * Reads is_interview from dataBean each time it runs, so a later event only changes the
     * buttons if that same bean object has been updated elsewhere.
     */
    private fun refreshUi() {
        WLog.debug("Wei==========", dataBean.informationModel.is_interview)
        // A value of 1 shows only the interview button; any other value, including 0, shows the
        // three earlier-step buttons instead.
        if(dataBean.informationModel.is_interview == 1) {
            interviewSettingBtn.visibility = View.GONE
            employmentBtn.visibility = View.GONE
            inductionBtn.visibility = View.GONE
            interviewBtn.visibility = View.VISIBLE
        } else {
            interviewSettingBtn.visibility = View.VISIBLE
            employmentBtn.visibility = View.VISIBLE
            inductionBtn.visibility = View.VISIBLE
            interviewBtn.visibility = View.GONE
        }
    }

    /**
     * All four buttons send the same request shape: the résumé id, the logged-in employee's id
     * (null if getUserInfo gives null) and a step number from 1 to 4.
     */
    override fun onInitListeners() {
        super.onInitListeners()
        interviewSettingBtn.setOnClickListener {
            val mapParams = HashMap<String, Any?>()
            mapParams.put("id", dataBean.informationModel.id)
            mapParams.put("employee_id", getUserInfo()?.employee_id)
            mapParams.put("type", 1)
            // The request runs on the IO scheduler and its result is delivered on the Android main
            // thread, so the toasts and fragment changes below run on the UI thread.
            NetworkRequest.getNetworkApi()!!.recruitmentJude(mapParams)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // A code of 0 opens the interview-setting screen with the same bean. The
                        // cast requires the host activity to be a WToolsFragmentActivity, or it
                        // throws ClassCastException.
                        if (it.code == 0) {
                            (activity as WToolsFragmentActivity).mWToolsFragmentManager.showFragment(InterviewSettingFragment(dataBean), WEnumConstants.AnimationType.SLIDE_SMALL)
                        } else {
                            ToastUtil.showToast(it.msg)
                        }
                    }, Consumer {
                        // Any transport or parsing error ends here with a fixed failure toast and
                        // no retry.
                        ToastUtil.showToast("访问失败!")
                    })
        }
        // Step 2 only reports the server's message; the screen itself does not change.
        employmentBtn.setOnClickListener {
            val mapParams = HashMap<String, Any?>()
            mapParams.put("id", dataBean.informationModel.id)
            mapParams.put("employee_id", getUserInfo()?.employee_id)
            mapParams.put("type", 2)
            NetworkRequest.getNetworkApi()!!.recruitmentJude(mapParams)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // Both outcomes show the server's msg, so the user sees the server's text
                        // whether the step succeeded or failed.
                        if (it.code == 0) {
                            ToastUtil.showToast(it.msg)
                        } else {
                            ToastUtil.showToast(it.msg)
                        }
                    }, Consumer {
                        ToastUtil.showToast("访问失败!")
                    })
        }
        // Step 3 behaves like step 2 and sends the same request with type 3.
        inductionBtn.setOnClickListener {
            val mapParams = HashMap<String, Any?>()
            mapParams.put("id", dataBean.informationModel.id)
            mapParams.put("employee_id", getUserInfo()?.employee_id)
            mapParams.put("type", 3)
            NetworkRequest.getNetworkApi()!!.recruitmentJude(mapParams)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (it.code == 0) {
                            ToastUtil.showToast(it.msg)
                        } else {
                            ToastUtil.showToast(it.msg)
                        }
                    }, Consumer {
                        ToastUtil.showToast("访问失败!")
                    })
        }
        // Unlike the other three buttons, this subscription is stored in disposables.
        interviewBtn.setOnClickListener {
            val mapParams = HashMap<String, Any?>()
            mapParams.put("id", dataBean.informationModel.id)
            mapParams.put("employee_id", getUserInfo()?.employee_id)
            mapParams.put("type", 4)
            disposables.add(NetworkRequest.getNetworkApi()!!.recruitmentJude(mapParams)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // On success, it passes the reply's data.sole along with the bean to the
                        // result-setting screen.
                        if (it.code == 0) {
                            (activity as WToolsFragmentActivity).mWToolsFragmentManager.showFragment(ResultSettingFragment(dataBean, it.data.sole), WEnumConstants.AnimationType.SLIDE_SMALL)
                        } else {
                            ToastUtil.showToast(it.msg)
                        }
                    }, Consumer {
                        ToastUtil.showToast("访问失败!")
                    }))
        }
    }

    private fun initData() {
        // Clearing first means that a second call rebuilds the list rather than appending
        // duplicate rows.
        data.clear()
        // The header row combines name and applied job; for example, name "Li" and job "Sales"
        // give "Li  (Sales)", and a missing field shows as "---".
        data.add(Info(valueInfo(dataBean.informationModel?.name) + "  " + "(" + valueInfo(dataBean.informationModel?.apply_job) + ")", 0))
        data.add(Info("薪资要求", valueInfo(dataBean.informationModel?.requirements), 1))
        // Uses the constructor with isOr set to true, so the adapter puts "|" between education
        // and work hours instead of ":".
        data.add(Info(valueInfo(dataBean.informationModel?.education), valueInfo(dataBean.informationModel?.work_hours), true, 1))
        // The five-argument constructor fills both halves of a type 1 row, putting two label/value
        // pairs side by side.
        data.add(Info("民族", valueInfo(dataBean.informationModel?.nationality), "性别", valueInfo(dataBean.informationModel?.sex), 1))
        data.add(Info("血型", valueInfo(dataBean.informationModel?.blood_type), "出生年月", valueInfo(dataBean.informationModel?.birthday), 1))
        data.add(Info("过往病史", valueInfo(dataBean.informationModel?.past_medical), "曾用名", valueInfo(dataBean.informationModel?.former_name), 1))
        data.add(Info("婚姻状况", valueInfo(dataBean.informationModel?.marital_status), "政治面貌", valueInfo(dataBean.informationModel?.political_status), 1))
        data.add(Info("身高", valueInfo(dataBean.informationModel?.height), "户口性质", valueInfo(dataBean.informationModel?.account_nature), 1))
        data.add(Info("宗教信仰", valueInfo(dataBean.informationModel?.religious_belief), "体重", valueInfo(dataBean.informationModel?.weight), 1))
        // Three-argument rows leave title1 empty, so only one pair is shown.
        data.add(Info("身份证号", valueInfo(dataBean.informationModel?.id_number), 1))
        data.add(Info("籍贯", valueInfo(dataBean.informationModel?.hometown), 1))
        data.add(Info("户籍地址", valueInfo(dataBean.informationModel?.residence_address), 1))
        data.add(Info("现住地址", valueInfo(dataBean.informationModel?.current_address), 1))
        data.add(Info("手机号码", valueInfo(dataBean.informationModel?.phone_number), 1))
        data.add(Info("固定电话", valueInfo(dataBean.informationModel?.fixed_telephone), 1))
        data.add(Info("紧急联系人", valueInfo(dataBean.informationModel?.contact_name), "关系", valueInfo(dataBean.informationModel?.contact_relation), 1))
        data.add(Info("联系电话", valueInfo(dataBean.informationModel?.contact_phone), 1))

        // A missing or empty list shows an empty section (type 10)
        dataBean.familyStatusModels.orEmpty().let {
            if(it.isNotEmpty()) {
                data.add(Info("家庭状况", 0))
                // The column-header row is a type 2 row with isOr set to true, which gives it the
                // gray band.
                data.add(Info("姓名", "关系", "文化程序", "职位", "联系电话", true, 2))
                // Used only for its side effect of adding rows; the index drives the alternating
                // background.
                it.mapIndexed { index, relatives ->
                    data.add(Info(valueInfo(relatives.name), valueInfo(relatives.relation), valueInfo(relatives.education_level), valueInfo(relatives.position), valueInfo(relatives.contact_number), index % 2 == 1, 2))
                }
            } else {
                data.add(Info("家庭状况", 10))
            }
        }

        dataBean.educationStatusModels.orEmpty().let {
            if(it.isNotEmpty()) {
                data.add(Info("教育状况", 0))
                it.mapIndexed { _, education ->
                    data.add(Info(4).apply {
                        this.education = education.education
                        this.startTime = education.start_time
                        this.endTime = education.end_time
                        this.school = education.school
                        this.professional = education.professional
                    })
                }
            } else {
                data.add(Info("教育状况", 10))
            }
        }

        dataBean.workExperienceModels.orEmpty().let {
            if(it.isNotEmpty()) {
                data.add(Info("工作经历", 0))
                it.mapIndexed { _, experience ->
                    data.add(Info(5).apply {
                        this.reasonLeaving = experience.reason_leaving
                        this.entryTime = experience.entry_time
                        this.salaryPackage = experience.salary_package
                        this.resignationTime = experience.resignation_time
                        this.employer = experience.employer
                        this.department = experience.department
                    })
                }
            } else {
                data.add(Info("工作经历", 10))
            }
        }
        // Unlike the three lists above, the other-information and workplace sections are always
        // added, and missing values show as "---".
        data.add(Info("其他资料", 0))
        data.add(Info(7).initOtherInformation("1.是否有因行为或工作不佳而被辞退的经历？" , valueInfo(dataBean.personalInformationModels?.ct_choose), valueInfo(dataBean.personalInformationModels?.dismissal_experience)))
        data.add(Info(7).initOtherInformation("2.是否有身患严重疾病、受伤或接受手术治疗的经历？" , valueInfo(dataBean.personalInformationModels?.jb_choose), valueInfo(dataBean.personalInformationModels?.disease)))
        data.add(Info(7).initOtherInformation("3.是否有被确诊为职业病的经历？" , valueInfo(dataBean.personalInformationModels?.zyb_choose), valueInfo(dataBean.personalInformationModels?.occupational_disease)))
        // The trailing 1 sets state, which hides this last row's divider.
        data.add(Info(7).initOtherInformation("3.是否愿意接受公司因工作需要安排你来加班？" , valueInfo(dataBean.personalInformationModels?.work_choose), valueInfo(dataBean.personalInformationModels?.work_overtime), 1))
        data.add(Info("职场问答", 0))
        // The personality row uses type 8, a plain title/value layout without the "答: " prefix.
        data.add(Info("性格", valueInfo(dataBean.workplaceModels?.disposition), 8))
        data.add(Info("1.您喜欢什么样的工作环境和文化氛围？", valueInfo(dataBean.workplaceModels?.working_atmosphere), 6))
        data.add(Info("2.您有何工作特长？其对您应聘的岗位工作成交是否具有紧密的支持价值？", valueInfo(dataBean.workplaceModels?.work_expertise), 6))
        data.add(Info("3.会造成您工作阻碍的性格特点是什么？请举例说明。", valueInfo(dataBean.workplaceModels?.personality_traits), 6))
        data.add(Info("4.怎么理解业务导向的职业理念？", valueInfo(dataBean.workplaceModels?.career_philosophy), 6))
        data.add(Info("5.你怎么看待现在你正在找工作这件事情，你认为你的理想状态应该是怎样的？", valueInfo(dataBean.workplaceModels?.ideal_state), 6))
        // The four-argument constructor with state 1 marks the last workplace question so that its
        // divider is hidden.
        data.add(Info("6.您对本职位有何特殊要求？", valueInfo(dataBean.workplaceModels?.special_requirements), 6, 1))
    }

    /**
     * Tells the base fragment that this fragment uses the event bus, which resumeEvent needs in
     * order to receive anything.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Turns null into "---" and returns any non-null string as it is, including an empty one.
     */
    private fun valueInfo(value:String?):String {
        value?.let {
            return it
        }
        return "---"
    }

    /**
     * Holds the fields for every row kind; each type reads only its own subset, and unused fields
     * keep their empty defaults.
     */
    inner class Info {
        var title = ""
        var value = ""
        var title1 = ""
        var value1 = ""
        var name = ""
        var relationship = ""
        var education = ""
        var position = ""
        var phone = ""
        var startTime = ""
        var endTime = ""
        var school = ""
        var professional = ""
        var reasonLeaving = ""
        var entryTime = ""
        var salaryPackage = ""
        var resignationTime = ""
        var employer = ""
        var department = ""
        var choiceStr = ""
        /**
         * Selects both the layout in getDataBindingLayoutId and the branch in onBind.
         */
        var type = 0
        /**
         * Used only by types 6 and 7, where nonzero hides the divider.
         */
        var state = 0
        /**
         * Has two meanings depending on type: the "|" separator for type 1 and the gray background
         * for type 2.
         */
        var isOr = false

        /**
         * Used for section headers (type 0) and empty-section rows (type 10).
         */
        constructor(title:String, type:Int) {
            this.title = title
            this.type = type
        }

        /**
         * Overloads are chosen by argument types; for example, (String, String, Int) takes this
         * one, while (String, String, Int, Int) takes the one that also sets state.
         */
        constructor(title:String, value:String, type:Int) {
            this.title = title
            this.value = value
            this.type = type
        }

        constructor(title:String, value:String, type:Int, state:Int) {
            this.title = title
            this.value = value
            this.type = type
            this.state = state
        }

        /**
         * Sets name, position and phone only.
         */
        constructor(name:String, position:String, phone:String, type:Int) {
            this.name = name
            this.position = position
            this.phone = phone
            this.type = type
        }

        constructor(title:String, value:String, title1:String, value1:String, type:Int) {
            this.title = title
            this.value = value
            this.title1 = title1
            this.value1 = value1
            this.type = type
        }

        /**
         * Builds family rows; the argument order follows the table's column order.
         */
        constructor(name:String, relationship:String, education:String, position:String, phone:String, isOr:Boolean, type:Int) {
            this.type = type
            this.name = name
            this.relationship = relationship
            this.education = education
            this.position = position
            this.isOr = isOr
            this.phone = phone
        }

        constructor(title:String, value:String, isOr:Boolean, type:Int) {
            this.title = title
            this.value = value
            this.isOr = isOr
            this.type = type
        }

        /**
         * Only the type is set here; the caller is expected to fill fields afterwards, as the
         * apply blocks and initOtherInformation do.
         */
        constructor(type:Int) {
            this.type = type
        }

        /**
         * Returns the same instance so that it can be chained straight after Info(7). The default
         * state of 0 keeps the divider visible.
         */
        fun initOtherInformation(title: String, choiceStr: String, value: String, state: Int = 0): Info {
            this.title = title
            this.choiceStr = choiceStr
            this.value = value
            this.state = state
            return this
        }
    }
}
