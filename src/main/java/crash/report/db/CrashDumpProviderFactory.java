package crash.report.db;

import android.content.Context;

/**
 * Creates the loader used to retrieve the crash dump entries.
 */
public class CrashDumpProviderFactory {
    /**
     * Returns a new provider on every call and caches nothing.
     */
    public static synchronized DumpLoader create(Context context, DumpStore store) {
        return new CrashDumpProvider(store, context);
    }
}
