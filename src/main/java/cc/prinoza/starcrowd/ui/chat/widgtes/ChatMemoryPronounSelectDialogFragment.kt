package cc.prinoza.starcrowd.ui.chat.widgtes

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.DialogButtonsBinding
import cc.prinoza.starcrowd.common.dialog.BaseDialogFragment
import cc.prinoza.starcrowd.statistics.CommonStatistics
import display.DensityUtils

/**
 * Dialog for choosing the pronoun of a chat memory.
 */
class ChatMemoryPronounSelectDialogFragment : BaseDialogFragment() {

    /**
     * Callback set through setOnSaveListener; confirm passes it the current selectedPronoun, which
     * is null once every label has been deselected. The empty default lets confirm run without a
     * listener.
     */
    private var onSaveClick: (PronounData?) -> Unit = {}
    /**
     * Assigned in onCreateView; reading it earlier throws, so the helpers below are only reached
     * from onViewCreated onward.
     */
    private lateinit var binding: DialogButtonsBinding

    /**
     * Pronoun passed in through newInstance and read from arguments in onViewCreated; it decides
     * which label starts highlighted and is compared with each new choice.
     */
    private var content: PronounData? = null
    /**
     * The choice confirm hands to the listener; saveSelection sets it and clearSelection resets it
     * to null.
     */
    private var selectedPronoun: PronounData? = null

    /**
     * Resets all three labels to unselected and normal weight and drops the stored choice; each
     * click handler calls it first, so at most one label is highlighted at a time.
     */
    private fun clearSelection() {
        try {
            binding.thirdLabel.isSelected = false
            binding.firstLabel.isSelected = false
            binding.secondLabel.isSelected = false
            binding.thirdLabel.setTypeface(null, Typeface.NORMAL)
            binding.firstLabel.setTypeface(null, Typeface.NORMAL)
            binding.secondLabel.setTypeface(null, Typeface.NORMAL)
            selectedPronoun = null
        } catch (_: Exception) {
        }
    }

    /**
     * Marks one label selected and bold but leaves selectedPronoun alone, so callers pair it with
     * saveSelection.
     */
    private fun highlightSelected(view: TextView) {
        try {
            view.isSelected = true
            view.setTypeface(null, Typeface.BOLD)
        } catch (_: Exception) {
        }
    }

    private fun updateConfirmButton(enable: Boolean) {
        binding.secondButton?.isSelected = true
        binding.secondButton?.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is the screen width less 16 dp on each side, e.g. a 1080 px screen at density
            // 3 gives 1080 - 96 = 984 px; height wraps the content. This runs in onStart because
            // the window exists by then.
            setLayout(DensityUtils.screenWidth() - DensityUtils.dp2px(16f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            decorView.setOnTouchListener(::onDecorTouch)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Returns false for ACTION_DOWN and for every other action, so the touch is never consumed
     * here and the decor view handles it as usual.
     */
    private fun onDecorTouch(view: View?, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                false
            }

            else -> false
        }
    }

    fun setOnSaveListener(listener: (PronounData?) -> Unit) {
        this.onSaveClick = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Statistics event sent each time the view is created, with the same "Memorytype" value
        // that confirm sends.
        CommonStatistics.GRM_034.send("Memorytype", "2")
        arguments?.apply {
            // A missing argument, or one that is not PronounData, leaves content null, and then no
            // label starts selected.
            content = getSerializable(ARG_CONTENT) as? PronounData
        }
        updateConfirmButton(true)
        // Maps the incoming type to its label: MALE to thirdLabel, FEMALE to firstLabel, NON to
        // secondLabel. A type that matches none leaves every label clear. The stored text comes
        // from the label, not from content.
        if(content != null){
             if(content?.type == Pronoun.MALE.type){
                clearSelection()
                highlightSelected(binding.thirdLabel)
                updateConfirmButton(false)
                saveSelection(Pronoun.MALE.type, binding.thirdLabel.text.toString() ?: "")
            } else if(content?.type == Pronoun.FEMALE.type){
                clearSelection()
                highlightSelected(binding.firstLabel)
                updateConfirmButton(false)
                saveSelection(Pronoun.FEMALE.type, binding.firstLabel.text.toString() ?: "")
            }else if(content?.type == Pronoun.NON.type){
                clearSelection()
                highlightSelected(binding.secondLabel)
                updateConfirmButton(false)
                saveSelection(Pronoun.NON.type, binding.secondLabel.text.toString() ?: "")
            }
        }
        binding.apply {
            firstButton.setOnClickListener(::onCloseClick)
            secondButton.setOnClickListener(::confirm)
            // Tapping the highlighted label deselects it and leaves selectedPronoun null; tapping
            // another label moves the highlight and records that label's type and text. The two
            // handlers below follow the same pattern.
            thirdLabel.setOnClickListener{ button ->
                if (button.isSelected) {
                    clearSelection()
                    updateConfirmButton(PronounUtils.isValidPronoun(content))
                } else {
                    clearSelection()
                    highlightSelected(thirdLabel)
                    saveSelection(Pronoun.MALE.type, binding.thirdLabel.text.toString() ?: "")
                    // Passes true only when the new type differs from content's. For example, if
                    // content is MALE and thirdLabel is tapped again after being deselected, this
                    // passes false.
                    updateConfirmButton(content?.type != selectedPronoun?.type)
                }
            }
            firstLabel.setOnClickListener{button ->
                if (button.isSelected) {
                    clearSelection()
                    updateConfirmButton(PronounUtils.isValidPronoun(content))
                } else {
                    clearSelection()
                    highlightSelected(firstLabel)
                    saveSelection(Pronoun.FEMALE.type, binding.firstLabel.text.toString() ?: "")
                    updateConfirmButton(content?.type != selectedPronoun?.type)
                }
            }
            secondLabel.setOnClickListener{button ->
                if (button.isSelected) {
                    clearSelection()
                    updateConfirmButton(PronounUtils.isValidPronoun(content))
                } else {
                    clearSelection()
                    highlightSelected(secondLabel)
                    saveSelection(Pronoun.NON.type, binding.secondLabel.text.toString() ?: "")
                    updateConfirmButton(content?.type != selectedPronoun?.type)
                }
            }
        }
    }

    /**
     * Closes without calling the listener, so the stored selection is discarded.
     */
    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * Sends the statistics event, hands the selection (possibly null) to the listener, then
     * dismisses.
     */
    private fun confirm(view: View) {
        CommonStatistics.GRM_035.send("Memorytype", "2")
        onSaveClick.invoke(selectedPronoun)
        dialog?.dismiss()
    }

    private fun saveSelection(index: Int, value: String) {
        selectedPronoun = PronounData(index, value)
    }

    companion object Factory {
        private const val ARG_CONTENT = "arg_content"

        /**
         * content is stored as a Serializable argument so it is restored with the fragment; null
         * is allowed and means no label starts selected.
         */
        fun newInstance(content: PronounData?): ChatMemoryPronounSelectDialogFragment {
            val fragment = ChatMemoryPronounSelectDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_CONTENT, content)
            fragment.arguments = args

            return fragment
        }
    }
}
