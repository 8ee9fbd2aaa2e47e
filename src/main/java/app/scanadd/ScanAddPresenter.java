/*
 * Declares no methods; it names a type and sets no contract.
 */
package app.scanadd;

public interface ScanAddPresenter {
}
