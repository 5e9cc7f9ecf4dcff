package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnovel.comic.mvvm.model.bean.dto.DaoMaster;
import com.ixnovel.comic.mvvm.model.bean.dto.DaoSession;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.comic.database.DaoSessionHolder;
import app.comic.database.MigrationHelper;
import app.comic.database.MigrationOpenHelper;

/** The database: opened by the app, upgraded from an old schema keeping the shared columns. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    /** A version-1 file: history without COVER/CHAPTER_NAME, with a column since dropped, and no DTO_COMIC. */
    private static File oldDatabase(Context context) {
        // getDatabasePath puts the file where a helper opened by the name old.db will look for it,
        // and mkdirs makes sure the databases directory exists before SQLite creates the file.
        File file = context.getDatabasePath("old.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // READ_PAGE is the column the upgrade must drop. COVER and CHAPTER_NAME are absent here,
        // so the upgrade must add them and leave them null for the kept rows.
        db.execSQL("CREATE TABLE \"DTO_COMIC_HISTORY\" (\"ID\" TEXT PRIMARY KEY NOT NULL, \"UID\" TEXT,"
                + " \"NAME\" TEXT, \"CHAPTER_ID\" TEXT, \"UPDATE_TIME\" INTEGER NOT NULL, \"READ_PAGE\" INTEGER)");
        db.execSQL("INSERT INTO DTO_COMIC_HISTORY VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"1", "u1", "Sky Harbor", "101", 500L, 3});
        // Update times 500 and 700 give the two rows a fixed order when the test later sorts by
        // UpdateTime ascending.
        db.execSQL("INSERT INTO DTO_COMIC_HISTORY VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"2", "", "Night Kitchen", "201", 700L, 9});
        // Version 1 is below the current schema, so opening the file through MigrationOpenHelper
        // runs an upgrade rather than a create.
        db.setVersion(1);
        // Closing releases the file so the helper can open it afresh.
        db.close();
        return file;
    }

    @Test
    public void appOpensTheCurrentSchema() {
        // The app-wide session, whose history table must start empty, since the count after one
        // insert must be exactly 1.
        DaoSession session = DaoSessionHolder.session;
        // Only the ID, UID and update time are set; every other column is left null.
        DtoComicHistory row = new DtoComicHistory();
        row.setId("9");
        row.setUid("u1");
        row.setUpdateTime(1L);
        session.getDtoComicHistoryDao().insert(row);
        assertEquals(1, session.getDtoComicHistoryDao().count());
        // The session's file must carry DaoMaster.SCHEMA_VERSION as its user_version, which shows
        // it was built at the current schema.
        assertEquals(DaoMaster.SCHEMA_VERSION, version(session.getDatabase()));
    }

    private static int version(Database db) {
        Cursor c = db.rawQuery("PRAGMA user_version", null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    @Test
    public void upgradeKeepsHistoryRowsInTheSharedColumns() {
        Context context = RuntimeEnvironment.getApplication();
        oldDatabase(context);

        // getWritableDb opens old.db and runs the upgrade from version 1 before it returns.
        Database db = new MigrationOpenHelper(context, "old.db").getWritableDb();
        DtoComicHistoryDao dao = new DaoMaster(db).newSession().getDtoComicHistoryDao();

        // After the upgrade the file reads version 2, not the 1 that oldDatabase wrote.
        assertEquals(2, version(db));
        // Ordering by UpdateTime puts Sky Harbor (500) before Night Kitchen (700), so indices 0
        // and 1 are fixed.
        List<DtoComicHistory> rows = dao.queryBuilder().orderAsc(DtoComicHistoryDao.Properties.UpdateTime).list();
        assertEquals(2, rows.size());
        assertEquals("Sky Harbor", rows.get(0).getName());
        assertEquals("u1", rows.get(0).getUid());
        assertEquals("101", rows.get(0).getChapterId());
        assertEquals(500L, rows.get(0).getUpdateTime());
        // COVER was added by the upgrade and had no old data to copy, so it comes back null.
        assertNull(rows.get(0).getCover());
        assertEquals("Night Kitchen", rows.get(1).getName());

        MigrationHelper helper = MigrationHelper.INSTANCE;
        // The upgrade must create DTO_COMIC, which the old file lacked, and must leave no
        // DTO_COMIC_HISTORY_TEMP table behind.
        assertTrue(helper.tableExists(db, false, "DTO_COMIC"));
        assertFalse(helper.tableExists(db, true, "DTO_COMIC_HISTORY_TEMP"));
        assertTrue(columnNames(db).contains("COVER"));
        // READ_PAGE existed only in the old schema, so it must be gone once the table is rebuilt.
        assertFalse(columnNames(db).contains("READ_PAGE"));
    }

    @Test
    public void upgradeKeepsRowsOfATableThatLacksANotNullColumn() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("older.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // This table has only ID and NAME, so it lacks UPDATE_TIME, which oldDatabase declares NOT
        // NULL. Copying the row forward must therefore supply a value for that column.
        old.execSQL("CREATE TABLE \"DTO_COMIC_HISTORY\" (\"ID\" TEXT PRIMARY KEY NOT NULL, \"NAME\" TEXT)");
        old.execSQL("INSERT INTO DTO_COMIC_HISTORY VALUES (?, ?)", new Object[]{"1", "Sky Harbor"});
        old.setVersion(1);
        old.close();

        Database db = new MigrationOpenHelper(context, "older.db").getWritableDb();
        List<DtoComicHistory> rows = new DaoMaster(db).newSession().getDtoComicHistoryDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("Sky Harbor", rows.get(0).getName());
        // The missing NOT NULL column is filled with 0 instead of the row being lost.
        assertEquals(0L, rows.get(0).getUpdateTime());
    }

    /**
     * Builds the DTO_COMIC_HISTORY column names into one string, each name followed by a comma,
     * for the contains checks above.
     */
    private static String columnNames(Database db) {
        StringBuilder names = new StringBuilder();
        for (MigrationHelper.ColumnInfo c : MigrationHelper.ColumnInfo.getColumns(db, "DTO_COMIC_HISTORY")) {
            names.append(c.name).append(',');
        }
        return names.toString();
    }
}
