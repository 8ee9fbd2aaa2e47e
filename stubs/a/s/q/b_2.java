// Stand-in for Room's DBUtil under its shrunk name: runs a query to a cursor.
package a.s.q;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import a.s.i;
import a.s.k;

public class b_2 {
    public static Cursor a(i database, k query, boolean maybeCopy, CancellationSignal signal) {
        return database.getReadableDatabase().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            for (int index = 0; index < query.arguments.length; index++) {
                sqliteQuery.bindLong(index + 1, query.arguments[index]);
            }
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, null, null, signal);
    }
}
