/*
 * Stand-in for Sugar ORM's SugarApp (see SugarRecord in this folder): the application that holds
 * the records' database.
 */
package com.orm;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class SugarApp extends Application {
	static SugarApp instance;
	private SQLiteDatabase database;
	private final Set<Class<?>> tables = new HashSet<>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** The database, with the table of the given record class created if it is not there yet. */
	static synchronized SQLiteDatabase database(Class<?> type) {
		if (instance.database == null)
			instance.database = instance.openOrCreateDatabase("Sugar.db", MODE_PRIVATE, null);
		if (instance.tables.add(type))
			instance.database.execSQL(SugarRecord.createTableSql(type));
		return instance.database;
	}
}
