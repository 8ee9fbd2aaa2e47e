package crash.report.upload;

import analytics.event.AnalyticsEvent;

import crash.queue.QueueHolder;
import crash.queue.ReportQueue;
import app.auth.TokenResult;
import crash.request.ReportRequest;
import crash.request.ReportState;
import crash.sender.DefaultEventSender;
import crash.sender.EventSender;
import crash.service.ReportService;

/**
 * Receives the finished report entries and passes them on to the report service.
 */
public class ReportUploadCallback implements ReportCallbacks.ReportListener<ReportEntry> {
    public final UploadTarget.UploadTargetListener uploadListener;

    public ReportUploadCallback(ReportUploader uploader, UploadTarget.UploadTargetListener listener) {
        uploadListener = listener;
    }

    /**
     * A non-null uploadEntry means the report has been prepared and goes to the queue. Otherwise
     * the raw event is sent directly.
     */
    public void onReportReady(Object report) {
        ReportEntry entry = (ReportEntry) report;
        // The listener must be a ReportRequest whose owner's service is a ReportService, or these
        // casts throw ClassCastException.
        ReportService service = (ReportService) ((ReportRequest) uploadListener).owner.state.service;
        TokenResult result = entry.uploadEntry;
        if (result != null) {
            // The report has already been prepared, queue it
            ((ReportQueue) ((QueueHolder) service.queueHolder).queue).add(result);
        } else {
            EventSender sender = service.sender;
            AnalyticsEvent data = entry.reportData;
            ((DefaultEventSender) sender).send(data);
        }
    }

    public void resume() {
        ReportRequest request = (ReportRequest) uploadListener;
        ReportState state = request.owner.state;
        ReportEntry entry = request.entry;
        ReportService service = (ReportService) state.service;
        // The busy flag is cleared before the sender's owner is told that the upload has finished.
        service.busy = false;
        EventSender sender = service.sender;
        AnalyticsEvent data = entry.reportData;
        ((ReportService) ((DefaultEventSender) sender).owner).onUploadFinished();
    }
}
