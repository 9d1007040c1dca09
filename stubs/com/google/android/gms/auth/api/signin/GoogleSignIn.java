// Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth can't finish a sign-in
// without Play services). The account comes from GoogleSignInStandInActivity, which the sign-in
// intent opens; the account classes themselves are the real ones from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Status code of a sign-in the user left without choosing an account. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : GoogleSignInStandInActivity.readAccount(data);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(account);
    }
}
