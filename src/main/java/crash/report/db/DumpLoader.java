/*
 * Contract for loading crash dump records and delivering them through a callback.
 */
package crash.report.db;

import java.util.List;

public interface DumpLoader {

    void loadDumps(DumpCallback callback);

    interface DumpCallback {
        void onDumpsLoaded(List<CrashDumpRecord> records);
    }
}
