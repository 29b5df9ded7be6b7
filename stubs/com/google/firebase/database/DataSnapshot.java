// Stand-in for Firebase Realtime Database's DataSnapshot: the key and value read at a path. A
// value is a String, Long, Double, Boolean, List, Map (an object node) or null.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last segment of the path, null at the root. */
    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** One snapshot per child of an object node; none for any other value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }
}
