/*
 * Declares no methods; ReceiveImageTask receives it and casts it to DetailsCallbackImpl.
 */
package app.scan.tasks;

public interface ScanResultCallback {

}
