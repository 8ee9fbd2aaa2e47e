/*
 * Exercises the crash pipeline. In the first test, dumps inserted through the content resolver are
 * read back in time order. In the second, a report file becomes a queued TokenResult that is sent
 * later. That test wires a ReportUploadCallback to a ReportRequest whose owner chain reaches a
 * fresh ReportService, so the outcomes are read from the service's queue and from its sender's
 * outbox.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import a.b.k.o;

import analytics.event.AnalyticsEvent;

import android.content.ContentValues;

import app.auth.TokenResult;

import crash.report.db.CrashDumpProviderFactory;
import crash.report.db.CrashDumpRecord;
import crash.report.db.DumpLoader;
import crash.report.db.NullDumpStore;
import crash.report.upload.ReportEntry;
import crash.report.upload.ReportUploadCallback;
import crash.report.upload.ReportUploadManager;
import crash.report.upload.ReportUploaderFactory;
import crash.request.ReportRequest;
import crash.request.ReportState;
import crash.service.ReportService;

import info.easyapps.cryptoscan.AppTest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CrashReportTest extends AppTest {
    @Test
    public void dumpsLoadOldestFirst() {
        DumpLoader loader = CrashDumpProviderFactory.create(app, new NullDumpStore());
        List<String> loaded = new ArrayList<>();
        // Flattens each record to "id cause extras time" and appends "end" once per delivery, so
        // an empty store yields just ["end"].
        DumpLoader.DumpCallback callback = records -> {
            for (CrashDumpRecord record : records) {
                loaded.add(record.dumpId + " " + record.cause + " " + record.extras + " " + record.time);
            }
            loaded.add("end");
        };
        loader.loadDumps(callback);
        assertEquals(List.of("end"), loaded);

        // Inserted out of order as 3000, 1000, 2000; the loader must return them as 1000, 2000,
        // 3000.
        for (long time : new long[] {3000, 1000, 2000}) {
            ContentValues dump = new ContentValues();
            dump.put("crashdumpid", "id" + time);
            dump.put("crashdumpcause", "cause" + time);
            dump.put("crashdumpextras", "extras" + time);
            dump.put("crashdumptime", time);
            app.getContentResolver().insert(o.d(app), dump);
        }
        loaded.clear();
        loader.loadDumps(callback);
        assertEquals(List.of("id1000 cause1000 extras1000 1000", "id2000 cause2000 extras2000 2000",
                "id3000 cause3000 extras3000 3000", "end"), loaded);
    }

    @Test
    public void reportsAreQueuedSentAndResumed() throws Exception {
        ReportService service = new ReportService();
        ReportEntry entry = new ReportEntry("crash-1", new AnalyticsEvent("crash"));
        ReportUploadManager manager = new ReportUploadManager();
        ReportUploadCallback callback = new ReportUploadCallback(ReportUploaderFactory.create(app, manager),
                new ReportRequest(new ReportRequest.Owner(new ReportState(service)), entry));
        // Both are set before the file arrives, and the queued name below shows the file is
        // handled under this entry.
        manager.reportListener = callback;
        manager.currentEntry = entry;
        File file = File.createTempFile("report", ".dmp");

        Reports.Report report = new Reports.Report("handle-1");
        manager.factory.onFileCreated(report, file);

        // Handling the file must delete it and queue the entry under the name "crash-1".
        assertFalse(file.exists());
        TokenResult queued = service.queueHolder.queue.peek();
        assertEquals("crash-1", queued.name);
        assertSame(entry.reportData, queued.event);
        // getToken throws unless the report is complete, so this equality also shows that the
        // report was completed and that "crash" is attached to "handle-1".
        assertEquals("handle-1/crash", queued.token);
        assertEquals(report.getToken(), queued.token);

        AnalyticsEvent raw = new AnalyticsEvent("raw");
        // A second entry goes straight to the sender while the first still waits in the queue.
        callback.onReportReady(new ReportEntry("crash-2", raw));
        assertEquals(List.of(raw), service.sender.outbox);

        // resume must send the queued entry after the raw one and leave the queue empty.
        callback.resume();
        assertEquals(List.of(raw, entry.reportData), service.sender.outbox);
        assertNull(service.queueHolder.queue.peek());
    }
}
