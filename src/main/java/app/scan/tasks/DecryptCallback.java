/*
 * Declares no methods; DecryptImageTask receives it and casts it to SaveTaskCallback.
 */
package app.scan.tasks;

public interface DecryptCallback {

}
