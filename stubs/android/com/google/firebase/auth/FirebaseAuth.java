// Stand-in for the hosted sign-in service's auth client, which can't be had here.
// Sign-in is not available: every sign-in fails and there is never a signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception("sign-in is not available"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
