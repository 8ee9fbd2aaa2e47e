/*
 * Queries the content resolver for crash dump rows and turns each row into a CrashDumpRecord. All
 * rows are collected into one list, which is handed to the callback when reading is done. Each
 * call runs its query and invokes the callback on the calling thread, with no caching between
 * calls.
 */
package crash.report.db;

import a.b.k.o;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the crash dump entries from the content resolver, oldest first.
 */
public class CrashDumpProvider implements DumpLoader {
    public final DumpStore source;
    public final Context context;

    public CrashDumpProvider(DumpStore source, Context context) {
        this.source = source;
        this.context = context;
    }

    public void loadDumps(DumpCallback callback) {
        Cursor cursor = context.getContentResolver().query(o.d(context), null, null, null, "crashdumptime ASC");
        ArrayList<CrashDumpRecord> entries = new ArrayList<>();
        // A null cursor is not treated as an error: the loop is skipped and the callback still
        // receives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id_index = cursor.getColumnIndex("crashdumpid");
                int cause_index = cursor.getColumnIndex("crashdumpcause");
                int extras_index = cursor.getColumnIndex("crashdumpextras");
                int time_index = cursor.getColumnIndex("crashdumptime");

                // Id, cause and extras are read as strings and the time column as a long, in the
                // order the constructor expects.
                CrashDumpRecord entry = new CrashDumpRecord(
                        cursor.getString(id_index),
                        cursor.getString(cause_index),
                        cursor.getString(extras_index),
                        cursor.getLong(time_index));

                entries.add(entry);
            }

            // The cursor is closed before the callback runs, so the callback works only with the
            // values already copied into records.
            cursor.close();
        }

        callback.onDumpsLoaded(entries);
    }
}
