/*
 * Shows a feedback panel for one chat reply: it reads a feedback record and flags from the
 * launching Intent, pre-fills the star rating, label chips and reply text, and posts the edited
 * result to the server. onCreate sets night mode and orientation, inflates the binding, then reads
 * extras, wires listeners, binds data and plays the entry animation. bindFeedbackInfo must run
 * after readIntentExtras, since it reads feedbackInfo, type and canTts. Label choice lives in
 * selectedLabelViews, with at most one selected view per group key. updateSaveButton combines that
 * map with the star count and input text into the save button's selected state, which onSaveClick
 * checks before submitting.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageInfo
import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageSubmit
import cc.prinoza.starcrowd.ext.alphaText
import cc.prinoza.starcrowd.ext.setFormattedCount
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkEditTextLengthUtil
import cc.prinoza.starcrowd.utils.ToastUtil
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import app.ui.binding.MoreStarPanelBinding
import dialog.DialogHelper
import util.ActivityHelper
import display.DensityUtils

/**
 * Soultalk聊天——问答气泡——反馈面板
 */
class SoulTalkChatMessageFeedbackActivity : AppCompatActivity() {

    /**
     * Holds the last non-empty reply text that fillFeedbackContent put into the input.
     */
    private var feedbackContent: String? = null
    private var sceneId: Long = 0
    private var feedbackInfo: SoulTalkFeedbackMessageInfo? = null
    private var labelIds: String? = null
    /**
     * Starts at 1, but readIntentExtras replaces it with the extra, or 0 when absent; fillLabels
     * shows the second label group only when it is 1 and canTts is true.
     */
    private var type = 1
    private var canTts = false
    private lateinit var binding: MoreStarPanelBinding
    private val loadingDialog = DialogHelper()
    /**
     * Given to the emoji input filter in initListeners, so the counter shows the current length
     * against the 100 limit, e.g. "37/100".
     */
    private val onTextNumChange: (Int) -> Unit = { num: Int ->
        binding.countText.setFormattedCount("%d/100", num, limit = 100)
    }

    /**
     * Keyed by label group (2 for the first list, 1 for the second); a key whose value is null
     * means that group had a label and it was deselected.
     */
    private var selectedLabelViews = SparseArray<TextView>()

    override fun onCreate(bundle: Bundle?) {
        // Local night mode is set before super.onCreate so the delegate applies it while the
        // activity is created.
        val isDarkMode = SoulTalkChatFragment.isDarkMode()
        if (isDarkMode) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        }
        super.onCreate(bundle)
        // On API 26 exactly, orientation is left unspecified; every other version is locked to
        // portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        window.navigationBarColor = ContextCompat.getColor(this, R.color.frm_col_sheet_dialog_bg)
        if (isDarkMode) {
            ActivityHelper.applyNightMode(this)
        } else {
            ActivityHelper.applyDayMode(this)
        }
        //绑定布局
        binding = MoreStarPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //状态栏高度一致
        val rootView = window.decorView as? ViewGroup
        // Removes the padding on the decor view's first child so the panel content starts at the
        // window's top edge.
        rootView?.getChildAt(0)?.setPadding(0,0,0,0)
        //初始化相关数据
        readIntentExtras(intent)
        initListeners()
        bindFeedbackInfo()
        // This replaces the navigation bar color set earlier in onCreate, so the bar ends up
        // black.
        window.navigationBarColor = Color.BLACK
        playEntryAnimation()
    }

    /**
     * 标签点击事件
     * @param tagView 点击的标签视图
     * @param type 标签分组
     * @param event 点击的视图
     */
    private fun onLabelClick(tagView: TextView, type: Int, event: View?) {
        val clickTagView: TextView = tagView
        // Selecting a label clears any other selected label in the same group. For example,
        // tapping A stores {2:A}, tapping B deselects A and stores {2:B}, and tapping B again
        // stores {2:null}.
        val isSelected = !clickTagView.isSelected
        clickTagView.isSelected = isSelected
        if (!isSelected) {
            selectedLabelViews.put(type, null)
        } else {
            selectedLabelViews[type]?.isSelected = false
            setLabelColor(selectedLabelViews[type], false)
            selectedLabelViews.put(type, clickTagView)
        }
        setLabelColor(tagView, isSelected)
        updateSaveButton()
    }

    /**
     * 返回按钮点击事件
     * @param event 点击的视图
     */
    private fun onBackClick(event: View?) {
        finish()
    }

    /**
     * 保存按钮点击事件
     * @param event 点击的视图
     */
    private fun onSaveClick(event: View?) {
        // The statistic is sent on every tap, even when nothing is submitted afterwards.
        NewCustomStatistics.I8O_017.send("characterId", sceneId.toString())
        val info = feedbackInfo ?: return
        // The selected flag is set only by updateSaveButton, so submission requires text, a
        // nonzero star count or a selected label.
        if (!binding.secondButton.isSelected) return
        val selectedLabels = mutableListOf<String>()
        for (i in 0 until selectedLabelViews.size()) {
            val labelView = selectedLabelViews.valueAt(i)
            if (labelView != null) {
                // The tag holds the labelId that createLabelView stored, so the list is made of
                // label ids.
                selectedLabels.add(labelView.tag.toString())
            }
        }
        // Stays visible until FeedbackSuccessListener or FeedbackErrorListener dismisses it.
        loadingDialog.showWaitingDialog(this, "", true)
        val localSeq = info.msgId
        val bussinessNo = info.selectId
        val starNum = binding.starView.currentStar.toLong()
        // For example, the ids 3 and 7 become "3,7", and no selection gives an empty string.
        val labelIds = selectedLabels.joinToString(",")
        // The submitted type is the constant 0 and shadows the field; the type read from the
        // Intent is not sent.
        val type = 0
        val feedbackText = binding.inputField.text.toString()
        val input = SoulTalkFeedbackMessageSubmit.Input.buildInput(localSeq, bussinessNo, starNum, type, labelIds, feedbackText)
        // Both listeners keep a reference to this activity to close the dialog and report the
        // outcome.
        Net.post(CustomApplication.application, input, FeedbackSuccessListener(this), FeedbackErrorListener(this))
    }

    /**
     * 反馈面板外层点击事件
     * @param event 点击的视图
     */
    private fun onCancelClick(event: View?) {
        finish()
    }

    /**
     * 反馈面板分割线点击事件
     * @param event 点击的视图
     */
    private fun onTouchOutsideClick(event: View?) {
        hideKeyboard()
    }

    /**
     * 反馈面板空白区域点击事件
     * @param event 点击的视图
     */
    private fun onBlankAreaClick(event: View?) {
        hideKeyboard()
    }

    /**
     * 创建标签视图
     * @param data 数据
     * @param isSelected 是否默认选中
     * @param index 标签分组
     * @return 标签视图
     */
    private fun createLabelView(data: SoulTalkFeedbackMessageInfo.Label, isSelected: Boolean, index: Int): TextView {
        val root = TextView(this)
        root.text = data.labelName
        // The tag is read back in onSaveClick when the selected label ids are collected.
        root.tag = data.labelId
        root.isSelected = isSelected
        root.gravity = Gravity.CENTER
        val color = if (isSelected) {
            // A preselected label displaces any earlier preselected one in its group, so if
            // several ids in one group match, the last one added stays selected.
            selectedLabelViews[index]?.isSelected = false
            setLabelColor(selectedLabelViews[index], false)
            selectedLabelViews.put(index, root)
            ContextCompat.getColor(this, R.color.frm_col_main_color_rubine)
        } else {
            ContextCompat.getColor(this, R.color.frm_col_sub_font)
        }
        root.setTextColor(color)
        root.textSize = 12f
        // Gives the chip 10dp horizontal and 4dp vertical padding.
        root.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(4f), DensityUtils.dp2px(10f), DensityUtils.dp2px(4f))
        root.setOnClickListener {
            onLabelClick(root, index, it)
        }
        root.setBackgroundResource(R.drawable.soul_talk_more_star_background)
        return root
    }

    /**
     * 更新保存按钮
     */
    private fun updateSaveButton() {
        // A null Editable counts as empty input.
        val input = binding.inputField.text?.isEmpty() ?: true
        val star = binding.starView.currentStar.toLong() == 0L
        // 所有分组都没有选中的标签
        var allValuesNull = true
        for (i in 0 until selectedLabelViews.size()) {
            // The value stays true only if every group's entry is null, meaning each group had a
            // label deselected.
            allValuesNull = allValuesNull and (selectedLabelViews.valueAt(i) == null)
        }
        // The button is inactive only when all three are empty. For example, no text, 0 stars and
        // {2:null} leave it unselected, and adding one star activates it.
        val allSelectedEmpty = (selectedLabelViews.size() == 0 || allValuesNull)
        if (input && star && allSelectedEmpty) {
            binding.secondButton.isSelected = false
            binding.secondButton.alphaText = false
        } else {
            binding.secondButton.isSelected = true
            binding.secondButton.alphaText = true
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the input does not keep the cursor.
        binding.inputField.clearFocus()
        KeyboardUtils.hideKeyboard(this@SoulTalkChatMessageFeedbackActivity, binding.inputField)
    }

    /**
     * 读取intent参数
     * @param intent intent
     */
    private fun readIntentExtras(intent: Intent?) {
        // When "data" is missing, feedbackInfo stays null, and both bindFeedbackInfo and
        // onSaveClick then do nothing.
        intent?.getSerializableExtra("data")?.let {
            feedbackInfo = it as SoulTalkFeedbackMessageInfo
        }
        // The extra keys must match the ones written in createIntent.
        type = intent?.getIntExtra("type", 0) ?: 0
        canTts = intent?.getBooleanExtra("canTTS", false) ?: false
        sceneId = intent?.getLongExtra("sceneId", 0) ?: 0
    }

    /**
     * 初始化所有的监听器
     */
    private fun initListeners() {
        binding.firstButton.setOnClickListener { onBackClick(it) }
        binding.secondButton.setOnClickListener { onSaveClick(it) }
        // Assigning the array replaces any filters already set on the field, leaving only the
        // 100-length emoji filter.
        binding.inputField.filters = arrayOf(SoulTalkEditTextLengthUtil.getEmojiInputFilter(100, onTextNumChange))
        //当编辑框内容改变时做处理
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // 处理编辑框内容变化后的操作
                updateSaveButton()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // 点击外层区域关闭面板
        binding.root.setOnClickListener { onCancelClick(it) }
        binding.bottomDivider.setOnClickListener { onTouchOutsideClick(it) }
        binding.headerDivider.setOnClickListener { onBlankAreaClick(it) }
        // 星级评价点击事件
        binding.starView.starClickListener = {
            updateSaveButton()
        }
    }

    /**
     * 填充回复的内容
     * @param content 回复的内容
     */
    private fun fillFeedbackContent(content: String?) {
        // Null or empty content leaves the input as it is.
        if (content.isNullOrEmpty()) {
            return
        }
        feedbackContent = content
        // setText fires the TextWatcher, so updateSaveButton runs here as well.
        binding.inputField.setText(feedbackContent)
    }

    /**
     * 填充标签
     * @param aTags 第一组标签
     * @param bTags 第二组标签
     * @param labelIds 已选标签id
     */
    private fun fillLabels(aTags: List<SoulTalkFeedbackMessageInfo.Label>?, bTags: List<SoulTalkFeedbackMessageInfo.Label>?, labelIds: String) {
        this.labelIds = labelIds
        // Matching compares each labelId's string form against these pieces, e.g. "3,7" preselects
        // the labels with ids 3 and 7.
        val tagLabelIds = labelIds.split(",")
        aTags?.forEach {
            // The first list always goes into tagFlow under group key 2.
            val view = createLabelView(it, tagLabelIds.contains(it.labelId.toString()), 2)
            binding.tagFlow.addView(view)
        }
        // When the message is not type 1 or cannot use TTS, the second group is hidden and never
        // filled, so only key 2 can appear in selectedLabelViews.
        if (type != 1 || !canTts) {
            binding.contentGroup.visibility = View.GONE
            return
        } else binding.contentGroup.visibility = View.VISIBLE
        bTags?.forEach {
            // The second list goes into styleFlow under group key 1.
            val view = createLabelView(it, tagLabelIds.contains(it.labelId.toString()), 1)
            binding.styleFlow.addView(view)
        }
    }

    /**
     * 绑定反馈数据
     */
    private fun bindFeedbackInfo() {
        // The order matters: labels and text are filled and stars are set before updateSaveButton
        // runs, so the button reflects the prefilled state.
        feedbackInfo?.let { // 绑定页面必要数据，标签数据，回复内容，星级
            //标签展示
            fillLabels(it.passiveLabel, it.positiveLabel, it.labelIds)
            //回复内容
            this.fillFeedbackContent(it.feedbackContent)
            // 星级
            setStarNum(it.stars)
            //刷新保存按钮
            updateSaveButton()
        }
    }

    /**
     * 设置标签颜色
     * @param target 标签视图
     * @param isSelected 是否选中
     */
    private fun setLabelColor(target: TextView?, isSelected: Boolean) {
        target?.setTextColor(
            if (isSelected) {
                ContextCompat.getColor(this, R.color.frm_col_main_color_rubine)
            } else {
                ContextCompat.getColor(this, R.color.frm_col_sub_font)
            }
        )
    }

    /** 设置星星数目 */
    private fun setStarNum(starNum: Long) {
        // The star view takes an Int, so the Long count is narrowed.
        binding.starView.setStarNum(starNum.toInt())
    }

    /**
     * 播放入场动画
     */
    private fun playEntryAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.soul_talk_feed_back_bottom_in)
        binding.searchLayout.startAnimation(animation)
    }

    override fun finish() {
        super.finish()
        // After finishing, the keyboard is hidden and the exit transition is disabled.
        hideKeyboard()
        overridePendingTransition(0, 0)
    }

    fun showToast(strId: Int) {
        // No toast is shown once the activity is finishing.
        if (isFinishing) {
            return
        }
        val str = getString(strId)
        if (str != null) {
            ToastUtil.INSTANCE.showMessage(str)
        }
    }

    /** 
     * 反馈成功监听
     * @param activity 反馈面板Activity
     */
    class FeedbackSuccessListener(private val activity: SoulTalkChatMessageFeedbackActivity) : Net.SuccessListener<SoulTalkFeedbackMessageSubmit>() {
        override fun onResponse(response: SoulTalkFeedbackMessageSubmit) {
            activity.loadingDialog.dismiss()
            activity.showToast(R.string.tips_feedback_success)
            // The caller receives the star count in the "stars" extra with RESULT_OK.
            val intent = Intent().putExtra("stars", activity.binding.starView.currentStar)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /** 
     * 反馈失败监听
     * @param activity 反馈面板Activity
     */
    class FeedbackErrorListener(private val activity: SoulTalkChatMessageFeedbackActivity) : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
            activity.loadingDialog.dismiss()
            // The panel stays open, so the user can tap save again.
            activity.showToast(R.string.tips_feedback_fail)
        }
    }

    companion object {
        /**
         * 创建Intent
         * @param context 上下文对象
         * @param data 反馈信息
         * @param type 消息类型
         * @param canTTS 是否支持TTS
         * @param sceneId 场景ID
         * @return Intent对象
         */
        fun createIntent(context: Context?, data: SoulTalkFeedbackMessageInfo?, type: Int, canTTS: Boolean, sceneId: Long = 0): Intent? {
            // A null context gives a null Intent instead of an exception.
            context ?: return null
            return Intent(context, SoulTalkChatMessageFeedbackActivity::class.java).apply {
                putExtra("data", data)
                putExtra("type", type)
                putExtra("canTTS", canTTS)
                // sceneId defaults to 0, which readIntentExtras also uses when the extra is
                // absent.
                putExtra("sceneId", sceneId)
            }
        }
    }
}
