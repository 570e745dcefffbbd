package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's CollectionReference (Firebase is not served by any registry here): get()
 * reads the collection from the JSON file named by the system property "firestore.data" on a
 * background thread, afresh on each call, and completes the task on the main thread. No property,
 * or a missing or unreadable file, fails the task; a missing collection gives an empty snapshot.
 */
public final class CollectionReference {

    private static final String DATA_PROPERTY = "firestore.data";

    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public Task<QuerySnapshot> get() {
        final QueryTask task = new QueryTask();
        new Thread(new Runnable() {
            @Override
            public void run() {
                task.finish(readSnapshot());
            }
        }, "firestore-get-" + name).start();
        return task;
    }

    /** Returns the collection's documents, or null when the file cannot be read. */
    private QuerySnapshot readSnapshot() {
        // The file is reread on every call, with no cache or offline copy as Firestore keeps.
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            JSONObject root = new JSONObject(text);
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            if (root.has(name)) {
                JSONObject collection = root.getJSONObject(name);
                Iterator<String> ids = collection.keys();
                while (ids.hasNext()) {
                    String id = ids.next();
                    // Documents keep the order that keys() gives, not the document-id order that
                    // Firestore uses.
                    documents.add(new QueryDocumentSnapshot(id, toMap(collection.getJSONObject(id))));
                }
            }
            return new QuerySnapshot(documents);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static ArrayList<Object> toList(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.get(i)));
        }
        return list;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        // Numbers stay as the parser gives them, possibly Integer, while Firestore gives whole
        // numbers as Long.
        return value;
    }

    /** The task get() returns; its listeners are always called on the main thread. */
    private static final class QueryTask extends Task<QuerySnapshot> {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<QuerySnapshot>> listeners = new ArrayList<>();
        private boolean complete;
        private QuerySnapshot result;

        @Override
        public Task<QuerySnapshot> addOnCompleteListener(final OnCompleteListener<QuerySnapshot> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(QueryTask.this);
                }
            });
            return this;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && result != null;
        }

        @Override
        public synchronized QuerySnapshot getResult() {
            return result;
        }

        /** Completes the task on the main thread with the snapshot, or as failed when it is null. */
        void finish(final QuerySnapshot snapshot) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<OnCompleteListener<QuerySnapshot>> waiting;
                    synchronized (QueryTask.this) {
                        result = snapshot;
                        complete = true;
                        waiting = new ArrayList<>(listeners);
                        listeners.clear();
                    }
                    for (OnCompleteListener<QuerySnapshot> listener : waiting) {
                        listener.onComplete(QueryTask.this);
                    }
                }
            });
        }
    }
}
