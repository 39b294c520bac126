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
    public static final Scope m = new Scope("email");
    public static final Scope n = new Scope("openid");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(o)), null, false, false, false, null, null, new HashMap<>(), null);
    public static final GoogleSignInOptions l = DEFAULT_GAMES_SIGN_IN;

    /** Scopes, account, ID token / server auth code / refresh token requested, server client id, hosted domain, extensions, log session id. */
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d, e, f;
    public final String g, h;
    public final ArrayList<Object> i;
    public final String j;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        b = scopes;
        c = account;
        d = idTokenRequested;
        e = serverAuthCodeRequested;
        f = forceCodeForRefreshToken;
        g = serverClientId;
        h = hostedDomain;
        i = new ArrayList<>(extensions.values());
        j = logSessionId;
    }

    /** The extensions keyed by their position. */
    public static HashMap<Integer, Object> g(List<Object> extensions) {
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
            scopes = new HashSet<>(options.b);
        }

        public Builder requestEmail() {
            scopes.add(m);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), options.c, options.d, options.e, options.f,
                    options.g, options.h, g(options.i), options.j);
        }
    }
}
