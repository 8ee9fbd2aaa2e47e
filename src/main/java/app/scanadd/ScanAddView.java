/*
 * Declares no methods, so it adds a type and no contract.
 */
package app.scanadd;

public interface ScanAddView {
}
