/*
 * Draws one trial-rights card in the chat list. The item id picks the title and description
 * strings and the card's look, the count picks the action button's state, and a tap on the button
 * goes to the click listener. Ids 2 and 9 show fixed background drawables and hide the scene
 * views. Id 11 shows the scene views and loads its background through a chain of fallbacks read
 * from the view model. Once that background loads, setBottomBackground tints the bottom image and
 * bar from its colour, later, through callbacks.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.bindImage
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.ui.chat.util.getTemporaryScenePath
import cc.prinoza.starcrowd.ui.chat.util.createVerticalGradient
import cc.prinoza.starcrowd.ui.chat.util.getHSBColor
import cc.prinoza.starcrowd.utils.setThrottledClickListener
import cc.prinoza.starcrowd.utils.loadDrawable
import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView
import com.baidu.homework.common.net.RecyclingImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syronix.design.widget.RoundRecyclingImageView
import functions.ItemEventListener
import functions.ThreeArgFunction
import app.auth.UserSession
import vip.ViewUtils
import display.DensityUtils
import java.io.File

/**
 * The view model is read only for the id 11 card. When it is null, that card gets no background
 * loading.
 */
class TryRightsMessageViewHolderSoulTalk(
    itemView: View,
    private var viewModel: ChatViewModel?
) : ContentItemHandler, RecyclerView.ViewHolder(itemView) {

    private val titleView = itemView.findViewById<TextView>(R.id.title)
    val backgroundView =
        itemView.findViewById<ExtendRoundRecyclingImageView>(R.id.background)
    private val descriptionView = itemView.findViewById<TextView>(R.id.description)
    private val actionButton = itemView.findViewById<Button>(R.id.action)
    /**
     * Captured once at construction, before any bind, so counts 1 and 2 can restore the layout's
     * own colours after count 3 has replaced them with a fixed colour.
     */
    private val actionButtonTextColors = actionButton.textColors
    private val iconView = itemView.findViewById<ImageView>(R.id.icon)
    private val overlayView: ImageView = itemView.findViewById(R.id.filter)

    /**
     * The experience image, the bottom image and the bottom bar are made visible only for id 11.
     * Ids 2 and 9 hide them.
     */
    private val experienceImageView: RoundRecyclingImageView =
        itemView.findViewById(R.id.img_experience)
    val bottomImageView: RoundRecyclingImageView =
        itemView.findViewById(R.id.img_bottom)

    val bottomBarView: ImageView = itemView.findViewById(R.id.img_bottom_bar)

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {
        if (item !is ChatItem.TryRightsItem) {
            return
        }
        // Ids other than 2, 9 and 11 also return here, so their row keeps the texts, button state
        // and click handler of its previous bind.
        val (titleRes, descriptionRes) = when (item.id) {
            2L -> Pair(
                R.string.SoulTalk_Horizontal_Chat_Trial_Free_Quota_Title,
                R.string.SoulTalk_Horizontal_Chat_Trial_Free_Quota_Des
            )

            9L -> Pair(
                R.string.SoulTalk_Horizontal_Chat_Trial_Fast_Return_Title,
                R.string.SoulTalk_Horizontal_Chat_Trial_Fast_Return_Des
            )

            11L -> Pair(
                R.string.SoulTalk_Horizontal_Chat_Trial_Scene_Title,
                R.string.SoulTalk_Horizontal_Chat_Trial_Scene_Des
            )

            else -> return
        }
        titleView.text = titleView.context.getString(titleRes)
        descriptionView.text = titleView.context.getString(descriptionRes)

        // Counts 1 and 2 leave the button enabled with different labels, and count 3 disables it
        // with the expired label. Any other count leaves the button as the previous bind set it.
        when (item.count) {
            1 -> {
                actionButton.isEnabled = true
                actionButton.setTextColor(actionButtonTextColors)
                actionButton.text =
                    actionButton.context.getString(R.string.SoulTalk_Horizontal_Chat_Trial_Yet_Unused)
            }

            2 -> {
                actionButton.isEnabled = true
                actionButton.setTextColor(actionButtonTextColors)
                actionButton.text =
                    actionButton.context.getString(R.string.SoulTalk_Horizontal_Chat_Trial_Use_Now)
            }

            3 -> {
                actionButton.isEnabled = false
                actionButton.setTextColor(
                    ContextCompat.getColor(
                        actionButton.context,
                        R.color.FF_FFFFFF_FFFFFF_Alpha60
                    )
                )
                actionButton.text =
                    actionButton.context.getString(R.string.SoulTalk_Horizontal_Chat_Trial_Expired)
            }
        }

        when (item.id) {
            2L -> {
                // Clearing cancels any Glide request still pending on this view, such as a scene
                // load from an earlier id 11 bind, so it cannot land on this card. Setting the
                // image to null then lets the background resource show through.
                Glide.with(backgroundView.context).clear(backgroundView)
                backgroundView.setImageDrawable(null)
                backgroundView.setBackgroundResource(R.drawable.chat_try_free_quota_background)
                // Id 2 hides the icon and id 9 shows it. Both hide the overlay.
                iconView.isVisible = false
                overlayView.isGone = true

                experienceImageView.isGone = true
                bottomImageView.isGone = true
                bottomBarView.isGone = true
            }

            9L -> {
                Glide.with(backgroundView.context).clear(backgroundView)
                backgroundView.setImageDrawable(null)
                backgroundView.setBackgroundResource(R.drawable.chat_try_fast_back_background)
                iconView.isVisible = true

                overlayView.isGone = true
                experienceImageView.isGone = true
                bottomImageView.isGone = true
                bottomBarView.isGone = true
            }

            // Scene card: the overlay and the bottom views become visible before any background is
            // chosen, and the experience image is bound with the same placeholder drawable in both
            // placeholder slots.
            11L -> {
                iconView.isGone = true
                overlayView.isVisible = true

                experienceImageView.isVisible = true
                bottomImageView.isVisible = true
                bottomBarView.isVisible = true
                experienceImageView.bind(
                    item.rights?.experienceImg,
                    R.drawable.chat_try_scene_experience_placeholder_bg,
                    R.drawable.chat_try_scene_experience_placeholder_bg
                )

                // The background source is chosen in this order: the saved scene file when it may
                // be used, then the events image, then the conversation image. If none applies,
                // the background view is left as it was. A missing chat-init value counts as VIP
                // type 0.
                viewModel?.let {
                    val scenePath = getScenePath(it.sceneId)
                    // The stored rights value is compared with the current time in seconds. A
                    // stored 1000 counts as active while the clock reads 999 seconds and as
                    // expired from 1000 on.
                    val hasRights = UserSession.getBackgroundRights() >
                            System.currentTimeMillis() / 1000
                    // The saved scene is only shown with active background rights or a VIP account
                    if (scenePath.isNotBlank() && (hasRights || ViewUtils.isVipType(
                            it.chatInitLiveData.value?.userSelfVipType ?: 0
                        ))
                    ) {
                        // Loads the saved scene straight from its local file path.
                        Glide.with(backgroundView.context)
                            .load(File(scenePath))
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling, and no tint is applied.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Tints the bottom views from the loaded image, then returns
                                    // false so Glide still puts the drawable into backgroundView.
                                    setBottomBackground(resource)
                                    return false
                                }
                            }).into(backgroundView)
                    } else {
                        // Reached only when the saved scene is not used. A null chat-init value
                        // skips both this branch and the conversation branch.
                        val imgUrl = it.chatInitLiveData.value?.eventsBackgroundImg
                        if (imgUrl.isNullOrEmpty().not()) {
                            val temporaryScenePath = getTemporaryScenePath(it.sceneId)
                            // The cast needs backgroundView to sit in an Activity context. The
                            // temporary image is loaded against its temporary scene path first,
                            // and the events image is bound only inside that callback, with the
                            // loaded drawable passed along.
                            loadDrawable(
                                backgroundView.context as Activity,
                                it.chatInitLiveData.value?.temporaryBackgroundImg,
                                temporaryScenePath
                            ) { loadedDrawable ->
                                backgroundView.bindImage(
                                    it.chatInitLiveData.value?.eventsBackgroundImg,
                                    loadedDrawable,
                                    object : RecyclingImageView.BindCallback {
                                        override fun onSuccess(
                                            drawable: Drawable?,
                                            view: RecyclingImageView?
                                        ) {
                                            setBottomBackground(drawable)
                                        }

                                        // A failed bind leaves the bottom views with whatever
                                        // background they had before.
                                        override fun onError(view: RecyclingImageView?) {

                                        }
                                    }
                                )
                            }
                        } else if (TextUtils.isEmpty(
                                it.chatInitLiveData.value?.conversationBackgroundImg
                            ).not()
                        ) {
                            // Last fallback: the conversation image, with the scene placeholder in
                            // both placeholder slots and null as the fourth argument.
                            backgroundView.bind(
                                it.chatInitLiveData.value?.conversationBackgroundImg,
                                R.drawable.chat_try_scene_background_placeholder,
                                R.drawable.chat_try_scene_background_placeholder,
                                null,
                                object : RecyclingImageView.BindCallback {
                                    override fun onSuccess(
                                        drawable: Drawable?,
                                        view: RecyclingImageView?
                                    ) {
                                        setBottomBackground(drawable)
                                    }

                                    override fun onError(view: RecyclingImageView?) {

                                    }

                                }
                            )
                        }
                    }

                }


            }
        }

        // Set on every bind that gets this far, replacing the previous handler. The listener
        // receives the item, the position and 9 as its third argument.
        actionButton.setThrottledClickListener {
            clickListener?.invoke(item, position, 9)
        }

    }

    // Tints the bottom views with the average colour of the loaded background
    private fun setBottomBackground(drawable: Drawable?) {

        // Runs in a callback from getHSBColor, called with the drawable and 40, and uses only the
        // first value of the returned pair as the tint colour.
        getHSBColor(drawable, 40) { averageColor ->
            val frontColor = averageColor.first
            val backgroundDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(frontColor)

                val radius = DensityUtils.dp2px(4f).toFloat()
                // GradientDrawable reads these eight values as x and y radius pairs for the
                // top-left, top-right, bottom-right and bottom-left corners. Only the two bottom
                // corners are rounded, by 4 dp converted to pixels.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    radius, radius,
                    radius, radius,
                )
            }
            bottomImageView.background = backgroundDrawable

            // The bar's background is the gradient built from the same colour, with 0 passed as
            // the second argument.
            val bottomBarImageView = createVerticalGradient(frontColor, 0)
            bottomBarView.background = bottomBarImageView
        }


    }


}
