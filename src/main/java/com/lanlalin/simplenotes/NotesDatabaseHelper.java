/*
 * Opens the app's SQLite database and creates the notes table on first use.
 */
package com.lanlalin.simplenotes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NotesDatabaseHelper extends SQLiteOpenHelper {
	
	public NotesDatabaseHelper(Context context, String DBname,
			SQLiteDatabase.CursorFactory cursorFactory, int DBversion) {
		// The cursorFactory and DBversion arguments are ignored; the helper always opens with no
		// factory and version 1.
		super(context, DBname, null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// datetime defaults to local time at insert; SQLite's type affinity lets color names be
		// stored in the int noteColor column as text.
		db.execSQL("create table notes("
				+ "_id integer PRIMARY KEY autoincrement," + "noteId int,"
				+ "content varchar(1000)," + "noteColor int,"
				+ "datetime datetime default (datetime('now', 'localtime'))"
				+ ");");

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}
}
