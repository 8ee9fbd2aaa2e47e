/*
 * Binds one ReportEntry to an Owner whose ReportState holds the ReportService. A listener callback
 * can therefore get from this request to the service as owner.state.service.
 */
package crash.request;

import crash.report.upload.ReportEntry;
import crash.report.upload.UploadTarget;

/**
 * The upload of one report entry, made for an owner whose state holds the report service.
 */
public class ReportRequest implements UploadTarget.UploadTargetListener {
    public final Owner owner;
    public final ReportEntry entry;

    public ReportRequest(Owner owner, ReportEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public static class Owner {
        public final ReportState state;

        public Owner(ReportState state) {
            this.state = state;
        }
    }
}
