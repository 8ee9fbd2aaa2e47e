/*
 * Gives each owner its own ReportQueue, created once and never replaced.
 */
package crash.queue;

public class QueueHolder {
    public final ReportQueue queue = new ReportQueue();
}
