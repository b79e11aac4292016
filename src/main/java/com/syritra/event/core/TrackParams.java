package com.syritra.event.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Key/value parameters carried along with tracking events. */
public class TrackParams implements Serializable, Iterable<Map.Entry<String, String>> {
    private final HashMap<String, String> map = new HashMap<>();

    public void set(String key, Object value) {
        map.put(key, value == null ? null : value.toString());
    }

    public String get(String key) {
        return map.get(key);
    }

    public String get(String key, String defValue) {
        String value = map.get(key);
        return value == null ? defValue : value;
    }

    public void putIfNull(String key, Object value) {
        if (map.get(key) == null) {
            set(key, value);
        }
    }

    public TrackParams merge(TrackParams other) {
        if (other != null) {
            map.putAll(other.map);
        }
        return this;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        return map.entrySet().iterator();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
