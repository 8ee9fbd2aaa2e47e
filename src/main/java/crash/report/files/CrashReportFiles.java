package crash.report.files;

import java.io.File;
import java.util.List;

/**
 * Holds a dump file together with the list of files that belong to it.
 */
public class CrashReportFiles {
    /**
     * Kept as given, so later changes by the caller show here.
     */
    public final File dumpFile;
    public final List<File> dumpFiles;

    public CrashReportFiles(String path, File dumpFile, List<File> dumpFiles) {
        this.dumpFile = dumpFile;
        this.dumpFiles = dumpFiles;
    }
}
