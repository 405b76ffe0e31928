// Stand-in for the remote database's error (see rt); the in-memory tree raises none.
package dontopen;

public class rq {
}
