/*
 * Pairs a report name with its analytics event; uploadEntry starts null and ReportUploadManager
 * fills it in once the report has a token.
 */
package crash.report.upload;

import analytics.event.AnalyticsEvent;

import app.auth.TokenResult;

/**
 * This contains a local crash report entry.
 */
public class ReportEntry {
    public final String reportName;
    public final AnalyticsEvent reportData;
    public TokenResult uploadEntry;

    public ReportEntry(String path, AnalyticsEvent data) {
        this.reportName = path;
        this.reportData = data;
        this.uploadEntry = null;
    }
}
