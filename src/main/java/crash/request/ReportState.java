/*
 * Holds the ReportService, fixed at construction, for requests to reach.
 */
package crash.request;

import crash.service.ReportService;

public class ReportState {
    public final ReportService service;

    public ReportState(ReportService service) {
        this.service = service;
    }
}
