/*
 * Declares no methods; implementing it only marks a type.
 */
package app.scandetails;

public interface ScanDetailsPresenter {
}
