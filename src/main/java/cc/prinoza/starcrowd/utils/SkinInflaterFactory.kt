/*
 * Serves as the layout inflater's view factory: it builds each view through the AppCompat delegate
 * or falls back to LayoutInflater.createView. It then scans the view's XML attributes for resource
 * references and records them in a DataView kept in dataViews. updateAllViews resolves each
 * recorded resource again and sets it back on its view, so colors and drawables follow the current
 * resources without re-inflating. An attach-state listener keeps the list in step with the window,
 * and each DataView is also stored on its view under the R.id.tag_page_name tag.
 */
package cc.prinoza.starcrowd.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication

class SkinInflaterFactory(
    private val appCompatDelegate: AppCompatDelegate?, private val context: Context
) : LayoutInflater.Factory2 {

    private var inflater = LayoutInflater.from(context)
    private val logTag = "Skin"

    /**
     * Holds at most one DataView per view, since DataView equality is by view and every add is
     * guarded by contains().
     */
    private val dataViews = arrayListOf<DataView>()

    private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        // On the first attach after inflation the DataView is already listed, so nothing happens;
        // only a view re-attached after a detach or clearViews is re-added and refreshed at once,
        // catching up on updates it missed.
        override fun onViewAttachedToWindow(v: View) {
            (v.getTag(R.id.tag_page_name) as? DataView)?.let { dataView ->
                if (dataViews.contains(dataView).not()) {
                    dataViews.add(dataView)
                    updateView(dataView)
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // The listener and tag stay on the view, so it rejoins the list on its next attach.
            dataViews.removeIf { it.view == v }
        }

    }

    /**
     * Prefixes for bare tag names; LayoutInflater.createView joins prefix and name into the class
     * name, e.g. "Space" becomes android.widget.Space.
     */
    private val viewPrefixes = mapOf(
        "View" to "android.view.",
        "Space" to "android.widget.",
        "ScrollView" to "android.widget.",
        "HorizontalScrollView" to "android.widget."
    )

    override fun onCreateView(
        parent: View?, name: String, context: Context, attrs: AttributeSet
    ): View? {
        return createSkinnableView(parent, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return createSkinnableView(null, name, context, attrs)
    }

    private fun createSkinnableView(parent: View?, name: String, context: Context, attrs: AttributeSet): View?{
        val view: View? = try {
            // Qualified names (with a dot) and unmapped bare names get a null prefix and are used
            // as the class name as written.
            val prefix: String? = if (name.indexOf('.') == -1) viewPrefixes[name] else null
            appCompatDelegate?.createView(parent, name, context, attrs)
                ?: inflater.createView(name, prefix, attrs)
        } catch (e: Exception) {
            Log.w(logTag, "name $name")
            // QA builds turn any creation failure into a crash naming the tag; other builds return
            // null, which lets LayoutInflater create the view itself, and that view is then not
            // recorded for skinning.
            if (CustomApplication.isQaBuild()) {
                throw IllegalArgumentException("SkinInflaterFactory createView Layout $name is not in viewPrefix")
            } else {
                null
            }
        }
        collectSkinAttrs(context, attrs, view)
        return view
    }

    private fun collectSkinAttrs(
        context: Context, attrs: AttributeSet, view: View?
    ): DataView? {
        var dataView: DataView? = null
        view ?: return null
        (0 until attrs.attributeCount).forEach { index ->
            val attrName = attrs.getAttributeName(index)
            val attrValue = attrs.getAttributeValue(index)
            if (attrValue.contains("@")) {
                try {
                    val resourceId = Integer.parseInt(attrValue.substring(1))
                    if (resourceId == 0) {
                        Log.w(logTag, "id 0 $attrName $attrValue")
                        // A null reference is not skinnable, so only this attribute is skipped
                        // and the scan goes on.
                        return@forEach
                    }
                    val entryName = context.resources.getResourceEntryName(resourceId)
                    val typeName = context.resources.getResourceTypeName(resourceId)
                    // id references such as android:id have no skinnable value, so they are not
                    // recorded.
                    if (typeName != "id") {
                        val attr = Attr(resourceId, entryName, typeName, attrName)
                        if( dataView == null ) {
                            dataView = DataView(view)
                            view.addOnAttachStateChangeListener(attachStateChangeListener)
                        }
                        dataView!!.attrs.add(attr)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if( dataView != null ) {
            // The tag links the view back to its DataView for the attach listener.
            dataView?.view?.setTag(R.id.tag_page_name, dataView)
            if( dataViews.contains(dataView).not() ) {
                dataViews.add(dataView!!)
                Log.w(logTag, "dataView $dataView")
            } else {
                Log.w(logTag, "viewList: has the same view $dataView")
            }
        }
        Log.w("Skin", "viewList: ${dataViews.size} ${dataView == null}")
        // createSkinnableView ignores this return value; what matters is the list entry and the
        // tag.
        return dataView
    }

    /**
     * Only color, drawable and mipmap types are applied; any other type leaves the background as
     * it is.
     */
    private fun applyBackground(view: View?, attr: Attr?, resId: Int) {
        if (attr == null || view == null) return
        if ("color" == attr.typeName) {
            view.setBackgroundColor(view.context.getColor(resId))
        } else if ("drawable" == attr.typeName || "mipmap" == attr.typeName) {
            view.background = view.context.getDrawable(resId)
        }
    }

    private fun applyDrawableEnd(view: TextView?, attr: Attr?, resId: Int) {
        if (attr == null || view == null) return
        when (attr.typeName) {
            "color", "drawable", "mipmap" -> {
                // The resolved drawable goes into the right slot, and the left, top and bottom
                // slots are set to null.
                view.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(view.context, resId),
                    null
                )
            }
        }
    }

    fun updateAllViews() {
        Log.w(logTag, "SkinInflater updateView")
        // One try wraps the whole loop, so an exception on one view, such as getColor on a
        // resource that is not a color, stops the views after it in this pass.
        try {
            dataViews.forEach(this::updateView)
        } catch (e: Exception) {
            // failures while refreshing the skin are ignored
        }
    }

    /**
     * Resolves each recorded resId again against the view's current context. Attribute names other
     * than the six handled here are recorded but never applied again, and a type check guards each
     * TextView or ImageView setter.
     */
    fun updateView(view: DataView) {
        Log.w(logTag, "SkinInflater updateViewItem")
        view.attrs.forEach {
            val resId = it.resId
            when (it.attrName) {
                "textColor" -> {
                    if (view.view is TextView) applyTextColor(view.view as? TextView, it, resId)
                }

                "textColorHint" -> {
                    if (view.view is TextView) applyHintColor(view.view as? TextView, it, resId)
                }

                "background" -> applyBackground(view.view, it, resId)
                "drawableEndCompat" -> {
                    if (view.view is TextView) applyDrawableEnd(view.view as? TextView, it, resId)
                }

                "src" -> {
                    if (view.view is ImageView) applySrc(view.view as? ImageView, it, resId)
                }

                "tint" -> {
                    if (view.view is ImageView) applyTint(view.view as? ImageView, it, resId)
                }
            }
        }
    }

    private fun applyHintColor(view: TextView?, attr: Attr?, resId: Int) {
        if (attr != null && view != null) {
            view.setHintTextColor(view.context.getColor(resId))
        }
    }

    /**
     * Unlike the other setters, this one does not check typeName, so any resource type reaches
     * setImageResource.
     */
    private fun applySrc(view: ImageView?, attr: Attr?, resId: Int) {
        if (attr == null) return
        view?.setImageResource(resId)
    }

    private fun applyTextColor(view: TextView?, attr: Attr?, resId: Int) {
        if (attr != null && view != null) {
            view.setTextColor(view.context.getColor(resId))
        }
    }

    private fun applyTint(view: ImageView?, attr: Attr?, resId: Int) {
        if (attr != null && view != null) {
            view.imageTintList =
                ColorStateList.valueOf(view.context.getColor(resId))
        }
    }

    fun clearViews() {
        // Only the list is emptied; tags and listeners stay on the views.
        dataViews.clear()
    }

    class Attr(
        var resId: Int = -1, val entryName: String? = "", var typeName: String? = "", var attrName: String? = ""
    ) {
        /**
         * Value equality over all four fields, with hashCode built from the same fields so the two
         * stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Attr) return false

            if (resId != other.resId) return false
            if (entryName != other.entryName) return false
            if (typeName != other.typeName) return false
            if (attrName != other.attrName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            result = 31 * result + (entryName?.hashCode() ?: 0)
            result = 31 * result + (typeName?.hashCode() ?: 0)
            result = 31 * result + (attrName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Attr(res=$resId, entryName=$entryName, typeName=$typeName, attrName=$attrName)"
        }
    }

    class DataView(
        var view: View?, val attrs: ArrayList<Attr> = arrayListOf()
    ) {

        /**
         * The wrapped view alone decides equality, so two DataViews for the same view with
         * different attrs count as equal in dataViews.contains.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataView) return false

            if (view != other.view) return false

            return true
        }

        override fun hashCode(): Int {
            return view?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DataView(view=$view, attrs=$attrs)"
        }
    }
}
