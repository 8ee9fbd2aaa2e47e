/*
 * Holds a fixed context plus two public mutable fields, imageFile and imageUri, which stay null
 * until a caller assigns them.
 */
package app.scan.helper;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The file the camera is writing to, while a capture is pending.
 */
public class CaptureFileHelper {
	public final Context context;
	public File imageFile;
	public Uri imageUri;

	public CaptureFileHelper(Context context) {
		this.context = context;
	}
}
