// Stands in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): anonymous sign-in succeeds locally, no network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new AnonymousUser(UUID.randomUUID().toString());
        }
        FirebaseUser user = currentUser;
        return Tasks.forResult(() -> user);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private static final class AnonymousUser extends FirebaseUser {
        private final String uid;

        AnonymousUser(String uid) {
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }
    }
}
