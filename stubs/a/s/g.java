// Stand-in for Room's InvalidationTracker under its shrunk name: knows the database's tables and
// re-runs their live queries.
package a.s;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class g {
    /** Table ids by lower-case name. */
    public final Map<String, Integer> a = new HashMap<>();
    public final f i;

    public g(i database, String... tableNames) {
        for (int id = 0; id < tableNames.length; id++) {
            a.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        i = new f(database);
    }

    /** The tables behind the given names; there are no views, so each name is its own table. */
    public String[] b(String[] names) {
        return names;
    }

    /** Re-runs the live queries after a write transaction; all of them read its only table. */
    public void refresh() {
        for (l<?> query : i.liveQueries) {
            query.refresh();
        }
    }
}
