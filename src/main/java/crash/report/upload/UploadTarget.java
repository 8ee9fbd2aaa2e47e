/*
 * Empty upload target interface with an equally empty nested listener interface.
 */
package crash.report.upload;

public interface UploadTarget {

    interface UploadTargetListener { }
}
