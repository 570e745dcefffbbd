package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for Firebase's QueryDocumentSnapshot (Firebase is not served by any registry here): one
 * document's id and fields; nested objects are HashMaps and arrays ArrayLists.
 */
public final class QueryDocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
