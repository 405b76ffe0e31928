// Stand-in for the remote database's snapshot (see rt): a node's children and stored value.
package dontopen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class rp {
    private final rr node;

    rp(rr node) {
        this.node = node;
    }

    public Iterable<rp> c() {
        List<rp> list = new ArrayList<rp>();
        for (rr child : node.children.values()) {
            list.add(new rp(child));
        }
        return list;
    }

    /** The stored value as a new object of that class, made with its no-argument constructor. */
    public <T> T a(Class<T> type) {
        try {
            T object = type.newInstance();
            for (Map.Entry<String, Object> entry : node.value.entrySet()) {
                type.getField(entry.getKey()).set(object, entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
