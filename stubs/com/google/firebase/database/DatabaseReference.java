/*
 * Stand-in for Firebase Realtime Database's DatabaseReference, which is not served here: a path in
 * the stand-in's in-memory tree (see FirebaseDatabase).
 */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * A new child under a new unique key; nothing is stored until setValue.
     */
    public DatabaseReference push() {
        return child(database.nextKey());
    }

    /**
     * The last part of the path, or null at the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        database.set(path, value);
    }

    /**
     * Calls onDataChange at once with the node's data, then after each change under it.
     */
    public void addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
    }
}
