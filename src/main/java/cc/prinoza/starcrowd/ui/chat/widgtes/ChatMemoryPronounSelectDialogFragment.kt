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

    private var onSaveClick: (PronounData?) -> Unit = {}
    private lateinit var binding: DialogButtonsBinding

    private var content: PronounData? = null
    private var selectedPronoun: PronounData? = null

    /**
     * Also resets selectedPronoun to null, so after this call confirming passes null until a new
     * choice is saved.
     */
    private fun clearSelection() {
        try {
            binding.male.isSelected = false
            binding.female.isSelected = false
            binding.non.isSelected = false
            binding.male.setTypeface(null, Typeface.NORMAL)
            binding.female.setTypeface(null, Typeface.NORMAL)
            binding.non.setTypeface(null, Typeface.NORMAL)
            selectedPronoun = null
        } catch (_: Exception) {
        }
    }

    private fun highlightSelected(view: TextView) {
        try {
            view.isSelected = true
            view.setTypeface(null, Typeface.BOLD)
        } catch (_: Exception) {
        }
    }

    private fun updateConfirmButton(enable: Boolean) {
        binding.confirmButton?.isSelected = true
        binding.confirmButton?.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is the screen width less twice dp2px(16f); if that returns 48 on a 1080px
            // screen, the dialog is 984px wide.
            setLayout(DensityUtils.screenWidth() - DensityUtils.dp2px(16f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            decorView.setOnTouchListener(::onDecorTouch)
            // A transparent window background lets only the inflated layout's own background show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Returns false for every action, so touches on the decor view are never consumed here.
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
        CommonStatistics.GRM_034.send("Memorytype", "2")
        arguments?.apply {
            content = getSerializable(ARG_CONTENT) as? PronounData
        }
        updateConfirmButton(true)
        // If content is null or its type matches none of the three, nothing is preselected and
        // selectedPronoun stays null.
        if(content != null){
             if(content?.type == Pronoun.MALE.type){
                // clearSelection must run before saveSelection, since it nulls selectedPronoun.
                clearSelection()
                highlightSelected(binding.male)
                updateConfirmButton(false)
                // The stored value is the button's label text, not the value carried in content.
                saveSelection(Pronoun.MALE.type, binding.male.text.toString() ?: "")
            } else if(content?.type == Pronoun.FEMALE.type){
                clearSelection()
                highlightSelected(binding.female)
                updateConfirmButton(false)
                saveSelection(Pronoun.FEMALE.type, binding.female.text.toString() ?: "")
            }else if(content?.type == Pronoun.NON.type){
                clearSelection()
                highlightSelected(binding.non)
                updateConfirmButton(false)
                saveSelection(Pronoun.NON.type, binding.non.text.toString() ?: "")
            }
        }
        binding.apply {
            cancelButton.setOnClickListener(::onCloseClick)
            confirmButton.setOnClickListener(::confirm)
            male.setOnClickListener{ button ->
                if (button.isSelected) {
                    clearSelection()
                    updateConfirmButton(PronounUtils.isValidPronoun(content))
                } else {
                    clearSelection()
                    highlightSelected(male)
                    saveSelection(Pronoun.MALE.type, binding.male.text.toString() ?: "")
                    updateConfirmButton(content?.type != selectedPronoun?.type)
                }
            }
            female.setOnClickListener{button ->
                if (button.isSelected) {
                    clearSelection()
                    updateConfirmButton(PronounUtils.isValidPronoun(content))
                } else {
                    clearSelection()
                    highlightSelected(female)
                    saveSelection(Pronoun.FEMALE.type, binding.female.text.toString() ?: "")
                    updateConfirmButton(content?.type != selectedPronoun?.type)
                }
            }
            non.setOnClickListener{button ->
                if (button.isSelected) {
                    clearSelection()
                    updateConfirmButton(PronounUtils.isValidPronoun(content))
                } else {
                    clearSelection()
                    highlightSelected(non)
                    saveSelection(Pronoun.NON.type, binding.non.text.toString() ?: "")
                    updateConfirmButton(content?.type != selectedPronoun?.type)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun confirm(view: View) {
        CommonStatistics.GRM_035.send("Memorytype", "2")
        // selectedPronoun may be null here when nothing is selected.
        onSaveClick.invoke(selectedPronoun)
        dialog?.dismiss()
    }

    /**
     * index receives a Pronoun type value, not a position.
     */
    private fun saveSelection(index: Int, value: String) {
        selectedPronoun = PronounData(index, value)
    }

    companion object Factory {
        private const val ARG_CONTENT = "arg_content"

        /**
         * A null content is stored as is and yields no preselection.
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
