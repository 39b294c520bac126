// Stands in for play-services-games' Games.GamesOptions (Play Games is not rebuilt): the signed-in
// account a games client works for.
package config;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.ClientOptions;

public final class GamesConfig implements ClientOptions {
    public final GoogleSignInAccount account;

    private GamesConfig(GoogleSignInAccount account) {
        this.account = account;
    }

    public static GamesConfig forAccount(GoogleSignInAccount account) {
        return new GamesConfig(account);
    }
}
