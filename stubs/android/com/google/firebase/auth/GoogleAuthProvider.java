// Stand-in for the hosted sign-in service's Google credential factory, which can't be had here.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
