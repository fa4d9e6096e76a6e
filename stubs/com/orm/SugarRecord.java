/*
 * Stand-in for Sugar ORM's SugarRecord. The served versions have no SugarRecord(Context) and find
 * their tables by scanning the app's dex file, so this is a small ORM over android.database.sqlite
 * with the members that the app calls. A class is stored in the table named after it (PlayList ->
 * PLAY_LIST), with an ID key and a TEXT column for each of its non-static fields that has no
 * @Ignore (parentId -> PARENT_ID); the models' stored fields are all Strings. Rows are read back
 * through the class's (Context) constructor.
 */
package com.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.orm.dsl.Ignore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SugarRecord<T> {
	protected Long id;

	public SugarRecord(Context context) {
	}

	/**
	 * Inserts a record that has no id yet and keeps the new id; otherwise replaces the row with that
	 * id. Synchronized, as the same feed may be saved from two threads at once.
	 */
	public void save() {
		synchronized (SugarRecord.class) {
			ContentValues values = new ContentValues();
			try {
				for (Field f : columns(getClass()))
					values.put(columnName(f.getName()), (String) f.get(this));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			if (id == null) {
				id = SugarApp.database(getClass()).insertOrThrow(tableName(getClass()), null, values);
			} else {
				values.put("ID", id);
				SugarApp.database(getClass()).replaceOrThrow(tableName(getClass()), null, values);
			}
		}
	}

	public static <T extends SugarRecord<?>> List<T> listAll(Class<T> type) {
		return find(type, null);
	}

	public static <T extends SugarRecord<?>> List<T> find(Class<T> type, String whereClause,
			String... whereArgs) {
		ArrayList<T> records = new ArrayList<>();
		Cursor cursor = SugarApp.database(type).query(tableName(type), null, whereClause, whereArgs,
				null, null, "ID");
		try {
			List<Field> columns = columns(type);
			while (cursor.moveToNext()) {
				T record = type.getConstructor(Context.class).newInstance(SugarApp.instance);
				record.id = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
				for (Field f : columns)
					f.set(record, cursor.getString(cursor.getColumnIndexOrThrow(columnName(f.getName()))));
				records.add(record);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return records;
	}

	public static void deleteAll(Class<?> type) {
		deleteAll(type, null);
	}

	public static void deleteAll(Class<?> type, String whereClause, String... whereArgs) {
		SugarApp.database(type).delete(tableName(type), whereClause, whereArgs);
	}

	static String createTableSql(Class<?> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(type)
				+ " (ID INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : columns(type))
			sql.append(", ").append(columnName(f.getName())).append(" TEXT");
		return sql.append(")").toString();
	}

	private static String tableName(Class<?> type) {
		return columnName(type.getSimpleName());
	}

	/** camelCase to UPPER_SNAKE: playId -> PLAY_ID, PlayList -> PLAY_LIST. */
	private static String columnName(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> columns = new ArrayList<>();
		for (Class<?> c = type; c != SugarRecord.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()
						&& !f.isAnnotationPresent(Ignore.class)) {
					f.setAccessible(true);
					columns.add(f);
				}
		return columns;
	}
}
