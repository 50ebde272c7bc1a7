// Stand-in for Google sign-in's token service (not rebuilt here): its failure
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
