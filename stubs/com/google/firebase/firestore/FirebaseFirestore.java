package com.google.firebase.firestore;

/**
 * Stand-in for Firebase's FirebaseFirestore (Firebase is not served by any registry here): a local
 * document store read from the JSON file named by the system property "firestore.data", shaped
 * { "collection": { "document id": { fields } } }.
 */
public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        // The path is not checked, while Firestore throws on an invalid path.
        return new CollectionReference(collectionPath);
    }
}
