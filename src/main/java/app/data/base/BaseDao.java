/*
 * Empty generic marker interface for data access types; it declares no methods.
 */
package app.data.base;

public interface BaseDao<T> {
}
