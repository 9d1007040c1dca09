/*
 * Collects dialog settings through chainable setters that each return the same builder, and the
 * fields are public, so they can also be assigned directly. show passes the whole builder to a new
 * DialogHelper. Nothing is checked when set: null texts and actions stay null, and the defaults
 * are cancelable by back and by outside touch, type 0, no alternative background, not light,
 * buttons not reversed. Each show call creates a separate DialogHelper from the field values at
 * that moment.
 */
package ui.dialog

import android.content.Context
import dialog.DialogHelper as DialogRequest

/**
 * Settings of a two-button confirm dialog; show(context) hands them to a new DialogHelper. Button
 * actions receive the dialog request, so they can dismiss it.
 */
class CommonDialogBuilder {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var closeText: String? = null
    var positiveAction: ((DialogRequest) -> Unit)? = null
    var negativeAction: ((DialogRequest) -> Unit)? = null
    var isCancelable: Boolean = true
    var isCanceledOnTouchOutside: Boolean = true
    /**
     * There is no chainable setter for this one, so it is set by assigning the property; 0 is its
     * default.
     */
    var backgroundRes: Int = 0
    var useAltBackground: Boolean = false
    var isLight: Boolean = false
    var type: Int = 0
    var buttonsReversed: Boolean = false

    fun setTitle(title: String?) = apply { this.title = title }

    fun setMessage(message: String?) = apply { this.message = message }

    fun setPositiveText(text: String?) = apply { positiveText = text }

    fun setNegativeText(text: String?) = apply { negativeText = text }

    fun setCloseText(text: String?) = apply { closeText = text }

    fun setOnPositiveClick(action: (DialogRequest) -> Unit) = apply { positiveAction = action }

    fun setOnNegativeClick(action: (DialogRequest) -> Unit) = apply { negativeAction = action }

    fun setCancelable(cancelable: Boolean) = apply { isCancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { isCanceledOnTouchOutside = cancel }

    fun setUseAltBackground(use: Boolean) = apply { useAltBackground = use }

    fun setLight(light: Boolean) = apply { isLight = light }

    fun setType(type: Int) = apply { this.type = type }

    fun setButtonsReversed(reversed: Boolean) = apply { buttonsReversed = reversed }

    /** Shows the dialog; the context must be an Activity. */
    fun show(context: Context): DialogHelper {
        val helper = DialogHelper(context)
        helper.show(this)
        return helper
    }
}
