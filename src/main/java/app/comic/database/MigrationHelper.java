/*
 * A singleton of helpers for a greenDAO schema upgrade. tableExists asks SQLite's catalog, and
 * copyTable snapshots a table into a temporary copy. callDaoMethod reaches each DAO's static table
 * methods by reflection, and ColumnInfo reads a table's columns so two layouts can be compared by
 * name. Nothing here opens a transaction of its own, so callers decide the order and any rollback.
 */
package app.comic.database;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for MigrationOpenHelper: table lookups in the schema tables, the temp-table copy, and
 * the per-DAO drop/create fallback when the listener is gone.
 */
public final class MigrationHelper {
    public static final MigrationHelper INSTANCE = new MigrationHelper();

    /**
     * Drops and recreates all tables; held weakly, so the DAO fallback runs once it is cleared.
     */
    public static WeakReference<Listener> listenerRef;

    private MigrationHelper() {
    }

    public interface Listener {
        void createTables(Database database, boolean ifNotExists);

        void dropTables(Database database, boolean ifExists);
    }

    /**
     * Looks the table up in sqlite_temp_master when isTemp is set, otherwise in sqlite_master.
     */
    public boolean tableExists(Database db, boolean isTemp, String tableName) {
        // Temporary tables are listed only in sqlite_temp_master, so a _TEMP copy is found only
        // with isTemp true.
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        try {
            // COUNT(*) always returns one row, so the count decides, and 0 means there is no such
            // table. finally closes the cursor even if reading throws.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Copies the DAO's table, rows included, into the temporary table "<table>_TEMP", replacing
     * any earlier copy.
     */
    public void copyTable(DaoConfig daoConfig) {
        String tempTableName = daoConfig.tablename + "_TEMP";
        daoConfig.db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
        // CREATE ... AS SELECT copies column names and rows but no constraints such as primary
        // keys or NOT NULL. The temp table lasts only as long as this connection.
        daoConfig.db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + daoConfig.tablename + "`;");
    }

    /**
     * Calls the static methodName(Database, boolean) of each DAO class, e.g. dropTable or
     * createTable.
     */
    public void callDaoMethod(Database db, String methodName, boolean flag, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        // The first DAO whose method is missing or fails ends the loop with a DaoException, so the
        // DAOs after it are skipped.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                // A null target works only for a static method; any other method throws, and the
                // error is wrapped as a DaoException.
                method.invoke(null, db, flag);
            } catch (Exception e) {
                throw new DaoException("Could not call " + daoClass.getSimpleName() + "." + methodName, e);
            }
        }
    }

    /**
     * One column from PRAGMA table_info; two columns are equal when their names are.
     */
    public static final class ColumnInfo {
        public String name;
        public String defaultValue;
        public boolean primaryKey;
        public boolean notNull;

        /**
         * Returns one ColumnInfo per column, in table order; an unknown table gives an empty list,
         * not an error. The backticks let a table named with a reserved word still parse.
         */
        public static List<ColumnInfo> getColumns(Database db, String tableName) {
            List<ColumnInfo> columns = new ArrayList<>();
            // Columns of table_info: cid, name, type, notnull, dflt_value, pk
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    ColumnInfo column = new ColumnInfo();
                    column.name = cursor.getString(1);
                    column.notNull = cursor.getInt(3) > 0;
                    column.defaultValue = cursor.getString(4);
                    // pk is 0 or the column's 1-based position in the primary key, so > 0 marks
                    // every key column. dflt_value is the default's SQL text, or null when there
                    // is none.
                    column.primaryKey = cursor.getInt(5) > 0;
                    columns.add(column);
                }
            } finally {
                cursor.close();
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode both use name alone, so lists and sets treat same-named columns
            // as one, whatever their flags.
            return this == o || o instanceof ColumnInfo && name.equals(((ColumnInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
