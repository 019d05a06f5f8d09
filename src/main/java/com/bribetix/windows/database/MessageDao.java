/*
 * Stores and reads message rows in the SQLite table bribetix through static methods that share one
 * MessageDatabaseHelper. Only the constructor sets that helper, so a MessageDao must be
 * constructed before any static call. A later construction replaces the helper for every caller.
 * Each method opens the database, runs a single statement and closes the database again.
 */
package com.bribetix.windows.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bribetix.windows.domain.Messages;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao {
	private static MessageDatabaseHelper databaseHelper = null;

	public MessageDao(Context context) {
		databaseHelper = new MessageDatabaseHelper(context);
	}

	/**
	 * 查询所有消息
	 * 
	 * @return
	 */
	public static List<Messages> queryAll() {
		List<Messages> messages = new ArrayList<Messages>();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// The column order fixes the cursor indexes read below, from 0 for content to 7 for id.
		String sql = "select content,title,type,ctime,consume_id,to_id,ext,id from bribetix";
		Cursor cursor = db.rawQuery(sql, new String[] {});
		// An empty table yields an empty list, not null.
		while (cursor.moveToNext()) {
			String content = cursor.getString(0);
			String title = cursor.getString(1);
			String type = cursor.getString(2);
			int ctime = cursor.getInt(3);
			int consume_id = cursor.getInt(4);
			int to_id = cursor.getInt(5);
			String ext = cursor.getString(6);
			Messages message = new Messages();
			message.setContent(content);
			message.setTitle(title);
			message.setType(type);
			message.setCtime(ctime);
			message.setConsume_id(consume_id);
			message.setTo_id(to_id);
			message.setExt(ext);
			message.setId(cursor.getInt(7));
			messages.add(message);
		}
		cursor.close();
		db.close();
		return messages;
	}

	/**
	 * 根据id删除消息
	 * 
	 * @param id
	 */
	public static void deleteById(int id) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		String sql = "delete from bribetix where id=?";
		// An id with no matching row deletes nothing and raises no error.
		db.execSQL(sql, new Object[] { id });
		db.close();
	}

	/**
	 * 插入消息
	 */
	public static void insert(String content, String title, String type,
			int ctime, int consume_id, int to_id, String ext) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// id is left out so that the autoincrement column assigns it; queryAll reads it back at
		// index 7.
		String sql = "insert into bribetix (content,title,type,ctime,consume_id,to_id,ext) values(?,?,?,?,?,?,?)";
		db.execSQL(sql, new Object[] { content, title, type, ctime, consume_id,
				to_id, ext });
		db.close();
	}
	
	public static void deleteAll() {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		String sql = "delete from bribetix";
		// Removes every row; SQLite keeps the autoincrement counter, so new ids continue after the
		// old ones.
		db.execSQL(sql);
		db.close();
	}
}
