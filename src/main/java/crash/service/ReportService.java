/*
 * Owns a FIFO queue of TokenResults and a sender built with this service as its owner.
 * onUploadFinished drains the queue one report per call, gated by busy, which the sender sets on
 * every send.
 */
package crash.service;

import app.auth.TokenResult;

import crash.queue.QueueHolder;
import crash.sender.DefaultEventSender;

/**
 * Uploads the queued reports one at a time through its sender.
 */
public class ReportService {
    public final QueueHolder queueHolder = new QueueHolder();
    /**
     * This initializer passes this to the sender while the service is still being constructed,
     * after queueHolder; the sender only stores the reference.
     */
    public final DefaultEventSender sender = new DefaultEventSender(this);
    public boolean busy;

    /**
     * Sends the next queued report, once no upload is running.
     */
    public void onUploadFinished() {
        // While busy, poll is not called at all, so the report stays queued. For example, with A
        // and B queued and busy false, one call sends A, send sets busy, and the next call sends
        // nothing.
        TokenResult next = busy ? null : queueHolder.queue.poll();
        if (next != null) {
            sender.send(next.event);
        }
    }
}
