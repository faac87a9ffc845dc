// Stand-in for the hosted sign-in service's sign-in result, which can't be had here.
package com.google.firebase.auth;

public interface AuthResult {
}
