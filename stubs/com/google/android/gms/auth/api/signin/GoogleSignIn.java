// Stand-in for Google sign-in (a service, not rebuilt here): the account signed in last is kept
// in the app's own preferences until sign-out
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static Context appContext;

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        String email = store.getString("email", null);
        return email == null ? null : new GoogleSignInAccount(store.getString("name", email), email);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new Exception("Sign-in was cancelled"));
        }
        String email = data.getStringExtra("email");
        String name = data.getStringExtra("name") == null ? email : data.getStringExtra("name");
        // The account is saved through the context kept by getClient, so getClient must run first
        // here, while Google's static call needs no such order.
        store(appContext).edit().putString("name", name).putString("email", email).apply();
        return Tasks.forResult(new GoogleSignInAccount(name, email));
    }
}
