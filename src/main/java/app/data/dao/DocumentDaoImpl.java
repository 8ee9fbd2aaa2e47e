/*
 * Runs queries on the documents table for Document rows. The constructor sets up an insert adapter
 * that binds all ten columns and a delete adapter keyed on documentId, while getDocumentsByFolder
 * returns LiveData that re-runs a query callable for one folder. The adapters and the query share
 * the database object passed in, and the repository reads the adapter fields directly to run its
 * inserts and deletes.
 */
package app.data.dao;

import a.b.k.o;
import a.s.c_2;
import a.s.f;
import a.s.g;
import a.s.i;
import a.s.k;
import a.s.l;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.entity.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class DocumentDaoImpl implements DocumentDao {
	/**
	 * Database handle given to the constructor; the adapters, the query callable and the table
	 * check in getDocumentsByFolder all go through it.
	 */
	public final i __db;

	public final c_2 <Document> __insertionAdapterOfDocument;

	public final a.s.b_2<Document> __deletionAdapterOfDocument;

	public DocumentDaoImpl(i __db) {
		this.__db = __db;
		// Insert adapter: b() supplies the SQL and a() fills its ten placeholders from one
		// Document, in column order.
		this.__insertionAdapterOfDocument = new c_2<Document>(__db) {
			@Override
			public String b() {
				// nullif turns a documentId of 0 into NULL, so a Document never given an id is
				// inserted without one; OR ABORT makes a constraint conflict fail the statement.
				return "INSERT OR ABORT INTO `documents` (`documentId`,`file_name`,`document_title`,"
						+ "`document_description`,`document_public_path`,`document_private_path`,`document_key`,"
						+ "`document_type`,`document_folder_id`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void a(a.u.a.f.f statement, Document value) {
				// Placeholder numbers follow the column list in the SQL above, so reordering
				// columns there means renumbering every bind call here.
				statement.b.bindLong(1, value.documentId);
				// Each String field may be null and is then bound with bindNull, while the three
				// numeric fields are bound directly.
				if (value.fileName == null) {
					statement.b.bindNull(2);
				} else {
					statement.b.bindString(2, value.fileName);
				}
				if (value.documentTitle == null) {
					statement.b.bindNull(3);
				} else {
					statement.b.bindString(3, value.documentTitle);
				}
				if (value.documentDescription == null) {
					statement.b.bindNull(4);
				} else {
					statement.b.bindString(4, value.documentDescription);
				}
				if (value.publicPath == null) {
					statement.b.bindNull(5);
				} else {
					statement.b.bindString(5, value.publicPath);
				}
				if (value.privatePath == null) {
					statement.b.bindNull(6);
				} else {
					statement.b.bindString(6, value.privatePath);
				}
				if (value.documentKey == null) {
					statement.b.bindNull(7);
				} else {
					statement.b.bindString(7, value.documentKey);
				}
				statement.b.bindLong(8, value.documentType);
				statement.b.bindLong(9, value.folderId);
				statement.b.bindLong(10, value.timestamp);
			}
		};
		// Delete adapter: its SQL matches on documentId only, so no other Document field affects
		// which row is removed.
		this.__deletionAdapterOfDocument = new a.s.b_2<Document>(__db) {
			@Override
			public String b() {
				return "DELETE FROM `documents` WHERE `documentId` = ?";
			}
		};
	}

	public LiveData<List<Document>> getDocumentsByFolder(int folderId) {
		// IN (?) with one bound value matches the same rows as document_folder_id = ?.
		final k _statement = k.a("SELECT * FROM documents WHERE document_folder_id IN (?)", 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, folderId);

		g invalidationTracker = __db.e;
		// Tables the returned LiveData observes; the existence check below resolves and tests
		// these same names.
		String[] tableNames = {"documents"};
		Callable<List<Document>> computeFunction = new Callable<List<Document>>() {
			@Override
			public List<Document> call() throws Exception {
				// The query runs afresh on each call, so every re-evaluation of the LiveData
				// builds a new list.
				final Cursor _cursor = a.s.q.b_2.a(__db, _statement, false, null);
				try {
					// Columns are looked up by name once per query, so the column order of SELECT
					// * does not matter.
					final int _cursorIndexOfDocumentId = o.a(_cursor, "documentId");
					final int _cursorIndexOfFileName = o.a(_cursor, Document.FIELD_FILE_NAME);
					final int _cursorIndexOfDocumentTitle = o.a(_cursor, Document.FIELD_DOCUMENT_TITLE);
					final int _cursorIndexOfDocumentDescription = o.a(_cursor, Document.FIELD_DOCUMENT_DESCRIPTION);
					final int _cursorIndexOfPublicPath = o.a(_cursor, Document.FIELD_PUBLIC_PATH);
					final int _cursorIndexOfPrivatePath = o.a(_cursor, Document.FIELD_PRIVATE_PATH);
					final int _cursorIndexOfDocumentKey = o.a(_cursor, Document.FIELD_DOCUMENT_KEY);
					final int _cursorIndexOfDocumentType = o.a(_cursor, Document.FIELD_DOCUMENT_TYPE);
					final int _cursorIndexOfFolderId = o.a(_cursor, Document.FIELD_FOLDER_ID);
					final int _cursorIndexOfTimestamp = o.a(_cursor, Document.FIELD_TIMESTAMP);
					// Capacity comes from the row count; a folder with no rows gives an empty
					// list, never null.
					final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Document _item;
						final String _tmpFileName;
						_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
						final String _tmpDocumentTitle;
						_tmpDocumentTitle = _cursor.getString(_cursorIndexOfDocumentTitle);
						final String _tmpDocumentDescription;
						_tmpDocumentDescription = _cursor.getString(_cursorIndexOfDocumentDescription);
						final String _tmpPublicPath;
						_tmpPublicPath = _cursor.getString(_cursorIndexOfPublicPath);
						final String _tmpPrivatePath;
						_tmpPrivatePath = _cursor.getString(_cursorIndexOfPrivatePath);
						final String _tmpDocumentKey;
						_tmpDocumentKey = _cursor.getString(_cursorIndexOfDocumentKey);
						final int _tmpDocumentType;
						_tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
						final int _tmpFolderId;
						_tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
						// The constructor stamps the current time and takes no id, so both are
						// overwritten next with stored values; a row saved with timestamp 1000
						// comes back as 1000, not the read time.
						_item = new Document(_tmpFileName, _tmpDocumentTitle, _tmpDocumentDescription,
								_tmpPublicPath, _tmpPrivatePath, _tmpDocumentKey, _tmpDocumentType,
								_tmpFolderId);
						_item.documentId = _cursor.getInt(_cursorIndexOfDocumentId);
						_item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Closed in finally so the cursor is released even when reading a column
					// throws.
					_cursor.close();
				}
			}

			// Runs when the callable is garbage-collected, so b() is called on the bound statement
			// only then, not after each query.
			@Override
			public void finalize() {
				_statement.b();
			}
		};

		// Check that every observed table exists before creating the tracking LiveData
		f liveDataContainer = invalidationTracker.i;
		String[] resolvedTableNames = invalidationTracker.b(tableNames);
		for (String tableName : resolvedTableNames) {
			// Names are compared in lower case under Locale.US, so "Documents" passes as
			// "documents"; a missing table throws before any LiveData is created.
			if (!invalidationTracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
				throw new IllegalArgumentException("There is no table with name " + tableName);
			}
		}
		// The LiveData gets the resolved names rather than the raw array, so it observes exactly
		// the tables just checked.
		return new l<>(liveDataContainer.b, liveDataContainer, false, computeFunction, resolvedTableNames);
	}
}
