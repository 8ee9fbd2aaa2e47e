package app.data.dao;

/**
 * Declares no methods: DocumentRepository casts to DocumentDaoImpl.
 */
public interface DocumentDao {
}
