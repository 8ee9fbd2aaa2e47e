/*
 * Gives UI code a Document repository that lives as long as this ViewModel; each insert call
 * starts a fresh background insert task for one document.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.entity.Document;
import app.data.repository.DocumentRepository;

public class DocumentViewModel extends AndroidViewModel {
	public DocumentRepository repository;

	public DocumentViewModel(Application application) {
		super(application);

		repository = new DocumentRepository(application);
	}

	public void insert(Document document) {
		new DocumentRepository.InsertDocumentsTask(repository.dao).execute(document);
	}
}
