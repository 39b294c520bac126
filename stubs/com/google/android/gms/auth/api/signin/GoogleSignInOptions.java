// Stands in for play-services-auth's GoogleSignInOptions (sign-in is not rebuilt): what a sign-in
// asks for, under the member names its callers use.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import api.ClientOptions;

public final class GoogleSignInOptions implements ClientOptions {
    /** The e-mail, ID-token, Play Games lite and Play Games scopes. */
    public static final Scope SCOPE_EMAIL = new Scope("email");
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(SCOPE_GAMES_LITE)), null, false, false, false, null, null, new HashMap<>(), null);

    /** Scopes, account, ID token / server auth code / refresh token requested, server client id, hosted domain, extensions, log session id. */
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken;
    public final String serverClientId, hostedDomain;
    public final ArrayList<Object> extensions;
    public final String logSessionId;

    /**
     * The version argument is dropped and nothing stores it, whereas the library's options keep
     * their version code.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** The extensions keyed by their position. */
    public static HashMap<Integer, Object> extensionsByPosition(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (Object extension : extensions) {
            map.put(map.size(), extension);
        }
        return map;
    }

    public static final class Builder {
        private final GoogleSignInOptions options;
        private final HashSet<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
            scopes = new HashSet<>(options.scopes);
        }

        public Builder requestEmail() {
            scopes.add(SCOPE_EMAIL);
            return this;
        }

        /**
         * Unlike the library's build, this one neither drops the games-lite scope when the full
         * games scope is also present nor adds the openid scope when an ID token is requested.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), options.account, options.idTokenRequested,
                    options.serverAuthCodeRequested, options.forceCodeForRefreshToken, options.serverClientId,
                    options.hostedDomain, extensionsByPosition(options.extensions), options.logSessionId);
        }
    }
}
