// Stands in for the device's media provider (authority "media"), which Robolectric fakes with one
// that throws on a delete that matches no row. Keeps the rows Content.add writes in an in-memory SQLite table.
package com.prirovel.bubblestheme;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaProvider extends ContentProvider {
	private SQLiteDatabase _db;

	@Override
	public boolean onCreate() {
		_db = SQLiteDatabase.create(null);
		_db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, mime_type TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return _db.query("media", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, _db.insert("media", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return _db.delete("media", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Changes no row, unlike the device's media provider.
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
