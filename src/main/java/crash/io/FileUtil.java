/*
 * Deletes depth-first: children go before their parent, since a directory must be empty for
 * File.delete to succeed.
 */
package crash.io;

import java.io.File;

public final class FileUtil {
    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static boolean delete(File file) {
        // listFiles returns null for a plain file, so the loop is skipped. The children's results
        // are ignored, and only the top-level delete decides the return value.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
