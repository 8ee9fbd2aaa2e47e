// Stand-in for Room's RoomDatabase under its shrunk name: an SQLiteOpenHelper with the
// main-thread check, transactions, and a tracker that re-runs live queries after a write.
package a.s;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class i extends SQLiteOpenHelper {
    public final g e;

    public i(Context context, String name, int version, String... tableNames) {
        super(context, name, null, version);
        e = new g(this, tableNames);
    }

    /** assertNotMainThread */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** beginTransaction */
    public void c() {
        getWritableDatabase().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void h() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /** endTransaction: the end of the outermost one re-runs the live queries. */
    public void e() {
        SQLiteDatabase database = getWritableDatabase();
        database.endTransaction();
        if (!database.inTransaction()) {
            e.refresh();
        }
    }
}
