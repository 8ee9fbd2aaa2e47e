/*
 * Has no members; ScanDetailsFragment implements it and its presenter holds it.
 */
package app.scandetails;

public interface ScanDetailsView {
}
