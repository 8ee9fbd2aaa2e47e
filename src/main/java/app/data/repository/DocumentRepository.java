/*
 * Wires Document persistence for the app: the constructor gets the DAO from AppDatabase and keeps
 * LiveData for folder 0, and two AsyncTask subclasses insert or delete documents off the main
 * thread. Both tasks cast the DAO to DocumentDaoImpl and drive its database handle and adapters
 * directly.
 */
package app.data.repository;

import a.s.c_2;
import a.s.n;
import a.u.a.f.f;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.dao.DocumentDao;
import app.data.dao.DocumentDaoImpl;
import app.data.entity.Document;

import info.easyapps.cryptoscan.data.AppDatabase;

import java.io.File;
import java.util.List;

public class DocumentRepository {
	public DocumentDao dao;
	public LiveData<List<Document>> documents;

	public DocumentRepository(Application application) {
		AppDatabase database = AppDatabase.getInstance(application);

		dao = database.documentDao();
		// Only folder 0 is observed here; documents in other folders need their own query.
		documents = ((DocumentDaoImpl) dao).getDocumentsByFolder(0);
	}

	public static class InsertDocumentsTask extends AsyncTask<Document, Void, Void> {
		public DocumentDao dao;

		public InsertDocumentsTask(DocumentDao dao) {
			this.dao = dao;
		}

		@Override
		public Void doInBackground(Document... documents) {
			DocumentDaoImpl daoImpl = (DocumentDaoImpl) dao;
			// b() and c() run before any insert and e() runs in finally, while h() is reached only
			// when every insert succeeded; the delete task uses the same order.
			daoImpl.__db.b();
			daoImpl.__db.c();
			try {
				c_2<Document> insertionAdapter = daoImpl.__insertionAdapterOfDocument;
				f statement = insertionAdapter.a();
				try {
					for (Document document : documents) {
						// One statement is reused: each document rebinds all placeholders before
						// executeInsert.
						insertionAdapter.a(statement, document);
						statement.c.executeInsert();
					}
				} finally {
					// The statement goes back to the adapter in finally, even when an insert
					// throws.
					insertionAdapter.a(statement);
				}
				daoImpl.__db.h();
			} finally {
				daoImpl.__db.e();
			}

			return null;
		}
	}

	public static class DeleteDocumentTask extends AsyncTask<Document, Void, Void> {
		public DocumentDao dao;

		public DeleteDocumentTask(DocumentDao dao) {
			this.dao = dao;
		}

		/**
		 * Only documents[0] is handled: extra arguments are ignored, and a call with none throws
		 * ArrayIndexOutOfBoundsException at the type check.
		 */
		@Override
		public Void doInBackground(Document... documents) {
			// Delete the document's files if they are local.
			if (documents[0].documentType == 1) {
				File fPrivate = new File(documents[0].privatePath);
				File fPublic = new File(documents[0].publicPath);

				if (fPrivate.exists())
					fPrivate.delete();

				if (fPublic.exists())
					fPublic.delete();
			}

			DocumentDaoImpl daoImpl = (DocumentDaoImpl) dao;
			Document document = documents[0];
			daoImpl.__db.b();
			daoImpl.__db.c();
			try {
				n deletionAdapter = daoImpl.__deletionAdapterOfDocument;
				f statement = deletionAdapter.a();
				try {
					statement.b.bindLong(1, document.documentId);
					statement.a();
				} catch (Throwable e) {
					deletionAdapter.a(statement);
					throw e;
				}
				if (statement == deletionAdapter.c) {
					deletionAdapter.a_4.set(false);
				}
				daoImpl.__db.h();
			} finally {
				daoImpl.__db.e();
			}

			return null;
		}
	}
}
