/*
 * Pairs a ScanResultCallback with the ScanDetailsPresenterImpl given at construction, which stays
 * fixed in a final field.
 */
package app.scandetails;

import app.scan.tasks.ScanResultCallback;

/**
 * Carries the presenter that started the load into ReceiveImageTask.
 */
public class DetailsCallbackImpl implements ScanResultCallback {
	public final ScanDetailsPresenterImpl outer;

	public DetailsCallbackImpl(ScanDetailsPresenterImpl outer) {
		this.outer = outer;
	}
}
