/*
 * Every Report shares one static concurrent map from handle to attached name. A Report gives a
 * token only after complete(), and it reads the map at that moment, so a name attached before or
 * after completion both count.
 */
package crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crash reports being written, each known by its handle, and the names attached to them.
 */
public final class Reports {
    static final Map<String, String> attachedNames = new ConcurrentHashMap<>();

    /**
     * Attaches a name to the report with this handle.
     */
    public static void attach(String handle, String name) {
        // Attaching again to the same handle replaces the earlier name.
        attachedNames.put(handle, name);
    }

    public static class Report {
        public final String handle;
        public boolean completed;

        public Report(String handle) {
            this.handle = handle;
        }

        public void complete() {
            completed = true;
        }

        /**
         * The token a completed report is uploaded under: its handle and the name attached to it.
         */
        public String getToken() {
            // Before complete() this always throws. For example, handle "handle-1" with "crash"
            // attached gives "handle-1/crash". With no name attached, the map returns null, which
            // the concatenation renders as "handle-1/null".
            if (!completed) {
                throw new IllegalStateException("Report " + handle + " is not complete");
            }
            return handle + "/" + attachedNames.get(handle);
        }
    }
}
