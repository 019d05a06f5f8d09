/*
 * Opens the app's bribetix.db SQLite file at schema version 1 and creates the bribetix message
 * table when the file is first made.
 */
package com.bribetix.windows.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MessageDatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "bribetix.db";
	private static final int DATABASE_VERSION = 1;

	public MessageDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// These column names must match the ones MessageDao reads and writes; SQLite assigns id.
		String sql = "create table bribetix ("
				+ "id integer primary key autoincrement,"
				+ "content varchar(100)," + "title varchar(50),"
				+ "type varchar(10)," + "ctime INTEGER,"
				+ "consume_id INREGER," + "to_id INTEGER,"
				+ "ext varchar(100)" + ")";
		db.execSQL(sql, new Object[0]);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
