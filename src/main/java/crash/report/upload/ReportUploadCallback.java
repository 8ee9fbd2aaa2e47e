/*
 * Routes a finished report entry to the report service reached through the listener. It also
 * clears the service's busy flag when uploading resumes.
 */
package crash.report.upload;

import app.auth.TokenResult;
import crash.request.ReportRequest;
import crash.service.ReportService;

/**
 * Receives the finished report entries and passes them on to the report service.
 */
public class ReportUploadCallback implements ReportCallbacks.ReportListener<ReportEntry> {
    public final UploadTarget.UploadTargetListener uploadListener;

    public ReportUploadCallback(ReportUploader uploader, UploadTarget.UploadTargetListener listener) {
        uploadListener = listener;
    }

    public void onReportReady(Object report) {
        ReportEntry entry = (ReportEntry) report;
        // The listener must actually be a ReportRequest; any other UploadTargetListener makes this
        // cast throw ClassCastException.
        ReportService service = ((ReportRequest) uploadListener).owner.state.service;
        TokenResult result = entry.uploadEntry;
        if (result != null) {
            // The report has already been prepared, queue it
            service.queueHolder.queue.add(result);
        } else {
            // Without a prepared token result, the raw analytics event is sent directly instead of
            // being queued.
            service.sender.send(entry.reportData);
        }
    }

    public void resume() {
        ReportRequest request = (ReportRequest) uploadListener;
        ReportService service = request.owner.state.service;
        // Busy is cleared before onUploadFinished is called, so that callback already sees the
        // service as not busy.
        service.busy = false;
        service.sender.owner.onUploadFinished();
    }
}
