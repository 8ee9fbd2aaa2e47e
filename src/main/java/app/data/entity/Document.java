/*
 * Data record for one documents row, with column-name constants the DAO uses to read cursors.
 * Equality uses id, title and folder, and isIncomplete flags empty required text fields.
 */
package app.data.entity;

import a.r.d.q;

import java.util.Objects;

public class Document {
	public static final String FIELD_DOCUMENT_ID = "documentId";
	public static final String FIELD_FILE_NAME = "file_name";
	public static final String FIELD_DOCUMENT_TITLE = "document_title";
	public static final String FIELD_DOCUMENT_DESCRIPTION = "document_description";
	public static final String FIELD_PUBLIC_PATH = "document_public_path";
	public static final String FIELD_PRIVATE_PATH = "document_private_path";
	public static final String FIELD_DOCUMENT_KEY = "document_key";
	public static final String FIELD_DOCUMENT_TYPE = "document_type";
	public static final String FIELD_FOLDER_ID = "document_folder_id";
	public static final String FIELD_TIMESTAMP = "timestamp";
	public static final q.d_2<Document> DIFF_CALLBACK = new q.d_2<Document>() {};

	/**
	 * Left 0 by the constructor; the DAO fills it from the row, and an insert binds 0 as NULL.
	 */
	public int documentId;

	public String fileName;

	public String documentTitle;

	public String documentDescription;

	public String publicPath;

	public String privatePath;

	public String documentKey;

	// 1: file is local
	public int documentType;

	public int folderId;

	/**
	 * Set to creation time by the constructor and replaced with the stored value when read back.
	 */
	public long timestamp;

	public Document(String fileName,
					String documentTitle,
					String documentDescription,
					String publicPath,
					String privatePath,
					String documentKey,
					int documentType,
					int folderId) {
		this.fileName = fileName;
		this.documentTitle = documentTitle;
		this.documentDescription = documentDescription;
		this.publicPath = publicPath;
		this.privatePath = privatePath;
		this.documentKey = documentKey;
		this.documentType = documentType;
		this.timestamp = System.currentTimeMillis();
		this.folderId = folderId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Document document = (Document) obj;
		// hashCode uses documentId and documentTitle, both compared here, so equal documents
		// always share a hash code.
		return this.documentId == document.documentId &&
				this.documentTitle.equals(document.documentTitle) &&
				this.folderId == document.folderId;
	}

	@Override
	public int hashCode() {
		return Objects.hash(documentId, documentTitle);
	}

	public boolean isIncomplete() {
		// Type 2 counts as complete whatever its fields; any other type is incomplete if file
		// name, title or key is empty, e.g. type 1 with an empty key gives true.
		return documentType != 2 && (fileName.isEmpty() || documentTitle.isEmpty() || documentKey.isEmpty());
	}
}
