// Stand-in for the hosted sign-in service's credential type, which can't be had here.
package com.google.firebase.auth;

public class AuthCredential {
}
