// Stand-in for Firebase instance id (not served): there is no Firebase here, so no push token is
// ever made and getToken() returns null, as the real one does before a token exists.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
