/*
 * A full-screen form for editing a per-scene chat memory: a name, a pronoun and a relationship
 * description, held in TipsViewModel as title, subtitle (pronoun label), count (pronoun type) and
 * hint. onViewCreated reads the Bundle written by newInstance, sends a statistics event, then
 * binds click listeners, installs observers and applies the initial values, in that order, so the
 * seeded values reach the labels. Each edit dialog writes its result back into the view model, and
 * updateSubmitState then recolours and enables or disables statusText. Saving sends statistics and
 * calls PersonaSaver.savePersona. On success saveListener gets the current values before the page
 * is dismissed; on failure the page is dismissed first and errorListener is called after.
 * onChatEvent swaps the inflated content inside the same root view and repeats the three setup
 * steps.
 */
package cc.prinoza.starcrowd.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.viewmodels.TipsViewModel
import cc.prinoza.starcrowd.ui.chat.widgtes.ChatMemoryPronounSelectDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.Pronoun
import cc.prinoza.starcrowd.ui.chat.widgtes.PronounData
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMemoryClearDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMemoryNameEditDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.StChatMemoryRelationshipEditDialogFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import cc.prinoza.starcrowd.utils.StatusBarHelper
import com.baidu.homework.common.net.NetError
import app.ui.binding.PageDetailBinding
import display.DensityUtils
import functions.ThreeArgFunction
import math.MathUtil

/**
 * Implements ChatCallback through onChatEvent; every other entry point is a click listener bound
 * on the current binding.
 */
class SoulTalkChatMemoryFragment : Fragment(), ChatCallback {

    /**
     * Assigned only in onViewCreated, so onChatEvent and every click handler require onViewCreated
     * to have run first.
     */
    private lateinit var viewModel: TipsViewModel
    private lateinit var netViewModel: PersonaSaver
    /**
     * Replaced on every buildContentView call, so after onChatEvent it points at the newest
     * inflation.
     */
    private var binding: PageDetailBinding? = null
    private var sceneId : Long = 0
    private var refer = ""
    private var sceneName = ""
    private var memoryGender = 0
    private var memoryName = ""
    private var memoryRelationDesc = ""
    private var nameRegex = ""
    /**
     * The "0" defaults last only until onViewCreated, which replaces them with "" when the
     * argument is missing.
     */
    private var isRecommend = "0"
    private var newoldVersions = "0"
    /**
     * Receives (pronoun type, name, description), read from the view model when a save succeeds.
     */
    var saveListener: ThreeArgFunction<in Int, in String, in String, Unit>? = null
    var errorListener: ((NetError) -> Unit)? = null

    /**
     * Compared directly with view heights in pixels; maxHeight must exceed it before it counts as
     * a recorded cap.
     */
    var collapsedHeight = 60
        private set
    /**
     * Stays 0 until the description observer records the height of the collapsed text.
     */
    var maxHeight = 0

    companion object {

        /**
         * Every key written here is read back under the same name in onViewCreated.
         */
        fun newInstance(
            sceneId: Long,
            refer:String?,
            sceneName: String,
            memoryGender: Int,
            memoryName: String,
            memoryRelationDesc: String,
            nameRegex: String,
            isRecommend: String,
            newoldVersions: String
        ): SoulTalkChatMemoryFragment {
            val fragment = SoulTalkChatMemoryFragment()

            val args = Bundle()
            args.putLong("sceneId", sceneId)
            args.putString("refer", refer)
            args.putString("sceneName", sceneName)
            args.putInt("memoryGender", memoryGender)
            args.putString("memoryName", memoryName)
            args.putString("memoryRelationDesc", memoryRelationDesc)
            args.putString("nameRegex", nameRegex)
            args.putString("isRecommend", isRecommend)
            args.putString("newoldVersions", newoldVersions)
            fragment.arguments = args

            return fragment
        }

        /**
         * Gives "0" only when name and description are both null or empty and gender is null or 0.
         * For example ("", null, 0) gives "0", while ("", null, 2) gives "1" because a pronoun
         * alone counts.
         */
        fun resolveStatus(name: String?, description: String?, gender: Int?): String {
            return if (name.isNullOrEmpty() && description.isNullOrEmpty() && (gender == null || gender == 0)) "0" else "1"
        }
    }

    /**
     * Clears the root FrameLayout and inflates a fresh binding into it. requireActivity throws if
     * the fragment is detached, and observeViewModel adds another set of observers each time this
     * runs.
     */
    override fun onChatEvent() {
        (view as ViewGroup?)?.let { root ->
            root.removeAllViews()
            val inflater = LayoutInflater.from(requireActivity())
            buildContentView(inflater, root)?.let { root.addView(it) }
        }
        bindClickListeners()
        observeViewModel()
        applyInitialValues()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = activity
        // The outer FrameLayout stays fixed so onChatEvent can replace its single child; with no
        // activity the fragment returns no view.
        val rootView: FrameLayout? = if (activity != null) {
            FrameLayout(activity).also { it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ) }
        } else {
            null
        }

        rootView?.let { root ->
            buildContentView(inflater, container)?.let { root.addView(it) }
        }
        return rootView
    }

    private fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val inflate = PageDetailBinding.inflate(inflater, container, false)
        binding = inflate
        // The root swallows every touch so taps do not reach the page underneath.
        inflate.root?.setOnTouchListener { view, event -> consumeTouch(view, event) }
        // 处理StatusBarHelper边距
        getActivity()?.let { activity ->
            val statusBarHelper = StatusBarHelper(activity)
            // 调整内容区域padding
            binding?.contentLayout?.setPadding(0, 0, 0, statusBarHelper.navBarHeightPx)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments may be null, and then every field takes the fallback on its own line.
        arguments.let { args ->
            sceneId = args?.getLong("sceneId") ?: 0L
            refer = args?.getString("refer") ?: ""
            sceneName = args?.getString("sceneName") ?: ""
            memoryGender = args?.getInt("memoryGender") ?: 0
            memoryName = args?.getString("memoryName") ?: ""
            memoryRelationDesc = args?.getString("memoryRelationDesc") ?: ""
            nameRegex = args?.getString("nameRegex") ?: ""
            isRecommend = args?.getString("isRecommend") ?: ""
            newoldVersions = args?.getString("newoldVersions") ?: ""
        }

        CommonStatistics.GRM_032.send("Scenes", sceneId.toString(), "refer1", refer, "Recommend", isRecommend, "newoldVersions", newoldVersions)

        // 初始化ViewModel
        viewModel = ViewModelProvider(this).get(TipsViewModel::class.java)
        // Built again on every onViewCreated, while viewModel comes from ViewModelProvider and
        // keeps its values for the fragment's lifetime.
        netViewModel = PersonaSaver(this)
        // bindClickListeners returns early without a binding, which onCreateView has already
        // created here.
        bindClickListeners()
        observeViewModel()
        applyInitialValues()
    }

    /**
     * statusText is the clear button. It is disabled whenever resolveStatus reports "0", so there
     * is nothing to clear.
     */
    private fun updateSubmitState() {
        val status = resolveStatus(viewModel.title.value, viewModel.hint.value, viewModel.count.value)
        binding?.statusText?.apply {
            if (status == "1") {
                // 已创建可编辑：绿色文字，绿色星星icon
                this.setTextColor(resources.getColor(R.color.c_66cd1c))
                val drawable = this.resources.getDrawable(R.drawable.nf_home_chat_memory_green)
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                isEnabled = true
            } else {
                // 未创建：灰色文字，灰色星星icon
                this.setTextColor(resources.getColor(R.color.c_ced0d4))
                val drawable = this.resources.getDrawable(R.drawable.nf_home_chat_memory_gray)
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                isEnabled = false
            }
        }
    }
    /**
     * Pops the back stack only while the fragment is added, but always asks the enclosing home
     * page fragment, if one is found, to remove its pop fragment.
     */
    private fun dismissToHome() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
        SoulTalkHomeChatPageFragment.findPageFragment(this)?.removePopFragment()
    }

    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        // 消费所有触摸事件，防止穿透到下层页面
        return true
    }

    private fun bindClickListeners() {
        // Returning early leaves no listeners bound.
        val currentBinding = binding ?: return
        currentBinding.iconImage?.setOnClickListener { view ->
            onBackClick(this, view)
        }
        currentBinding.subtitleText?.setOnClickListener { view ->
            onCloseClick(this, view)
        }
        currentBinding.statusText?.setOnClickListener { view ->//清空
            onClearClick(this, view)
        }
        currentBinding.countText?.setOnClickListener { view ->
            onSaveClick(this, view)
        }
        currentBinding.sectionThree?.setOnClickListener { view ->
            onNameEditClick(currentBinding, this, view)
        }
        currentBinding.sectionFour?.setOnClickListener { view ->
            onPronounClick(this, view)
        }
        currentBinding.sectionFive?.setOnClickListener { view ->
            onRelationshipClick(currentBinding, this, view)
        }
        currentBinding.labelThree?.setOnClickListener { view ->
            onDescriptionToggle(currentBinding, view)
        }
    }

    /**
     * Observers use viewLifecycleOwner so they stop with the view. count is not observed, and its
     * only on-screen trace is subtitle.
     */
    private fun observeViewModel() {
        viewModel.title.observe(
            viewLifecycleOwner,
            Observer { title ->
                binding?.labelOne?.text = title
            }
        )

        viewModel.subtitle.observe(
            viewLifecycleOwner,
            Observer { genderText ->
                binding?.labelTwo?.text = genderText
            }
        )

        viewModel.hint.observe(
            viewLifecycleOwner,
            Observer { description ->
                val equal = (binding?.descriptionText?.text == description)
                binding?.descriptionText?.text = description
                // An empty description is held to one line; otherwise the line limit is lifted and
                // height is capped with maxHeight.
                binding?.descriptionText?.maxLines = if(description.isNullOrEmpty()) 1 else Int.MAX_VALUE
                binding?.descriptionText?.let {
                    if (!equal) {
                        // 内容变化：测量完整高度
                        it.maxHeight = Int.MAX_VALUE shr 1
                        // The 10 ms delay lets a layout pass give descriptionText a width; without
                        // a binding the screen width is used instead.
                        it.postDelayed({
                            val w = binding?.descriptionText?.width ?: DensityUtils.getScreenWidth()
                            val widthMeasureSpec =
                                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST)
                            val heightMeasureSpec =
                                View.MeasureSpec.makeMeasureSpec(
                                    Int.MAX_VALUE shr 1,
                                    View.MeasureSpec.AT_MOST
                                )
                            binding?.descriptionText?.measure(widthMeasureSpec, heightMeasureSpec)
                            val desiredHeight = binding?.descriptionText?.measuredHeight ?: 0
                            val currentHeight = binding?.descriptionText?.height ?: 0
                            // Once a cap above collapsedHeight exists, MathUtil.limit combines it
                            // with the current height; before that only the current height counts.
                            val visibleHeight =
                                if (maxHeight > collapsedHeight) MathUtil.limit(maxHeight, currentHeight) else currentHeight
                            // For example, with maxHeight 0, a measured 300 and a current 120,
                            // visibleHeight is 120. The toggle is shown, and the next frame
                            // records 120 as maxHeight and applies it.
                            if (desiredHeight > visibleHeight) {
                                binding?.labelThree?.let {
                                    it.visibility = View.VISIBLE
                                    it.post {
                                        if (maxHeight <= collapsedHeight) {
                                            maxHeight = binding?.descriptionText?.height ?: 0
                                        }
                                        if (maxHeight > collapsedHeight) {
                                            binding?.descriptionText?.maxHeight = maxHeight
                                        }
                                    }
                                }
                            } else {
                                // The full text fits, so the expand toggle is hidden.
                                binding?.labelThree?.visibility = View.GONE
                            }
                            // The cap is applied again after measuring because the measurement
                            // started by lifting maxHeight.
                            if (maxHeight > collapsedHeight) {
                                binding?.descriptionText?.maxHeight = maxHeight
                            }
                        }, 10)
                    }
                }
            })
    }

    /**
     * Expanding moves sectionOne out of contentLayout into scrollView, hides the toggle and lifts
     * the height cap.
     */
    private fun onDescriptionToggle(currentBinding: PageDetailBinding, view: View) {
        currentBinding.contentLayout.removeView(currentBinding.sectionOne)
        // addView throws for a view that still has a parent, so sectionOne is added only once
        // removal has detached it.
        if(currentBinding.sectionOne.parent == null) {
            currentBinding.scrollView.addView(currentBinding.sectionOne)
        }
        currentBinding.labelThree?.let {
            it.visibility = View.GONE
        }
        currentBinding.descriptionText?.maxHeight = Int.MAX_VALUE shr 1
        currentBinding.scrollView?.let {
            // Posted so the wrap-content height is set after scrollView has taken the new child.
            it.post {
                resetDescriptionHeight(currentBinding)
            }
        }
    }

    /**
     * The layout params are set again so that WRAP_CONTENT triggers a new layout of sectionOne.
     */
    private fun resetDescriptionHeight(currentBinding: PageDetailBinding) {
        val params = currentBinding.sectionOne.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        currentBinding.sectionOne.layoutParams = params
    }

    private fun applyInitialValues() {
        // Any non-empty title, subtitle or hint means the view model already holds state, for
        // example after onChatEvent, and the arguments must not overwrite it. count is not part of
        // this check.
        if (!viewModel.title.value.isNullOrEmpty() || !viewModel.subtitle.value.isNullOrEmpty() || !viewModel.hint.value.isNullOrEmpty()) {
            return
        }
        // count holds the pronoun type: 1, 2 and 3 for male, female and other. labelTwo is set
        // through subtitle.
        if (memoryGender == Pronoun.MALE.type) {
            viewModel.subtitle.value = getString(R.string.st_memory_male)
            viewModel.count.value =  1
        } else if (memoryGender == Pronoun.FEMALE.type) {
            viewModel.subtitle.value = getString(R.string.st_memory_female)
            viewModel.count.value =  2
        } else if (memoryGender == Pronoun.NON.type) {
            viewModel.subtitle.value = getString(R.string.st_memory_other)
            viewModel.count.value =  3
        }
        // memoryName is never null here, so this check only skips an empty name.
        if (!memoryName.isNullOrEmpty()) {
            viewModel.title.value = memoryName
        }
        if (!memoryRelationDesc.isNullOrEmpty()) {
            viewModel.hint.value = memoryRelationDesc
        }

        // Updates statusText for whatever values were just seeded, including the case where
        // nothing matched.
        updateSubmitState()
    }

    private fun onBackClick(
        currentFragment: SoulTalkChatMemoryFragment,
        view: View
    ) {
        currentFragment.dismissToHome()
    }

    private fun onCloseClick(currentFragment: SoulTalkChatMemoryFragment, view: View) {
        currentFragment.dismissToHome()
    }

    /**
     * Nothing is cleared until the dialog confirms. Resetting count to 0 together with the empty
     * strings makes resolveStatus return "0", which disables statusText again.
     */
    private fun onClearClick(currentFragment: SoulTalkChatMemoryFragment, view: View) {
        val clearDialog = SoulTalkChatMemoryClearDialogFragment.newInstance()
        clearDialog.setOnConfirmListener {
            currentFragment.viewModel.title.value = ""
            currentFragment.viewModel.hint.value = ""
            currentFragment.viewModel.subtitle.value = ""
            currentFragment.viewModel.count.value = 0

            currentFragment.updateSubmitState()
        }
        clearDialog.show(currentFragment.childFragmentManager, clearDialog.tag)
    }

    /**
     * The status for the statistics is taken before saving. Null view-model values go to
     * savePersona as "" and 0.
     */
    private fun onSaveClick(currentFragment: SoulTalkChatMemoryFragment, view: View) {
        // 保存功能：打印埋点
        val status = resolveStatus(
            currentFragment.viewModel.title.value,
            currentFragment.viewModel.hint.value,
            currentFragment.viewModel.count.value
        )
        CommonStatistics.GRM_033.send("Scenes", currentFragment.sceneId.toString(), "refer1", currentFragment.refer, "contentMemory", status)
        NewCustomStatistics.I8O_013.send(
            "characterId", currentFragment.sceneId.toString()
        )
        val name = currentFragment.viewModel.title.value ?: ""
        val description = currentFragment.viewModel.hint.value ?: ""
        val gender = currentFragment.viewModel.count.value ?: 0
        currentFragment.netViewModel.savePersona(
            currentFragment.sceneId,
            name,
            description,
            gender,
            { isSuccess->
                if (isSuccess) {
                    // The values are read again when the callback runs, not taken from the locals
                    // sent to savePersona.
                    currentFragment.saveListener?.invoke(
                        currentFragment.viewModel.count.value ?: 0,
                        currentFragment.viewModel.title.value ?: "",
                        currentFragment.viewModel.hint.value ?: ""
                    )
                    // When isSuccess is false, neither this nor errorListener runs, and the page
                    // stays open.
                    currentFragment.dismissToHome()
                }
            },
            { net ->
                currentFragment.dismissToHome()
                currentFragment.errorListener?.invoke(net)
            }
        )
    }

    /**
     * Seeded from labelOne's text, which the title observer keeps in step with title, together
     * with nameRegex and the prompt strings.
     */
    private fun onNameEditClick(currentBinding: PageDetailBinding, currentFragment: SoulTalkChatMemoryFragment, view: View) {
        val nameDialog = SoulTalkChatMemoryNameEditDialogFragment.newInstance(
            currentBinding.labelOne?.text?.toString() ?: "",
            currentFragment.nameRegex,
            currentFragment.getString(R.string.st_memory_setting_pro_name),
            currentFragment.getString(R.string.st_memory_name_none),
            currentFragment.getString(R.string.st_memory_name_max_tips),
            currentFragment.getString(R.string.st_memory_name_style_tips),
            "0"
        )
        // Because the dialog is not cancelable, it can be closed only through its own controls.
        nameDialog.isCancelable = false
        nameDialog.setOnSaveListener { name ->
            currentFragment.viewModel.title.value = name
            currentFragment.updateSubmitState()
        }
        nameDialog.show(
            currentFragment.childFragmentManager,
            nameDialog.tag
        )
    }

    /**
     * Seeded with the current pronoun type; 0 is used when none is set.
     */
    private fun onPronounClick(currentFragment: SoulTalkChatMemoryFragment, view: View) {
        val pronounDialog = ChatMemoryPronounSelectDialogFragment.newInstance(
            PronounData(
                currentFragment.viewModel.count.value ?: 0,
                ""
            )
        )
        pronounDialog.isCancelable = false
        // A null pronoun clears both the label and the type, to "" and 0.
        pronounDialog.setOnSaveListener { pronoun ->
            currentFragment.viewModel.subtitle.value = pronoun?.name ?: ""
            currentFragment.viewModel.count.value = pronoun?.type ?: 0
            currentFragment.updateSubmitState()
        }
        pronounDialog.show(
            currentFragment.childFragmentManager,
            pronounDialog.tag
        )
    }

    /**
     * Seeded from the displayed description text and the scene name.
     */
    private fun onRelationshipClick(currentBinding: PageDetailBinding,currentFragment: SoulTalkChatMemoryFragment, view: View) {
        val relationshipDialog = StChatMemoryRelationshipEditDialogFragment.newInstance(
            currentBinding.descriptionText?.text?.toString() ?: "",
            currentFragment.sceneName
        )
        relationshipDialog.isCancelable = false
        // Writing hint triggers the description observer, which remeasures the text and shows or
        // hides the expand toggle.
        relationshipDialog.setSaveListener  { description ->
            currentFragment.viewModel.hint.value = description
            currentFragment.updateSubmitState()
        }
        relationshipDialog.show(
            currentFragment.childFragmentManager,
            relationshipDialog.tag
        )
    }
}
