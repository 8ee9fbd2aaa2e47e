/*
 * Value holder for one crash dump row; the constructor only stores its four arguments, with the
 * time kept as a long.
 */
package crash.report.db;

/**
 * This represents a single crash dump entry.
 */
public class CrashDumpRecord {
    public final String dumpId;
    public final String cause;
    public final String extras;
    public final long time;

    public CrashDumpRecord(String dumpId, String cause, String extras, long time) {
        this.dumpId = dumpId;
        this.cause = cause;
        this.extras = extras;
        this.time = time;
    }
}
