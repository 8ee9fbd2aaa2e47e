package crash.queue;

import app.auth.TokenResult;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The prepared reports waiting for upload, oldest first.
 */
public class ReportQueue extends ConcurrentLinkedQueue<TokenResult> {
}
