package crash.report.upload;

/**
 * ReportUploadManager implements this, and its listener is cast to ReportUploadCallback.
 */
public interface ReportCallbacks {

    /**
     * @param <T> The report entry type.
     */
    interface ReportListener<T> { }
}
