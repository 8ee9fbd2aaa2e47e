package crash.report.db;

/**
 * This is the interface of an internal store for crash dump information.
 */
public interface DumpStore { }
