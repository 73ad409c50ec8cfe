/*
 * Each dialog button handled here supplies an integer kind and a target object. The kind picks a
 * branch, and that branch casts the target to the type it expects, so a mismatched pair throws
 * ClassCastException on click. Branches close screens, some with a slide-out animation. Others
 * delete a photo from an adapter list or from the gallery pager and the MediaStore, delete the
 * app's pictures folder, record the chosen index, open a help link, run a target action, cancel a
 * download or cancel a JavaScript prompt.
 */
package com;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsPromptResult;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.BlendActivity;
import com.lorlatra.photoblendeditor.ui.CropActivity;
import com.lorlatra.photoblendeditor.ui.GalleryActivity;
import com.lorlatra.photoblendeditor.ui.InitialCropActivity;
import com.lorlatra.photoblendeditor.ui.MyPhotoActivity;
import com.lorlatra.photoblendeditor.ui.MyPhotoGalleryActivity;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

// Shared dialog click listener: the kind selects the action, the target is the object it acts on.
public final class DialogClickHandler implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object activityRef;

	public DialogClickHandler(Object target, int kind) {
		this.kind = kind;
		this.activityRef = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.kind) {
			case 5: {
				// The request carries the adapter and the row position, and the position must
				// still be valid in photoPaths.
				PhotoDeleteRequest request = (PhotoDeleteRequest) this.activityRef;
				String path = request.adapter.photoPaths.get(request.position);
				final File file = new File(path);
				PhotoAdapter adapter = request.adapter;
				if (file.exists()) {
					ContentResolver contentResolver = adapter.context.getContentResolver();
					String canonicalPath;
					try {
						canonicalPath = file.getCanonicalPath();
					} catch (IOException iOException) {
						canonicalPath = file.getAbsolutePath();
					}
					// Deletes the MediaStore row whose data path equals the canonical path. If no
					// row matched and the absolute path differs from it, the delete is retried
					// with the absolute path.
					Uri contentUri = MediaStore.Files.getContentUri("external");
					if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0
							&& !file.getAbsolutePath().equals(canonicalPath)) {
						contentResolver.delete(contentUri, "_data=?", new String[]{file.getAbsolutePath()});
					}
				}
				// The entry is removed even when the file no longer exists, so the list always
				// drops the row the user chose.
				adapter.photoPaths.remove(request.position);
				adapter.notifyDataSetChanged();
				// Once the last photo is gone, the empty-state view is shown.
				if (adapter.photoPaths.size() == 0) {
					adapter.activity.emptyView.setVisibility(View.VISIBLE);
				}
				MessageBar.make(adapter.activity.contentLayout, adapter.context.getString(R.string.img_delete), MessageBar.LENGTH_SHORT).show();
				return;
			}
			case 8: {
				((AtomicInteger) this.activityRef).set(which);
				return;
			}
			case 10: {
				// Opens a fixed help page using the host's context.
				AdUtils.openUri(((SupportLinkHost) this.activityRef).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
				return;
			}
			case 9: {
				((DialogActionTarget) this.activityRef).performAction();
				return;
			}
			case 11: {
				((DownloadOperation) this.activityRef).fail("User canceled the download.");
				return;
			}
			case 6: {
				MyPhotoGalleryActivity myPhotoGalleryActivity = (MyPhotoGalleryActivity) this.activityRef;
				// Reads the page shown now, so the deletion applies to the visible photo.
				myPhotoGalleryActivity.currentIndex = myPhotoGalleryActivity.galleryView.getCurrentItem();
				String path = myPhotoGalleryActivity.photoPaths.get(myPhotoGalleryActivity.currentIndex);
				File file = new File(path);
				if (file.exists()) {
					ContentResolver contentResolver = myPhotoGalleryActivity.getContentResolver();
					String canonicalPath = null;
					try {
						canonicalPath = file.getCanonicalPath();
					} catch (IOException iOException) {
						canonicalPath = file.getAbsolutePath();
					}
					Uri uri = MediaStore.Files.getContentUri("external");
					int deleted = contentResolver.delete(uri, "_data=?", new String[]{canonicalPath});
					if (deleted == 0 && !file.getAbsolutePath().equals(canonicalPath)) {
						contentResolver.delete(uri, "_data=?", new String[]{file.getAbsolutePath()});
					}
				}
				Uri uri = Uri.fromFile(file);
				// Requests a media scan of the deleted path through the standard scanner
				// broadcast.
				myPhotoGalleryActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				// Both lists drop the same index so they stay aligned.
				myPhotoGalleryActivity.photoPaths.remove(myPhotoGalleryActivity.currentIndex);
				myPhotoGalleryActivity.galleryItems.remove(myPhotoGalleryActivity.currentIndex);
				// Restarts the activity with its own intent and no transition animations, so the
				// pager is rebuilt without the deleted photo.
				myPhotoGalleryActivity.finish();
				myPhotoGalleryActivity.overridePendingTransition(0, 0);
				myPhotoGalleryActivity.startActivity(myPhotoGalleryActivity.getIntent());
				myPhotoGalleryActivity.overridePendingTransition(0, 0);
				return;
			}
			case 3: {
				InitialCropActivity initialCropActivity = (InitialCropActivity) this.activityRef;
				initialCropActivity.finish();
				return;
			}
			case 4: {
				MyPhotoActivity myPhotoActivity = (MyPhotoActivity) this.activityRef;
				// The folder is named after the app under the public Pictures directory. It is
				// removed before the screen closes.
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
						+ File.separator + myPhotoActivity.getResources().getString(R.string.app_name));
				myPhotoActivity.deleteRecursively(file);
				myPhotoActivity.finish();
				myPhotoActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				return;
			}
			case 2: {
				GalleryActivity galleryActivity = (GalleryActivity) this.activityRef;
				galleryActivity.finish();
				return;
			}
			case 1: {
				CropActivity cropActivity = (CropActivity) this.activityRef;
				cropActivity.finish();
				return;
			}
			case 0: {
				BlendActivity blendActivity = (BlendActivity) this.activityRef;
				blendActivity.finish();
				blendActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				return;
			}
			case 7: {
				OverlayActivity overlayActivity = (OverlayActivity) this.activityRef;
				overlayActivity.finish();
				overlayActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				return;
			}
			default: {
				((JsPromptResult) this.activityRef).cancel();
				return;
			}
		}
	}
}
