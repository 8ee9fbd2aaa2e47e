/*
 * Single callback with no arguments and no result, so a lambda can implement it.
 */
package app.touch;

public interface CompletionListener {

    void onComplete();
}
