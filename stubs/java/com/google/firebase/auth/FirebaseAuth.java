// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, a sign-in service, not served):
// no Firebase project stands behind it; a custom token signs in the user whose uid the token names.
package com.google.firebase.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();

    private volatile FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    /**
     * The user the last custom token signed in, or null when nobody is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * A custom token is a JWT whose payload (its second part) holds the user's "uid"; the signature
     * is not checked here. A token without a uid signs nobody in.
     */
    public void signInWithCustomToken(String token) {
        String[] parts = token.split("\\.");
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            final String uid = new JSONObject(payload).getString("uid");
            mCurrentUser = new FirebaseUser() {
                @Override
                public String getUid() {
                    return uid;
                }
            };
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException | JSONException e) {
            mCurrentUser = null;
        }
    }

    public void signOut() {
        mCurrentUser = null;
    }
}
