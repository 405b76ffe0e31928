// Stand-in for the remote database's reference (see rt): one node of the in-memory tree.
package dontopen;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class rr {
    private static int pushed;
    final Map<String, rr> children = new LinkedHashMap<String, rr>();
    final Map<String, Object> value = new LinkedHashMap<String, Object>();

    /** The child under that key, made if it is missing. */
    public rr a(String key) {
        rr child = children.get(key);
        if (child == null) {
            child = new rr();
            children.put(key, child);
        }
        return child;
    }

    /** A new child under a key that sorts after every key pushed before it. */
    public rr a() {
        return a(String.format("-%08d", pushed++));
    }

    /** Stores the object's public fields here, in place of what the node held. */
    public void a(Object object) {
        children.clear();
        value.clear();
        try {
            for (Field field : object.getClass().getFields()) {
                value.put(field.getName(), field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the listener one snapshot of this node, on the main thread. */
    public void a(final sb listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new rp(rr.this));
            }
        });
    }
}
