// Stands in for com.google.firebase.firestore.DocumentReference (Firebase Firestore, not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore.documents) {
            Map<String, Object> stored = firestore.documents.get(path);
            data = stored != null ? new HashMap<>(stored) : null;
        }
        return Tasks.forResult(new DocumentSnapshot(getId(), data));
    }

    public Task<Void> set(Object data) {
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(gson.toJson(data), new TypeToken<Map<String, Object>>() { }.getType());
        synchronized (firestore.documents) {
            firestore.documents.put(path, map);
        }
        return Tasks.forResult(null);
    }
}
