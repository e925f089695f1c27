// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid, not on the class path).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
