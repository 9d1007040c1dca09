package cc.prinoza.starcrowd.ui.user.widgets;

/**
 * No-op implementation, so a subclass overrides only the callback it needs.
 */
public class VerificationAction$SimpleVerificationCodeChangedListener implements VerificationAction$OnVerificationCodeChangedListener {
    @Override
    public void onInputCompleted(CharSequence text) {

    }

    @Override
    public void onVerCodeChanged(CharSequence text, int start, int before, int count) {

    }
}
