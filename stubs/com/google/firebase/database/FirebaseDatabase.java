/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here. It is the server too: one JSON tree in memory per process, which starts from the
 * file that the system property firebase.database.file names, or empty. Listeners are called at
 * once on the calling thread.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    static final Gson GSON = new Gson();

    private JsonElement root;
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private long lastPushTime;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load(System.getProperty("firebase.database.file")));
        }
        return instance;
    }

    private static JsonElement load(String file) {
        if (file == null) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * A key made of the time, so that a later key sorts after an earlier one.
     */
    synchronized String nextKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format(Locale.ROOT, "-%013d", lastPushTime);
    }

    /**
     * A copy of the node at path, or null when there is none.
     */
    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String name : segments(path)) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(name);
        }
        return node == null ? null : node.deepCopy();
    }

    /**
     * Puts the value's properties in place of the node at path, then calls the listeners of that
     * node and of the nodes above it.
     */
    void set(String path, Object value) {
        JsonElement tree = value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value);
        synchronized (this) {
            String[] names = segments(path);
            if (names.length == 0) {
                root = tree;
            } else {
                if (!root.isJsonObject()) {
                    root = new JsonObject();
                }
                JsonObject node = root.getAsJsonObject();
                for (int i = 0; i < names.length - 1; i++) {
                    JsonElement next = node.get(names[i]);
                    if (next == null || !next.isJsonObject()) {
                        next = new JsonObject();
                        node.add(names[i], next);
                    }
                    node = next.getAsJsonObject();
                }
                if (tree.isJsonNull()) {
                    node.remove(names[names.length - 1]);
                } else {
                    node.add(names[names.length - 1], tree);
                }
            }
        }
        for (String p = path; ; p = p.substring(0, Math.max(p.lastIndexOf('/'), 0))) {
            callListeners(p);
            if (p.isEmpty()) {
                break;
            }
        }
    }

    void addListener(String path, ValueEventListener listener) {
        synchronized (this) {
            listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        }
        listener.onDataChange(new DataSnapshot(get(path)));
    }

    private void callListeners(String path) {
        List<ValueEventListener> list;
        synchronized (this) {
            list = new ArrayList<>(listeners.getOrDefault(path, Collections.emptyList()));
        }
        for (ValueEventListener listener : list) {
            listener.onDataChange(new DataSnapshot(get(path)));
        }
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
