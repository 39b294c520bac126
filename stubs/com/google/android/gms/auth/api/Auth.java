// Stands in for play-services-auth's Auth (sign-in is not rebuilt): reads the answer of the
// interactive sign-in back from its result Intent. The Intent carries the outcome as the Status
// extra "googleSignInStatus" and, on success, the account's e-mail as the String extra
// "googleSignInAccount".
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    private Auth() {
    }

    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        /** The result the Intent carries, or null when it carries none. */
        public GoogleSignInResult getSignInResultFromIntent(Intent intent) {
            Status status = intent.getParcelableExtra("googleSignInStatus");
            if (status == null) {
                return null;
            }
            String email = intent.getStringExtra("googleSignInAccount");
            return new GoogleSignInResult(email == null ? null : new GoogleSignInAccount(email), status);
        }
    }
}
