// Stand-in for Google sign-in's token service (not rebuilt here): the Drive client's credential
// asks it for an access token, and gets a local one for the account
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("No account");
        }
        return "local-token-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
