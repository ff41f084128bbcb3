/*
 * Opens the SQLite file appsHelper.db at version 1, whose only table, whitelist, stores unique
 * package names with an autoincrement id. The shorter constructors pass down to the full one with
 * a null cursor factory. onCreate runs only when the file is first created. onUpgrade makes no
 * schema change, so raising the version leaves the tables as they are.
 */
package com.talvitra.appshelper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
	
	public DatabaseHelper(Context context) {
		this(context, "appsHelper.db", 1);
	}

	public DatabaseHelper(Context context,
			String dbName, int dbVersion) {
		this(context, dbName, null, dbVersion);
	}
	
	public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int dbVersion) {
		super(context, dbName, factory, dbVersion);
	}
	
	/**
	 * The synchronized keyword makes threads calling this helper open the database one at a time.
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		return super.getReadableDatabase();
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}
	
	

	@Override
	public void onOpen(SQLiteDatabase db) {
		System.out.println("onOpen method");
		super.onOpen(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("onCreate method");
		// The unique constraint on packagename makes a second insert of the same name fail.
		db.execSQL("create table if not exists whitelist(id integer primary key autoincrement," +
				"packagename text unique)");//创建名为whitelist的表
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("onUpgrade method");
		
	}

}
