// Stand-in for Room's live-data container under its shrunk name: the database and its live
// queries.
package a.s;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class f {
    public final i b;
    public final Set<l<?>> liveQueries = new CopyOnWriteArraySet<>();

    public f(i database) {
        b = database;
    }
}
