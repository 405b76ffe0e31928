// Stand-in for the remote database, under the obfuscated names that SplashActivity calls: a
// small in-memory tree, empty at start, holding what was stored through it. a() is the
// database, b() its root reference.
package dontopen;

public class rt {
    private static final rt database = new rt();
    private final rr root = new rr();

    public static rt a() {
        return database;
    }

    public rr b() {
        return root;
    }
}
