/*
 * A DecryptCallback that keeps the scan-add presenter so the save task can reach it.
 */
package app.scanadd;

import app.scan.tasks.DecryptCallback;

public class SaveTaskCallback implements DecryptCallback {
    public final ScanAddPresenterImpl presenter;

    public SaveTaskCallback(final ScanAddPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
