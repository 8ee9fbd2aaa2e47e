/*
 * Marks its owning service busy before recording the event, so ReportService.onUploadFinished
 * stops polling its queue. Events accumulate in outbox in the order they were sent.
 */
package crash.sender;

import analytics.event.AnalyticsEvent;

import crash.service.ReportService;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends events for its owning service, which is busy until the upload has finished. There is no
 * report server: what is sent stays in the outbox.
 */
public class DefaultEventSender implements EventSender {
    public final ReportService owner;
    public final List<AnalyticsEvent> outbox = new ArrayList<>();

    public DefaultEventSender(ReportService owner) {
        this.owner = owner;
    }

    public void send(AnalyticsEvent event) {
        owner.busy = true;
        outbox.add(event);
    }
}
