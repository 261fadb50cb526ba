/*
 * Stores drink records in one SQLite table and turns rows back into CoffeeRecordEntity objects.
 * saveCoffeeRecord copies every entity field into ContentValues and inserts a row. The two date
 * getters differ only in the WHERE clause they hand to query, which reads the COLUMNS projection
 * and maps each row through rowToEntity. Every call opens its own CoffeeDbHelper and closes it
 * through try-with-resources, so no connection outlives a call. The table is created the first
 * time any call opens the file.
 */
package com.selleria.lib_data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps drink records in the app's SQLite database and reads them back in the order they were
 * saved. Dates are the "yyyy-MM-dd" strings that the screens use.
 */
public final class DaoUtils {

    /**
     * Every helper opens this same file, so a row inserted by one call is visible to the next
     * call's new helper.
     */
    private static final String DB_NAME = "coffee.db";
    private static final String TABLE = "coffee_record";
    /** Column order of every read; rowToEntity reads by these positions. */
    private static final String[] COLUMNS = {"name", "record_date", "type", "cup_size", "amount",
            "preference", "brand", "sweetness", "temperature", "topping", "note", "caffeine",
            "create_time"};

    private DaoUtils() {
    }

    /**
     * The _id column is left out so SQLite assigns it; that increasing id is the order query later
     * returns rows in, whatever their record_date.
     */
    public static void saveCoffeeRecord(CoffeeRecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("record_date", entity.getRecordDate());
        values.put("type", entity.getType());
        values.put("cup_size", entity.getCupSize());
        values.put("amount", entity.getAmount());
        values.put("preference", entity.getPreference());
        values.put("brand", entity.getBrand());
        values.put("sweetness", entity.getSweetness());
        values.put("temperature", entity.getTemperature());
        values.put("topping", entity.getTopping());
        values.put("note", entity.getNote());
        values.put("caffeine", entity.getCaffeine());
        values.put("create_time", entity.getCreateTime());
        try (CoffeeDbHelper helper = new CoffeeDbHelper()) {
            helper.getWritableDatabase().insert(TABLE, null, values);
        }
    }

    /**
     * @param date yyyy-MM-dd
     */
    public static List<CoffeeRecordEntity> getCoffeeRecordsByDate(String date) {
        // Plain string equality, so the argument must be padded exactly as saved dates are; a
        // month or day written without a leading zero matches nothing.
        return query("record_date = ?", date);
    }

    /**
     * @param monthPrefix yyyy-MM
     */
    public static List<CoffeeRecordEntity> getCoffeeRecordsByMonth(String monthPrefix) {
        // Appending "-%" turns the month into a LIKE pattern that matches every day of that month.
        return query("record_date LIKE ?", monthPrefix + "-%");
    }

    /**
     * Runs one bound-argument query ordered by _id and returns an empty list, never null, when no
     * row matches. The cursor is declared after the helper, so try-with-resources closes it first,
     * before the helper closes the database.
     */
    private static List<CoffeeRecordEntity> query(String selection, String arg) {
        List<CoffeeRecordEntity> rows = new ArrayList<>();
        try (CoffeeDbHelper helper = new CoffeeDbHelper();
             Cursor cursor = helper.getReadableDatabase().query(
                     TABLE, COLUMNS, selection, new String[]{arg}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                rows.add(rowToEntity(cursor));
            }
        }
        return rows;
    }

    /**
     * Reads by index, so positions 0 to 12 must stay in step with COLUMNS; a new column means
     * editing COLUMNS, saveCoffeeRecord, the CREATE statement and this method together.
     */
    private static CoffeeRecordEntity rowToEntity(Cursor cursor) {
        CoffeeRecordEntity entity = new CoffeeRecordEntity();
        entity.setName(cursor.getString(0));
        entity.setRecordDate(cursor.getString(1));
        entity.setType(cursor.getString(2));
        entity.setCupSize(cursor.getString(3));
        entity.setAmount(cursor.getDouble(4));
        entity.setPreference(cursor.getInt(5));
        entity.setBrand(cursor.getString(6));
        entity.setSweetness(cursor.getString(7));
        entity.setTemperature(cursor.getString(8));
        entity.setTopping(cursor.getString(9));
        entity.setNote(cursor.getString(10));
        entity.setCaffeine(cursor.getInt(11));
        entity.setCreateTime(cursor.getLong(12));
        return entity;
    }

    private static final class CoffeeDbHelper extends SQLiteOpenHelper {

        CoffeeDbHelper() {
            // Schema version 1 on the application context from Utils; onCreate runs only when the
            // database file does not exist yet.
            super(Utils.getApp(), DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " name TEXT, record_date TEXT, type TEXT, cup_size TEXT, amount REAL,"
                    + " preference INTEGER, brand TEXT, sweetness TEXT, temperature TEXT,"
                    + " topping TEXT, note TEXT, caffeine INTEGER, create_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
