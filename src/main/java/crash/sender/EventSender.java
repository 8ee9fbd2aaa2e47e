/*
 * Declares no methods, so DefaultEventSender owes it nothing.
 */
package crash.sender;

public interface EventSender {
}
