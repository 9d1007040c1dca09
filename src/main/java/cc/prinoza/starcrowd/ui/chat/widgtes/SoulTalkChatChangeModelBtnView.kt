/*
 * A chat menu view that inflates its layout into itself and routes taps on five areas to
 * reassignable callbacks. Its setters toggle visibility, enabled state, selection, text and
 * background. Callers assign the listener properties and then drive state through the setters.
 * updateTitle also goes through memoryShow, so changing the title can fire
 * onMemoryViewShowListener.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import app.ui.binding.ScrollMenuBinding

class SoulTalkChatChangeModelBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ScrollMenuBinding
    /**
     * All listener properties default to empty lambdas, so taps before assignment do nothing.
     */
    var onChangeListener: () -> Unit = {}
    var onRemoveListener: () -> Unit = {}
    var onMemoryListener: () -> Unit = {}
    var onMemoryViewShowListener: () -> Unit = {}
    var onHistoryShowListener: () -> Unit = {}
    var onEventListener:()->Unit = {}


    init {
        initView()
    }

    private fun initView() {
        binding = ScrollMenuBinding.inflate(LayoutInflater.from(context), this, true)
        setListener()
    }

    fun changeLanguage() {
        binding.thirdText.text = resources.getString(R.string.menu_description)
        binding.fourthText.text = resources.getString(R.string.menu_change)
        binding.firstText.text = resources.getString(R.string.menu_display_edit_character)
        binding.secondText.text = resources.getString(R.string.menu_display_chat_room)
    }

    /**
     * The callback fires on every call with true, even if thirdLayout is already visible, and it
     * runs before the visibility change.
     */
    fun memoryShow(hasMemory: Boolean) {
        if (hasMemory) {
            onMemoryViewShowListener.invoke()
        }
        binding.thirdLayout.isVisible = hasMemory

    }

    /**
     * Half alpha marks the history area as disabled, and isEnabled false keeps taps from reaching
     * its click listener.
     */
    fun setHistoryEnable(enable: Boolean) {
        binding.secondLayout.alpha = if (enable) 1F else 0.5F
        binding.secondLayout.isEnabled = enable
    }

    /**
     * An empty title shows the plain change label, hides the remove icon and fifthText, and shows
     * the memory area. A title such as "A" is formatted into menu_change_with_des, shows the
     * remove icon and hides the memory area.
     */
    fun updateTitle(title: String) {
        if (title.isEmpty()) {
            binding.firstIcon.setImageResource(R.drawable.small_tree)
            binding.fourthText.text = resources.getString(R.string.menu_change)
            binding.secondIcon.isVisible = false
            binding.fifthText.isVisible = false
            memoryShow(true)
        } else {
            binding.firstIcon.setImageResource(R.drawable.small_tree_selected)
            binding.fourthText.text = resources.getString(R.string.menu_change_with_des, title)
            binding.secondIcon.isVisible = true
            binding.fifthText.isVisible = true
            memoryShow(false)

        }

    }

    fun eventShow(show:Boolean) {
        binding.firstLayout.isVisible = show
    }


    fun setBgColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    private fun setListener() {
        // Each lambda reads its listener property at tap time, so reassigning a listener later
        // still takes effect.
        binding.container.setOnClickListener {
            onChangeListener.invoke()

        }
        binding.secondIcon.setOnClickListener {
            onRemoveListener.invoke()
        }
        binding.thirdLayout.setOnClickListener {
            onMemoryListener.invoke()
        }
        binding.secondLayout.setOnClickListener {
            onHistoryShowListener.invoke()
        }
        binding.firstLayout.setOnClickListener {
            onEventListener.invoke()
        }
    }

    /**
     * Sets only the selected state, independent of the visibility that memoryShow controls.
     */
    fun setHasMemory(select: Boolean) {
        binding.thirdLayout.isSelected = select
    }

    /**
     * When defaultShow is false, a null fragment gives INVISIBLE, because null == true is false.
     * Only a loading fragment collapses the view to GONE.
     */
    fun show(fragment: SoulTalkChatFragment?, defaultShow: Boolean) {
        visibility =
            if(!defaultShow){
                if (fragment?.isLoading() == true) {
                    View.GONE
                } else {
                    View.INVISIBLE
                }
            }else{
                View.VISIBLE
            }

    }

    fun showChangeModel(show: Boolean) {
        binding.container.isVisible = show
    }

    fun showHistory(isHistory: Boolean) {
        binding.secondLayout.isVisible = isHistory
    }
}
