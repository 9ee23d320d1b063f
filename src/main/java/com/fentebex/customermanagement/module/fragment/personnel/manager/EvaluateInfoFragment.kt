/*
 * Builds and shows an interview evaluation form with eleven score rows and one comment row, all
 * kept in `data`. `initData` fills `data`, and `EvaluateInfoAdapter` draws it. Tapping a score row
 * stores that row in `selectData` and opens the `fractionContent` panel. In that panel,
 * `FractionAdapter` lists the scores 1 to 10; picking one writes it into the stored row and
 * redraws the list. When `beanData` is non-null the form is read-only: no row listeners are
 * attached, the submit button is hidden and the saved comment shows as plain text. Otherwise
 * `evaluate` checks every row, sends the results with `rid` and the submitter, and on success
 * posts a `ResumeEvent` and goes back.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.databinding.ViewDataBinding
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemEvaluateInfoBinding
import com.fentebex.customermanagement.databinding.ItemEvaluateInfoContentBinding
import com.fentebex.customermanagement.databinding.ItemEvaluateInfoFractionBinding
import com.fentebex.customermanagement.event.recruit.ResumeEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewMultiTypeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * A non-null `beanData` supplies saved values and makes the form read-only; `rid` is sent
 * unchanged under the key "rid".
 */
@WContentLayoutId(R.layout.fragment_evaluate_info)
class EvaluateInfoFragment(val beanData: ResumeInformationBean.DataBean.Evaluation? = null, val rid: Int? = 0) : WBaseFragment() {

    /**
     * One form row: type 0 is a score row whose `fraction` is below zero until scored, type 1 is a
     * free-text row; `key` becomes the request field name.
     */
    inner class Info {

        var title = ""
        var content = ""
        var key = ""
        var type: Int
        var fraction = 0.0

        /**
         * @param type:0 评分。1 评语。
         */
        constructor(type: Int, title: String, content: String, key: String) {
            this.type = type
            this.title = title
            this.content = content
            this.key = key
        }

        /**
         * Score rows are built here with the default type 0; `initData` passes -1.0 when there is
         * no saved value.
         */
        constructor(title: String, content: String, key: String, fraction: Double,type: Int = 0) {
            this.type = type
            this.title = title
            this.content = content
            this.key = key
            this.fraction = fraction
        }
    }

    inner class EvaluateInfoAdapter : WToolsDataBindingRecyclerViewMultiTypeAdapter(context) {

        /**
         * The row count is the size of `data`.
         */
        override fun getItemCount() = data!!.size

        override fun onDataBindingInit(dataBinding: ViewDataBinding?) {
            // In read-only mode, returning here leaves every row without click or text listeners.
            if (beanData != null) return

            when (dataBinding) {
                is ItemEvaluateInfoBinding -> {
                    dataBinding.root.setOnClickListener {
                        // The row is read from the tag that `onBind` set at click time, so a
                        // recycled view acts on the row it currently shows.
                        val info = it.tag as Info
                        if (info.type == 0) {
                            // Only score rows open the picker; the row stays in `selectData` until
                            // a score is chosen.
                            selectData = info
                            this@EvaluateInfoFragment.view!!.findViewById<ConstraintLayout>(R.id.fractionContent).visibility = View.VISIBLE
                        }
                    }
                }
                is ItemEvaluateInfoContentBinding -> {
                    dataBinding.contentEdt.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Each edit is written back into the row's `content`, which `evaluate`
                            // reads later.
                            val info = dataBinding.root.tag as Info
                            info.content = s.toString()
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    }
                    )
                }
            }
        }

        override fun getDataBindingLayoutId(position: Int): Int {
            val info = data!![position]
            // Type 1 gets the comment layout; type 0 and any other type fall back to the score
            // layout.
            return if (info.type == 0) {
                R.layout.item_evaluate_info
            } else if (info.type == 1) {
                R.layout.item_evaluate_info_content
            } else {
                R.layout.item_evaluate_info
            }
        }


        override fun onBind(dataBinding: ViewDataBinding?, view: View?, dataBindingLayoutId: Int, position: Int) {
            val info = data!![position]
            // The tag must be set before the listeners fire, because they read the row from it.
            dataBinding?.root?.tag = info
            if (info.type == 0) {
                if (dataBinding is ItemEvaluateInfoBinding) {
                    dataBinding.title.text = info.title
                    dataBinding.value.text = info.content
                    // A negative score shows the placeholder label, e.g. -1.0 shows the
                    // placeholder and 7.0 shows "7.0".
                    if (info.fraction < 0) {
                        dataBinding.fraction.text = "评分"
                    } else {
                        dataBinding.fraction.text = info.fraction.toString()
                    }
                }
            } else if (info.type == 1) {
                if (dataBinding is ItemEvaluateInfoContentBinding) {
                    dataBinding.title.text = info.title
                    // Read-only mode hides the editor and shows the saved comment; edit mode hides
                    // the plain text view instead.
                    if (beanData != null) {
                        dataBinding.contentEdt.visibility = View.GONE
                        dataBinding.content.text = info.content
                    } else {
                        dataBinding.content.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * The score row waiting for a value from the picker; it is set by a row tap and cleared after
     * a pick.
     */
    var selectData: Info? = null

    @DataBindingRecyclerViewItemId(R.layout.item_evaluate_info_fraction)
    inner class FractionAdapter : WToolsDataBindingRecyclerViewAdapter<ItemEvaluateInfoFractionBinding>(context) {

        /**
         * Fixed list of ten choices.
         */
        override fun getItemCount() = 10

        override fun onBind(dataBinding: ItemEvaluateInfoFractionBinding?, view: View?, position: Int) {
            // The position is kept as the tag; the label is one higher, e.g. position 0 shows "1
            // 分".
            dataBinding?.root?.tag = position
            dataBinding?.fraction?.text = "${position + 1} 分"
        }

        override fun onDataBindingInit(dataBinding: ItemEvaluateInfoFractionBinding?) {
            dataBinding?.root?.setOnClickListener {
                val data = it.tag as Int
                // For example, tapping position 6 stores 7.0. The safe call does nothing if no row
                // is selected.
                selectData?.fraction = (data + 1).toDouble()
                selectData = null
                this@EvaluateInfoFragment.view!!.findViewById<ConstraintLayout>(R.id.fractionContent).visibility = View.GONE
                // The main list is redrawn so the chosen score replaces the placeholder.
                this@EvaluateInfoFragment.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            }
        }
    }

    var data: ArrayList<Info> = ArrayList()
    override fun onInitViews() {
        super.onInitViews()
        view!!.findViewById<TextView>(R.id.title).text = "评价"
        // Rows are filled before the adapter is attached, so the first layout already has all
        // twelve rows.
        initData()
        view!!.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@EvaluateInfoFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = EvaluateInfoAdapter()
        }
        // The submit button is shown only when there is no saved evaluation.
        view!!.findViewById<TextView>(R.id.evaluateBtn).visibility = if (beanData != null) View.GONE else View.VISIBLE
        // The score picker starts hidden and opens only from a score-row tap.
        view!!.findViewById<ConstraintLayout>(R.id.fractionContent).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.fractionRecyclerView).run {
            layoutManager = LinearLayoutManager(this@EvaluateInfoFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = FractionAdapter()
        }
    }

    override fun onInitListeners() {
        super.onInitListeners()
        view!!.findViewById<TextView>(R.id.evaluateBtn).setOnClickListener {
            evaluate()
        }

        view!!.findViewById<TextView>(R.id.closeBtn).setOnClickListener {
            // Hides the picker without picking; `selectData` keeps its row until the next row tap
            // replaces it.
            view!!.findViewById<ConstraintLayout>(R.id.fractionContent).visibility = View.GONE
        }
    }

    /**
     * Walks the rows in order and stops at the first unscored or empty one, showing a toast with
     * its title and sending nothing.
     */
    private fun evaluate() {
        val map: HashMap<String, Any?> = HashMap()
        var flag = true
        // The labelled `run` lets `return@breaking` leave the whole `forEach`, which a plain
        // `return@forEach` would not.
        run breaking@{
            data.forEach {
                if (it.type == 0) {
                    if (it.fraction >= 0) {
                        // Scores are sent as whole numbers, e.g. 7.0 becomes 7.
                        map[it.key] = it.fraction.toInt()
                    } else {
                        flag = false
                        ToastUtil.showToast("请对 ${it.title} 进行评分!")
                        return@breaking
                    }
                } else if (it.type == 1) {
                    if (!TextUtils.isEmpty(it.content)) {
                        map[it.key] = it.content
                    } else {
                        flag = false
                        ToastUtil.showToast("请编写 ${it.title} !")
                        return@breaking
                    }
                }
            }
        }

        if (!flag) return
        // `rid` and the submitter's `employee_id` may be null; the cast to `Map<String, Any>` does
        // not check the values.
        map["rid"] = rid
        map["submitter"] = getUserInfo()?.employee_id
        // The request runs on the IO scheduler, and its result is handled on the main thread
        // because it shows toasts and changes fragments.
        NetworkRequest.getNetworkApi()
                .saveEvaluation(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 0 means success: subscribers of `ResumeEvent` are notified, then the
                    // fragment goes back. Any other code shows the server's `msg`.
                    if (it.code == 0) {
                        ToastUtil.showToast("提交成功!")
                        EventBus.getDefault().post(ResumeEvent())
                        mBaseWToolsFragmentManager.backFragment()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }

                }, {
                    // Network or parsing failures end here with a generic toast.
                    ToastUtil.showToast("访问失败!")
                })

    }

    private fun initData() {
        // Clearing first keeps rows from doubling if `initData` runs again.
        data.clear()

        // Each score row takes the saved value from `beanData`, or -1.0 to mark it as not yet
        // scored.
        data.add(Info("仪表风度", "考察应试者体格外貌、穿着举止以及精神状态等；了解应试者过去对工作、学习的礼仪和素养情况。", "language_demeanor", beanData?.language_demeanor ?: -1.0))

        data.add(Info("语言表达力", "面试中应试者是否能够将自己的思想、观点、个人的意见或建议能顺畅地用表达出来。能聆听和理解主试官语言表达的意思。",
                "language_expressiveness", beanData?.language_expressiveness ?: -1.0))

        data.add(Info("求职动机与工作期望", "了解求职者为何希望来本单位工作，对应聘职位的兴趣程度，在工作中追求什么，判断公司所能提供的职位或工作条件能否满足其工作要求和期望。",
                "motivation_hunting", beanData?.motivation_hunting ?: -1.0))

        data.add(Info("自我控制能力", "考察应试者的耐心和韧劲及对冲击能否克制、容忍、理智地面对，不致因情绪的波动而影响工作。",
                "self_control", beanData?.self_control ?: -1.0))

        data.add(Info("工作经验领导力", "了解应试者的过往的工作业绩情况，从事什么层级的组织建设和构建团队的管理经验；收入增加的状况、职位升迁和变化情形，以及变换工作的原因。",
                "work_experience", beanData?.work_experience ?: -1.0))

        data.add(Info("专业知识、特长", "了解应试者掌握专业知识的深度和广度，其专业知识与特长是否符合所要录用职位的专业要求。",
                "specialty", beanData?.specialty ?: -1.0))

        data.add(Info("综合分析能力", "面试中被试者是否能对主试所提的问题能够通过分析抓住事物本质，并且说理透彻、分析全面、条理清晰。",
                "skills_analyze", beanData?.skills_analyze ?: -1.0))

        data.add(Info("执行力", "考察应试者具有将笼统模糊的意向性目标转化成具体可操作的方案和计划的能力，整合各类资源克服障碍，对工作进行分工、进行监控和指导，反馈和改进。",
                "execution", beanData?.execution ?: -1.0))

        data.add(Info("人际交往倾向及技巧", "了解应聘者性格特质、人际倾向及与人相处的能力。",
                "communication_skills", beanData?.communication_skills ?: -1.0))

        data.add(Info("客户导向", "应试者能基于内、外部客户需要，能以和合共生的思维，整合内外资源建立协同机制，主动谋求跨团队、跨业务的融合发展。",
                "customer_orientation", beanData?.customer_orientation ?: -1.0))

        data.add(Info("兴趣与爱好", "被试者休闲时间爱好的活动，喜欢阅读的书籍以及喜欢的运动和喜好等。",
                "hobby", beanData?.hobby ?: -1.0))

        // The comment row uses the type-first constructor and starts with the saved comment, or an
        // empty string.
        data.add(Info(1, "评语", beanData?.comments ?: "", "comments"))
    }
}
