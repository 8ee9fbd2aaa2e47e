/*
 * Declares no methods, so implementing it only marks a type.
 */
package app.main;

public interface MainView {
}
