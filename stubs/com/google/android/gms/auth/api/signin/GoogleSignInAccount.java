// Stands in for play-services-auth's GoogleSignInAccount (sign-in is not rebuilt): a signed-in
// account, known by its e-mail.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
