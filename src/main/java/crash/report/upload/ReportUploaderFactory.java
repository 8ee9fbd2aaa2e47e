package crash.report.upload;

import android.content.Context;

/**
 * This is used to create the uploader for the crash report files.
 */
public class ReportUploaderFactory {
    /**
     * Creates a new uploader on every call, so no instance is shared.
     */
    public static synchronized ReportUploader create(Context context, ReportCallbacks uploadTask) {
        return new ReportUploader(uploadTask, context);
    }
}
