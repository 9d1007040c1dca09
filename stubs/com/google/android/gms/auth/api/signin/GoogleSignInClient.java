// Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent opens the stand-in account
// chooser; silent sign-in answers with the account kept from the last sign-in, or SIGN_IN_REQUIRED;
// sign-out forgets it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    /**
     * Opens an activity that signs in at once with no screen, where the public SDK shows an
     * account chooser.
     */
    public Intent getSignInIntent() {
        return new Intent(context, GoogleSignInStandInActivity.class)
                .putExtra(GoogleSignInStandInActivity.EXTRA_CLIENT_ID, options.getServerClientId());
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignInStandInActivity.signedInAccount(context, options.getServerClientId());
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> signOut() {
        GoogleSignInStandInActivity.forget(context);
        return Tasks.forResult(null);
    }
}
