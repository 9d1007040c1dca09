/*
 * Base TextWatcher with empty before/on change callbacks; subclasses implement only
 * afterTextChanged.
 */
package cc.prinoza.starcrowd.widget

import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
