// Stands in for play-services-auth's GoogleSignInClient (sign-in is not rebuilt): silent sign-in
// finds no account, sign-out completes.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import api.ApiClient;
import tasks.Task;

public final class GoogleSignInClient extends ApiClient {
    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        super(context, options);
    }

    /** Sign-in mode: 4, the plain sign-in Intent. */
    public int signInMode() {
        return 4;
    }

    public Task silentSignIn() {
        Task task = new Task();
        task.complete(false, null);
        return task;
    }

    public Task signOut() {
        Task task = new Task();
        task.complete(true, null);
        return task;
    }
}
