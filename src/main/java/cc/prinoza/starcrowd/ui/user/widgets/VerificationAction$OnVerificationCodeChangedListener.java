package cc.prinoza.starcrowd.ui.user.widgets;

/**
 * Callbacks from a verification code input.
 */
public interface VerificationAction$OnVerificationCodeChangedListener {
     void onInputCompleted(CharSequence text);

     /**
      * Parameters are in the same order as TextWatcher.onTextChanged.
      */
     void onVerCodeChanged(CharSequence text, int start, int before, int count);
}
