/*
 * Empty DumpStore implementation with no members of its own.
 */
package crash.report.db;

public class NullDumpStore implements DumpStore {
}
