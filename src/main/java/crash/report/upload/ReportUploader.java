/*
 * Holds the report callbacks and Android context passed in at construction, and declares no
 * behaviour of its own.
 */
package crash.report.upload;

import android.content.Context;

public class ReportUploader implements UploadTarget {
    public final ReportCallbacks uploadTask;
    public final Context context;

    public ReportUploader(ReportCallbacks uploadTask, Context context) {
        this.uploadTask = uploadTask;
        this.context = context;
    }
}
