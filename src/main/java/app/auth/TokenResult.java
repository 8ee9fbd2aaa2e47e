/*
 * Bundles three final values so a report can wait in ReportQueue; ReportService sends only its
 * event, while the name and token travel with it.
 */
package app.auth;

import analytics.event.AnalyticsEvent;

/**
 * A prepared report: its name, its event and the token it is uploaded under.
 */
public class TokenResult {
    public final String name;
    public final AnalyticsEvent event;
    public final String token;

    public TokenResult(String name, AnalyticsEvent event, String token) {
        this.name = name;
        this.event = event;
        this.token = token;
    }
}
