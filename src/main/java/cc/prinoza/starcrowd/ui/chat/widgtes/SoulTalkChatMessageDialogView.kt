/*
 * Builds a profile panel by inflating ProfileDetailBinding into this ConstraintLayout and
 * forwarding taps on its child views to the public lambda properties, which callers assign and
 * which default to doing nothing. Setter methods then fill in the avatar or its initial, the name
 * and creator text, the counters and the visibility of optional sections. The binding is created
 * by initView during construction and recreated by refresh, so setters act only on the current
 * binding, and anything they set is lost on refresh until it is called again. The follow button
 * keeps its own state: a tap while logged in disables it and shows the followed label until
 * resetFollowBtn restores it.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import app.auth.UserSession
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.common.Picture
import cc.prinoza.starcrowd.common.network.common.VipTag
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.FloatCompactFormatter
import cc.prinoza.starcrowd.utils.setSafeClickListener
import com.bumptech.glide.Glide
import app.ui.binding.ProfileDetailBinding
import display.DensityUtils
import preference.PreferenceStore
import vip.ViewUtils

class SoulTalkChatMessageDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Replaced on every initView call, so views taken from an earlier binding belong to a
     * hierarchy that refresh has removed.
     */
    private lateinit var binding: ProfileDetailBinding
    var onFollowClick: () -> Unit = {}
    var onHistoryClick: () -> Unit = {}
    var onBackClick: () -> Unit = {}
    var onShareClick: () -> Unit = {}
    var onEditClick: () -> Unit = {}
    var onRestartClick: () -> Unit = {}
    var onDeleteSpecifiedSession: () -> Unit = {}
    var onCreateUserClick: () -> Unit = {}
    var onCharacterProfileClick: () -> Unit = {}
    var onHeaderViewClick : () -> Unit = {}
    var onBackgroundSetting : () -> Unit = {}
    var onChatVoiceClick : () -> Unit = {}
    var onAvatarSettingClick : () -> Unit = {}
    var onDecorationClick : () -> Unit = {}
    var onNameEditClick : () -> Unit = {}

    /**
     * Holds chatText's layout params as first seen by setChatNameAndCreator, so the two-line case
     * can put them back after the one-line case swaps in LinearLayout params.
     */
    private var layoutParam: ViewGroup.LayoutParams?= null

    init {
        // Inflate base view
        initView()
    }

    /**
     * Builds the follow label, such as "+ Follow", with only the leading "+" sized to 14dp (the
     * span covers index 0 to 1); the rest keeps the view's text size.
     */
    private fun getBanText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("+ "+resources.getString(R.string.follow))
        val prefixSpan = AbsoluteSizeSpan(14, true)
        try {
            builder.setSpan(prefixSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (_: Exception) {
        }
        return builder
    }

    private fun getCreatorText(type: Int, creator: String?, creatorMarker: String?): SpannableStringBuilder {
        // When the type check fails or either string is null or empty, the text is returned with
        // no span.
        if (!ViewUtils.isNamedType(type) || creator.isNullOrEmpty() || creatorMarker.isNullOrEmpty()) return SpannableStringBuilder(creator)
        val builder = SpannableStringBuilder(creator)
        val color = androidx.core.content.ContextCompat.getColor(context, R.color.white)
        val span = ForegroundColorSpan(color)
        // The color starts one character before the marker. For creator "by @Amy" and marker
        // "@Amy", indexOf gives 3 and the span covers index 2 to the end, " @Amy". A marker that
        // is missing (-1) or at index 0 gives a negative start, and no span is set.
        val startIndex = creator.indexOf(creatorMarker) - 1
        if (startIndex in 0..<creator.length) {
            try {
                builder.setSpan(span, startIndex, creator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Exception) {
            }
        }
        return builder
    }

    private fun initView() {
        binding = ProfileDetailBinding.inflate(LayoutInflater.from(context), this@SoulTalkChatMessageDialogView, true)
        binding.levelText.setSafeClickListener {
            onShareClick()
        }
        binding.cityText.setSafeClickListener {
            onEditClick()
        }
        binding.scoreText.setSafeClickListener {
            onRestartClick()
        }
        binding.likeCountText.setSafeClickListener {
            onHistoryClick()
        }
        binding.heightText.setSafeClickListener {
            onBackClick()
        }
        binding.weightText.setSafeClickListener {
            onDeleteSpecifiedSession()
        }
        binding.chatText.setSafeClickListener {
            onCreateUserClick()
        }
        binding.followCountText.setSafeClickListener {
            onCharacterProfileClick()
        }
        binding.ageText.setSafeClickListener {
            onAvatarSettingClick()
        }
        binding.photoOneImage.setSafeClickListener{
            onNameEditClick()
        }
        binding.bannerLayout.setSafeClickListener {
            // After a logged-in follow disables actionText, further taps on bannerLayout are
            // ignored until resetFollowBtn enables it again.
            if (!binding.actionText.isEnabled) return@setSafeClickListener
            // The callback fires before the login check, so a logged-out tap still reaches the
            // caller but leaves the button unchanged.
            onFollowClick()
            if (UserSession.isLoggedIn()) {
                binding.actionText.isEnabled = false
                binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_follow, null),
                    null, null, null
                )
                binding.actionText.text = resources.getString(R.string.followed)
            }
        }
        // Lets the introduction text scroll on its own. The touch listener below stops the parent
        // from taking the gesture while a finger is down or moving, and releases it on ACTION_UP.
        binding.tagTwoText.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.tagTwoText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the TextView's own scrolling still
            // handles it.
            false
        }

        binding.avatarImage.setSafeClickListener {
            onHeaderViewClick()
        }
        binding.tagOneText.setSafeClickListener {
            onHeaderViewClick()
        }
        binding.infoLayout.setSafeClickListener {
            onBackgroundSetting()
        }
        binding.bottomLayout.setSafeClickListener {
            onChatVoiceClick()
        }
        binding.statsLayout.setSafeClickListener {
            onDecorationClick()
        }
        // An audit status that is missing or anything other than 1 shows statsLayout and sends the
        // statistic. Since refresh calls initView again, the statistic is sent on each refresh
        // too.
        val value = PreferenceStore.getLong(CommonPreference.AUDIT_STATUS)
        if (value == null || value != 1L) {
            CommonStatistics.HSE_001.send()
            binding.statsLayout.visibility = View.VISIBLE
        } else  {
            binding.statsLayout.visibility = View.GONE
        }
        binding.actionText.text = getBanText()
    }

    private fun loadTemplateIcon(
        context: Context,
        url: String?,
        size: Int,
        onLoaded: (Drawable) -> Unit
    ) {
        // Null or empty URLs load nothing, and the callback is never called. override(size)
        // requests a square of size by size pixels.
        if (url.isNullOrEmpty()) return
        Glide.with(context)
            .asDrawable()
            .load(url)
            .override(size)
            .into(DrawableCallbackTarget(onLoaded))
    }

    fun refresh(){
        // Drops the old inflated hierarchy before inflating a new one. The lambda properties
        // survive, but texts and visibilities from earlier setter calls must be applied again.
        this.removeAllViews()
        initView()
    }

    fun resetFollowBtn(){
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.actionText.text = getBanText()
        binding.actionText.isEnabled = true
    }

    fun setChatBotDelMessageEditable(editable: Boolean) {
        // Disabled state shows both buttons at half opacity, and both are disabled together.
        val alpha = if (editable) 1f else 0.5f
        binding.weightText.setAlpha(alpha)
        binding.weightText.setEnabled(editable)
        binding.scoreText.setAlpha(alpha)
        binding.scoreText.setEnabled(editable)
    }

    fun setChatBotHeader(name: String?, imageUrl: String, avatarSpecType: Int, avatarTypePictures: ArrayList<Picture>?){
        val isAvatarUrlEmpty = TextUtils.isEmpty(imageUrl)
        // An empty URL hides the image but keeps its space (INVISIBLE), while the letter
        // placeholder is shown in its place.
        binding.avatarImage.visibility = if (isAvatarUrlEmpty) View.INVISIBLE else View.VISIBLE
        binding.tagOneText.visibility = if (isAvatarUrlEmpty) View.VISIBLE else View.GONE
        if (!isAvatarUrlEmpty) {
            binding.avatarImage.bind(imageUrl)
            ViewUtils.loadPictures(binding.avatarImage, avatarSpecType, avatarTypePictures)
        } else {
            // Shows only the first character of the name; an empty name gives substring(0, 0), an
            // empty string.
            binding.tagOneText.setText(name?.substring(0, if ((name.isNotEmpty())) 1 else 0))
            ViewUtils.loadPictures(binding.tagOneText, avatarSpecType, avatarTypePictures)
        }
    }

    fun setChatNameAndCreator(name: String, creator: String, creatorMarker: String?, nameSpecType: Int, nameTypePictures: ArrayList<VipTag>?, nameIconUrl: String?) {
        // The first tag whose spuId is "0". Its presence later selects the single-line layout even
        // for types other than plain.
        val freeVip = nameTypePictures?.firstOrNull { TextUtils.equals(it.spuId, "0") }
        binding.tagThreeText.setText(name)
        // 文字+标签
        binding.chatText.setText(getCreatorText(nameSpecType, creator, creatorMarker))
        // 设置顶部昵称字体颜色
        ViewUtils.applyTextColor(binding.tagThreeText, nameSpecType, R.color.main_text)
        // 设置四角标
        if (!nameIconUrl.isNullOrEmpty()){
            binding.photoTwoImage.bind(nameIconUrl)
            binding.photoTwoImage.visibility = View.VISIBLE
        } else {
            binding.photoTwoImage.visibility = View.GONE
        }

        val footLayout = this@SoulTalkChatMessageDialogView.binding.tagFlowLayout
        ViewUtils.layoutTags(footLayout, nameSpecType, nameTypePictures, context, 27f, 10f, this)
        // Captured only once, so later calls restore the same params rather than the LinearLayout
        // ones set below.
        if (layoutParam == null){
            layoutParam = binding.chatText.layoutParams
        }
        // Runs 10 ms later so that actionLayout has been laid out and its measuredWidth is
        // available when it is read.
        binding.chatText.postDelayed({
            // 0x3FFFFFFF is the largest size a MeasureSpec can carry
            val spec = View.MeasureSpec.makeMeasureSpec(0x3FFFFFFF, View.MeasureSpec.AT_MOST)
            val flowTagWidth = if (binding.tagFlowLayout?.visibility == View.VISIBLE) {
                binding.tagFlowLayout?.measure(spec, spec)
                binding.tagFlowLayout?.measuredWidth
            } else {
                0
            }
            // Width of the tag row plus a 3dp gap, or 0 when the row is hidden or empty. A 120px
            // row at density 2 gives 120 + 6 = 126.
            val tagPadding = flowTagWidth?.takeIf { it > 0 }?.let { it + DensityUtils.dpToPx(3f) } ?: 0

            // When ViewUtils.isPlainType is false and no free tag exists, the creator text keeps
            // its original params, has no width cap and may wrap to two lines.
            if (!ViewUtils.isPlainType(nameSpecType) && freeVip == null) {
                binding.chatText.maxWidth = Integer.MAX_VALUE
                binding.chatText.layoutParams = layoutParam
                binding.chatText.maxLines = 2
                return@postDelayed
            }

            val chatParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val actionLayoutWidth = this@SoulTalkChatMessageDialogView.binding.actionLayout?.measuredWidth ?: 0

            when {
                // With actionLayout 600px wide and tagPadding 126, maxWidth becomes 474, leaving
                // room for the tags.
                flowTagWidth?.let { it > 0 } == true && actionLayoutWidth > 0 -> {
                    binding.chatText.maxWidth = actionLayoutWidth - tagPadding
                }
                // With no visible tags, 45dp is reserved instead, so 600px at density 2 gives 600
                // - 90 = 510. If actionLayout is not measured (width 0), neither branch runs and
                // maxWidth stays unchanged.
                actionLayoutWidth > 0 -> {
                    binding.chatText.maxWidth = actionLayoutWidth - DensityUtils.dpToPx(45f)
                }
            }

            binding.chatText.layoutParams = chatParams
            binding.chatText.maxLines = 1
        },10)
    }

    fun setEditableAndShareable(shareable: Boolean, isPublic: Boolean) {
        // shareable controls cityText, ageText and statsDivider together; isPublic alone controls
        // levelText.
        binding.cityText.visibility = if (shareable) View.VISIBLE else View.GONE
        binding.levelText.visibility = if (isPublic) View.VISIBLE else View.GONE
        binding.ageText.visibility = if (shareable) View.VISIBLE else View.GONE
        binding.statsDivider.visibility = if (shareable) View.VISIBLE else View.GONE
    }

    fun setFollowersAndChats(collections: Long, followers: Long, creatorScope: Int) {
        // creatorScope 1 hides the follow button; every other value shows it.
        binding.actionText.visibility = if (creatorScope == 1) View.GONE else View.VISIBLE
        // collections go to extraText and followers to bottomText, each converted to Float before
        // formatting.
        binding.extraText.text = FloatCompactFormatter.formatCompact(collections.toFloat())
        binding.bottomText.text = FloatCompactFormatter.formatCompact(followers.toFloat())
    }

    fun initBackgroundSetting(sceneCover: Int) {
        // Only the value 1 shows the background setting entry; any other value hides it.
        binding.infoLayout.visibility = if (sceneCover == 1) View.VISIBLE else View.GONE
    }

    fun setChatBotIntroduce(introduce: String) {
        binding.tagTwoText.text = introduce
    }

    fun setVoiceIcon(voiceCover: Int){
        // Only the value 1 shows the voice entry; any other value hides it.
        binding.bottomLayout.visibility = if (voiceCover == 1) View.VISIBLE else View.GONE
    }
}
