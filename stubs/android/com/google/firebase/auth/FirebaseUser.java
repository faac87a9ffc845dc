// Stand-in for the hosted sign-in service's user type, which can't be had here.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
