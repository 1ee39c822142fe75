package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database. It keeps one row per org in Org_Table with the time of its
 * last use; the login screen drops rows older than 60 days.
 */
public final class DatabaseInitializer {
    public final SQLiteOpenHelper db;

    public DatabaseInitializer(Context context) {
        this.db = new SQLiteOpenHelper(context, "ezm_local.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("create table if not exists Org_Table (org_id text, date text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
    }
}
