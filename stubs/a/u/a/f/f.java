// Stand-in for the framework-backed SupportSQLiteStatement under its shrunk name.
package a.u.a.f;

import android.database.sqlite.SQLiteStatement;

public class f {
    public final SQLiteStatement b;
    public final SQLiteStatement c;

    public f(SQLiteStatement statement) {
        b = statement;
        c = statement;
    }

    /** executeUpdateDelete */
    public int a() {
        return c.executeUpdateDelete();
    }
}
