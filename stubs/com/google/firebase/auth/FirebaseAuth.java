/*
 * Stand-in for Firebase Auth (firebase-auth, not served here): the app only declares a field of
 * this type.
 */
package com.google.firebase.auth;

public abstract class FirebaseAuth {
}
