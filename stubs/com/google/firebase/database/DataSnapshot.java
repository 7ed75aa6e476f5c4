/*
 * Stand-in for Firebase Realtime Database's DataSnapshot, which is not served here: a copy of one
 * node of the stand-in's tree (see FirebaseDatabase).
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    /**
     * The node's properties filled into a new object of the class, by name.
     */
    public <T> T getValue(Class<T> valueType) {
        return exists() ? FirebaseDatabase.GSON.fromJson(value, valueType) : null;
    }
}
