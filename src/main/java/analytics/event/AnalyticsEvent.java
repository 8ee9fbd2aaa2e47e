/*
 * Holds one immutable name, fixed when the event is created.
 */
package analytics.event;

/**
 * An event reported with a crash, known by its name.
 */
public class AnalyticsEvent {
    public final String name;

    public AnalyticsEvent(String name) {
        this.name = name;
    }
}
