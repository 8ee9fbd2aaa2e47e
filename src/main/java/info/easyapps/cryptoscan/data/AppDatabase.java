/*
 * Keeps one process-wide database as a lazily built singleton tied to the Application. It creates
 * the documents table when the database is first created. The DocumentDao is made once per
 * instance and is handed this database.
 */
package info.easyapps.cryptoscan.data;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.data.dao.DocumentDao;
import app.data.dao.DocumentDaoImpl;

/**
 * The app's one database, holding the documents table.
 */
public class AppDatabase extends a.s.i {
	/**
	 * Tests clear this field by reflection under the name instance, so renaming it breaks AppTest.
	 */
	private static AppDatabase instance;

	private final DocumentDao documentDao = new DocumentDaoImpl(this);

	private AppDatabase(Context context) {
		super(context, "documents.db", 1, "documents");
	}

	/**
	 * Synchronized so that two threads cannot each build an instance. Later calls ignore their
	 * argument and return the first instance.
	 */
	public static synchronized AppDatabase getInstance(Application application) {
		if (instance == null) {
			instance = new AppDatabase(application);
		}
		return instance;
	}

	public DocumentDao documentDao() {
		return documentDao;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// documentId autoincrements from 1. document_type, document_folder_id and timestamp are
		// NOT NULL, while every text column accepts null.
		db.execSQL("CREATE TABLE `documents` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT,"
				+ " `document_title` TEXT, `document_description` TEXT, `document_public_path` TEXT,"
				+ " `document_private_path` TEXT, `document_key` TEXT, `document_type` INTEGER NOT NULL,"
				+ " `document_folder_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
