// Stand-in for the remote database's value listener (see rt).
package dontopen;

public interface sb {
    void onCancelled(rq databaseError);

    void onDataChange(rp dataSnapshot);
}
