/*
 * Holds the current report entry and a set of empty contract implementations, of which only the
 * Factory does any work. When a report file is created, the factory deletes the file, completes
 * the report and attaches it under the entry's event name. It then builds a TokenResult from the
 * entry and the report's token, stores it on the entry and hands the entry to the report listener.
 */
package crash.report.upload;

import crash.Reports;
import c.a.c.cache.contract.Callback;
import c.a.c.cache.contract.Factory;
import c.a.c.cache.contract.Handler2;
import c.a.c.cache.contract.Listener;
import c.a.c.cache.contract.Observer;
import c.a.c.cache.contract.Provider;
import c.a.c.cache.contract.Stage;
import c.a.c.cache.contract.Tracker;
import crash.io.FileUtil;
import app.auth.TokenResult;

import java.io.File;

/**
 * Collects the finished report files and passes the entries on to the report listener.
 */
public class ReportUploadManager implements ReportCallbacks {
    /**
     * Expected to be a ReportUploadCallback; onFileCreated casts it to that type.
     */
    public ReportCallbacks.ReportListener<ReportEntry> reportListener;
    /**
     * Must be set before onFileCreated runs, because the factory reads it without a null check.
     */
    public ReportEntry currentEntry;
    public final Provider provider = new Provider() {};
    public final Listener listener = new Listener() {};
    public final Tracker tracker = new Tracker() {};
    public final Observer observer = new Observer() {};
    public final Stage stage = new Stage() {};
    public final Callback callback = new Callback() {};
    public final Factory factory = new Factory() {
        public void onFileCreated(Reports.Report report, File file) {
            // The file is no longer needed once the report has been created
            if (file != null && file.exists()) {
                FileUtil.delete(file);
            }
            String name = ReportUploadManager.this.currentEntry.reportData.name;
            report.complete();
            Reports.attach(report.handle, name);
            ReportEntry entry = ReportUploadManager.this.currentEntry;
            // The token is read after complete() has been called on the report.
            TokenResult result = new TokenResult(entry.reportName, entry.reportData, report.getToken());
            // Setting uploadEntry makes ReportUploadCallback queue this result rather than send
            // the raw event.
            entry.uploadEntry = result;
            ((ReportUploadCallback) ReportUploadManager.this.reportListener).onReportReady(entry);
        }
    };
    public final Handler2 handler = new Handler2() {};
}
