/*
 * Stand-in for LitePal (org.litepal), which no registry serves: a small working replacement of the
 * members the app calls, storing DataSupport objects in Android's SQLite. Not LitePal's code.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        sDatabase = null;
    }

    /** The app's database, opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            sDatabase = sContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
