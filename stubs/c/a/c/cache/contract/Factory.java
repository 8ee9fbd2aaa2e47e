// Stand-in for the crash library's cache contract: told of each report file it creates.
package c.a.c.cache.contract;

import crash.Reports;

import java.io.File;

public interface Factory {
    void onFileCreated(Reports.Report report, File file);
}
