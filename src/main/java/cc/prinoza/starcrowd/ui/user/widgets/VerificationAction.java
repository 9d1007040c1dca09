/*
 * Holds the two-method callback interface of a verification code input, plus an implementation
 * whose methods do nothing.
 */
package cc.prinoza.starcrowd.ui.user.widgets;

/**
 * Listener types of the verification code input.
 */
public class VerificationAction {

    public interface OnVerificationCodeChangedListener {
         void onInputCompleted(CharSequence text);

         void onVerCodeChanged(CharSequence text, int start, int before, int count);
    }

    /**
     * Extending this instead of the interface lets a caller override only one callback, while the
     * other stays a no-op.
     */
    public static class SimpleVerificationCodeChangedListener implements OnVerificationCodeChangedListener {
        @Override
        public void onInputCompleted(CharSequence text) {

        }

        @Override
        public void onVerCodeChanged(CharSequence text, int start, int before, int count) {

        }
    }
}
