/*
 * Fills a container with tag chips built from network tag lists. Each setter hides the container
 * when the list is null or empty. Otherwise it clears the container and inflates one view per tag.
 * The two width-fitting setters measure each chip, add its width plus a 4dp gap to a running
 * total, and add only chips whose total still fits the container. If the container has not been
 * laid out, its width falls back to the screen width or to 360dp.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import app.ui.binding.LinearTextBinding2
import app.ui.binding.SingleTextBinding
import display.DensityUtils

class TagListView(private val linearLayout: ViewGroup) : VisibilityView(linearLayout) {

    /**
     * maxCount limits how many tags are looked at, not how many are added, because an over-wide
     * tag still uses up a slot.
     */
    fun setSceneTags(tags: List<SoulTalkSceneList.SceneTag>?, maxCount: Int=Int.MAX_VALUE) {
        if (tags == null || tags.isEmpty()) {
            linearLayout.visibility = View.GONE
            return
        }

        linearLayout.visibility = View.VISIBLE
        linearLayout.removeAllViews()

        var containerWidth = linearLayout.width
        if (containerWidth == 0) {
            containerWidth = DensityUtils.screenWidth()
        }

        var totalWidth = 0
        var remainingCount = maxCount
        for (tag in tags) {
            // Post-decrement: with maxCount 2, the third tag sees 0 and the method returns.
            if (remainingCount-- <= 0) {
                return
            }
            val tagView = createSceneTagView(tag.tagName, linearLayout.context, tag.icon)
            // A measure spec of 0 (UNSPECIFIED) gives the chip its natural width.
            tagView.measure(0, 0)
            totalWidth += tagView.measuredWidth + DensityUtils.dpToPx(4f)
            // The total keeps growing even when a chip is skipped, so after the first overflow no
            // later chip fits. For example, with a 300px container and 130px steps, the totals are
            // 130, 260 and 390, so two chips are added. The container stays VISIBLE even if no
            // chip fits.
            if (totalWidth <= containerWidth) {
                linearLayout.addView(tagView)
            }
        }
    }

    fun setTagsFitWidth(tags: List<SoulTalkChatInit.SceneTagsV2>?) {
        if (tags == null || tags.isEmpty()) {
            linearLayout.visibility = View.GONE
            return
        }

        linearLayout.visibility = View.VISIBLE
        linearLayout.removeAllViews()

        var containerWidth = linearLayout.width
        if (containerWidth == 0) {
            // This fallback differs from setSceneTags, which uses the screen width.
            containerWidth = DensityUtils.dpToPx(360f)
        }

        var totalWidth = 0
        for (tag in tags) {
            val tagView = createSceneTagView(tag.tagName, linearLayout.context, tag.icon)
            tagView.measure(0, 0)
            totalWidth += tagView.measuredWidth + DensityUtils.dpToPx(4f)
            if (totalWidth <= containerWidth) {
                linearLayout.addView(tagView)
            }
        }
    }

    /**
     * Adds every tag with no width check, using the single-text layout instead of the scene-tag
     * layout.
     */
    fun setTags(tags: List<SoulTalkChatInit.SceneTagsV2>?) {
        if (tags == null || tags.isEmpty()) {
            linearLayout.visibility = View.GONE
            return
        }

        linearLayout.visibility = View.VISIBLE
        linearLayout.removeAllViews()
        for (tag in tags) {
            val tagView = createTagView(tag.tagName, linearLayout.context, tag.icon)
            linearLayout.addView(tagView)
        }
    }

    private fun createTagView(tagName: String, context: Context, icon: String): View {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(linearLayout.context))
        binding.titleText.text = tagName
        return binding.root
    }

    private fun createSceneTagView(tagName: String, context: Context, icon: String): View {
        val binding = LinearTextBinding2.inflate(LayoutInflater.from(linearLayout.context))
        binding.textView.text = tagName
        return binding.root
    }
}
