/*
 * Reads photos and albums from the device's MediaStore external image table and turns each row
 * into a CustomGallery or Bucket for the gallery screens. The photo queries share one pattern:
 * project the needed columns, sort by DATE_ADDED newest first, walk the cursor once, and build
 * items with type 0 and isSelected false. Each then closes the cursor and logs the count. The
 * panorama query filters rows by size in Java, the bucket-id overload filters in SQL, and
 * getBucketList returns each album id once.
 */
package kr.co.talteren.android.components.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;

import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.math.NumberUtils;

public class GalleryManager {
	/**
	 * Used only for its ContentResolver; the panorama activity passes the application context.
	 */
	private final Context mContext;

	public GalleryManager(Context context) {
		this.mContext = context;
	}

	public ArrayList<CustomGallery> getPanoramaPhotoList() {
		ArrayList<CustomGallery> customGalleryList = new ArrayList<>();

		String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = {
				MediaStore.Images.ImageColumns._ID,
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.MIME_TYPE,
				MediaStore.Images.Media.WIDTH,
				MediaStore.Images.Media.HEIGHT
		};

		// No selection clause is given, so every image row is read and the size test below does
		// all the filtering.
		Cursor imageCursor = mContext.getContentResolver().query(uri, projection, null, null, orderBy);
		int idColumnIndex;
		int dataColumnIndex; //사진정보
		int mimeTypeColumnIndex; //~.jpg, ~.png 등
		int widthColumnIndex;
		int heightColumnIndex;

		idColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
		dataColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
		mimeTypeColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
		widthColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
		heightColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);

		while (imageCursor.moveToNext()) {
			// NumberUtils.toInt gives 0 for a null or non-numeric value, so rows without a stored
			// size fail the test below and are dropped.
			int width = NumberUtils.toInt(imageCursor.getString(widthColumnIndex));
			int height = NumberUtils.toInt(imageCursor.getString(heightColumnIndex));

			// height >= 3000 is checked before the division, so this never divides by zero. width
			// / height is integer division: 6000x3000 gives 2 and so does 8000x3000, while
			// 9000x3000 gives 3 and is dropped.
			if(width >= 6000 && height >= 3000 && (width / height) == 2) {
				CustomGallery item = new CustomGallery();
				item.type = 0;
				item.id = imageCursor.getString(idColumnIndex);
				item.imgPath = imageCursor.getString(dataColumnIndex);
				item.mime_type = imageCursor.getString(mimeTypeColumnIndex);
				item.isSelected = false;
				customGalleryList.add(item);
			}
		}
		imageCursor.close();

		TalterenLog.e("customGalleryList Size : " + customGalleryList.size());

		return customGalleryList;
	}

	public ArrayList<CustomGallery> getGalleryPhotoList() {
		ArrayList<CustomGallery> customGalleryList = new ArrayList<>();

		String orderBy = MediaStore.Images.Media.DATE_ADDED +" DESC";
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = {
				MediaStore.Images.ImageColumns._ID,
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.MIME_TYPE
		};

		// Unfiltered: every external image, newest first.
		Cursor imageCursor = mContext.getContentResolver().query(uri, projection, null, null, orderBy);
		int idColumnIndex;
		int dataColumnIndex; //사진정보
		int mimeTypeColumnIndex; //~.jpg, ~.png 등
		idColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
		dataColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);

		mimeTypeColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);

		while (imageCursor.moveToNext()) {
			CustomGallery item = new CustomGallery();
			item.type = 0;
			item.id = imageCursor.getString(idColumnIndex);
			item.imgPath = imageCursor.getString(dataColumnIndex);
			item.mime_type = imageCursor.getString(mimeTypeColumnIndex);
			item.isSelected = false;
			customGalleryList.add(item);
		}
		imageCursor.close();

		TalterenLog.e("customGalleryList Size : " + customGalleryList.size());

		return customGalleryList;
	}

	/**
	 * Same as getGalleryPhotoList() but limited to one album; mime_type is not read here and stays
	 * at its default.
	 */
	public ArrayList<CustomGallery> getGalleryPhotoList(String bucketId) {
		ArrayList<CustomGallery> customGalleryList = new ArrayList<>();

		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String orderBy = MediaStore.Images.Media.DATE_ADDED +" DESC";
		String[] projection = {
				MediaStore.Images.ImageColumns._ID,
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.MIME_TYPE
		};

		String selection = MediaStore.Images.Media.BUCKET_ID +"=?";
		// Passed as a bound argument for the ? placeholder rather than joined into the selection
		// string.
		String[] selectionArgs = {String.valueOf(bucketId)};

		Cursor imageCursor = mContext.getContentResolver().query(uri, projection, selection, selectionArgs, orderBy);
		int idColumnIndex;
		int dataColumnIndex; //사진정보
		idColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
		dataColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);

		while (imageCursor.moveToNext()) {
			CustomGallery item = new CustomGallery();
			item.type = 0;
			item.id = imageCursor.getString(idColumnIndex);
			item.imgPath = imageCursor.getString(dataColumnIndex);
			item.isSelected = false;
			customGalleryList.add(item);
		}
		imageCursor.close();

		TalterenLog.e("customGalleryList Size : " + customGalleryList.size());

		return customGalleryList;
	}

	public ArrayList<Bucket> getBucketList() {
		ArrayList<Bucket> bucketList = new ArrayList<>();
		HashSet<String> seenBucketIds = new HashSet<>();
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		Cursor cursor;
		// From Android Q the query takes a Bundle of arguments instead of raw selection and sort
		// strings.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
			Bundle queryArgs = new Bundle();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				// Grouping by bucket is only requested from Android R on; on Q the rows come back
				// one per image.
				queryArgs.putString(ContentResolver.QUERY_ARG_SQL_GROUP_BY, MediaStore.Images.Media.BUCKET_ID);

			}
			queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.BUCKET_ID + " DESC");
			cursor = mContext.getContentResolver().query(images, projection, queryArgs, null);
		} else {
			// Before Q, DISTINCT is prefixed onto the first projected column so the provider
			// returns one row per bucket.
			String[] projection = {"DISTINCT " + MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
			String orderBy = MediaStore.Images.Media.BUCKET_ID + " DESC";
			cursor = mContext.getContentResolver().query(images, projection, null, null, orderBy);
		}

		// getColumnIndex returns -1 rather than throwing when a column is absent.
		int BucketlistIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
		int BucketlistNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

		while (cursor.moveToNext()) {

			String bucketID = cursor.getString(BucketlistIdColumn);
			String bucketDisplayName = cursor.getString(BucketlistNameColumn);
			// HashSet.add returns false for an id already seen, so each album appears once
			// whatever the provider returned. The kept display name is the one on that album's
			// first row in BUCKET_ID descending order.
			if (!seenBucketIds.add(bucketID)) {
				continue;
			}

			Bucket item = new Bucket();
			item.BUCKET_ID = bucketID;
			item.BUCKET_DISPLAY_NAME = bucketDisplayName;

			TalterenLog.e("BUCKET_ID : " + item.BUCKET_ID);
			TalterenLog.e("BUCKET_DISPLAY_NAME : " + item.BUCKET_DISPLAY_NAME);

			bucketList.add(item);
		}

		cursor.close();

		return bucketList;
	}
}
