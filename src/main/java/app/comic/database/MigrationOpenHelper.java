/*
 * Upgrades the greenDAO database schema while keeping rows from the comic and comic-history
 * tables. onUpgrade runs three phases in a fixed order. First it copies each existing table into a
 * temporary "_TEMP" table. Then it drops and recreates every table from the current DAO
 * definitions. Last it copies columns that the old and new layouts share back into each table and
 * drops the temp table. The static MigrationHelper.listenerRef field is state shared with
 * MigrationHelper: it is set here before the recreate phase reads it.
 */
package app.comic.database;

import android.content.Context;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.ixnovel.comic.mvvm.model.bean.dto.DaoMaster;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicDao;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends DaoMaster.OpenHelper, so a fresh database is created by the base class; only the upgrade
 * path is defined here.
 */
public final class MigrationOpenHelper extends DaoMaster.OpenHelper {

    public MigrationOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Every upgrade takes this same path whatever the old and new version numbers are.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper helper = MigrationHelper.INSTANCE;
        // The listener hands drop and create to DaoMaster, which acts on every DAO it registers,
        // not only those in daoClasses.
        MigrationHelper.Listener listener = new MigrationHelper.Listener() {
            @Override
            public void createTables(Database database, boolean ifNotExists) {
                DaoMaster.createAllTables(database, ifNotExists);
            }

            @Override
            public void dropTables(Database database, boolean ifExists) {
                DaoMaster.dropAllTables(database, ifExists);
            }
        };
        // Only these tables have their rows saved and restored; on the listener path, any other
        // table DaoMaster recreates comes back empty.
        Class<? extends AbstractDao<?, ?>> daoClasses[] = new Class[]{
                DtoComicDao.class,
                DtoComicHistoryDao.class,
        };

        // MigrationHelper keeps only a weak reference to the listener, so the recreate phase has a
        // fallback for a cleared reference.
        MigrationHelper.listenerRef = new WeakReference<>(listener);
        Class<? extends AbstractDao<?, ?>> collection[] = Arrays.copyOf(daoClasses, daoClasses.length);

        // -- Copy existing tables into temp tables --
        {
            Class<? extends AbstractDao<?, ?>>[] classes = Arrays.copyOf(collection, collection.length);

            for (Class<? extends AbstractDao<?, ?>> clazz : classes) {
                String tempTableName = null;
                DaoConfig tableHelper = new DaoConfig(db, clazz);
                String tableName = tableHelper.tablename;

                // A table absent before the upgrade gets no temp copy, so the restore phase skips
                // it.
                if (helper.tableExists(db, false, tableName)) {
                    try {
                        tempTableName = tableHelper.tablename + "_TEMP";
                        // Removing a leftover temp table first keeps the CREATE below from failing
                        // on a duplicate name.
                        db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // CREATE ... AS SELECT copies every column and row of the old table into a
                        // table visible only on this connection.
                        db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                        helper.copyTable(tableHelper);
                    } catch (SQLException e) {
                        // A failure is logged and the loop goes on to the next table; if no temp
                        // table was made, that table is not restored after the rebuild.
                        Log.e("MigrationHelper", "\u3010Failed to generate temp table\u3011" + tempTableName, e);
                    }
                }
            }
        }

        // Recreate all tables, through the listener while it is still reachable
        MigrationHelper.Listener listenerInter = MigrationHelper.listenerRef != null ? MigrationHelper.listenerRef.get() : null;
        // The drop must come before the create; ifNotExists is false because the drop has just
        // removed the tables.
        if (listenerInter != null) {
            listenerInter.dropTables(db, true);
            listenerInter.createTables(db, false);
        } else {
            // Used when the weak reference yields null: helper calls the method named dropTable,
            // then createTable, for each listed DAO class, so only those tables are rebuilt.
            helper.callDaoMethod(db, "dropTable", true, Arrays.copyOf(collection, collection.length));
            helper.callDaoMethod(db, "createTable", false, Arrays.copyOf(collection, collection.length));
        }

        // -- Restore data --
        {
            Class<? extends AbstractDao<?, ?>>[] classes = Arrays.copyOf(collection, collection.length);

            for (Class<? extends AbstractDao<?, ?>> clazz : classes) {
                DaoConfig tableHelper = new DaoConfig(db, clazz);

                String tableName = tableHelper.tablename;
                String tempTableName = tableHelper.tablename + "_TEMP";

                if (helper.tableExists(db, true, tempTableName)) {
                    try {
                        List<MigrationHelper.ColumnInfo> tableColumns = MigrationHelper.ColumnInfo.getColumns(db, tableName);
                        List<MigrationHelper.ColumnInfo> tempColumns = MigrationHelper.ColumnInfo.getColumns(db, tempTableName);
                        ArrayList<String> insertIntoColumnNames = new ArrayList<>(tableColumns.size());
                        ArrayList<String> selectFromColumnNames = new ArrayList<>(tableColumns.size());
                        // Keeps each old column that ColumnInfo equality finds in the new table;
                        // the same quoted name goes into both lists so INSERT and SELECT positions
                        // line up.
                        for (MigrationHelper.ColumnInfo columnInfo : tempColumns) {
                            if (tableColumns.contains(columnInfo)) {
                                final String name = "`" + columnInfo.name + "`";
                                insertIntoColumnNames.add(name);
                                selectFromColumnNames.add(name);
                            }
                        }
                        // Primary key columns, and NOT NULL columns without a declared default,
                        // missing from the temp table get their default value
                        for (MigrationHelper.ColumnInfo columnInfo : tableColumns) {
                            // Example: a new NOT NULL column X with no declared default, absent
                            // from the old table, is selected as '' AS `X`. A nullable new column
                            // is left out and ends up NULL.
                            if ((columnInfo.primaryKey
                                    || (columnInfo.notNull && columnInfo.defaultValue == null))
                                    && !tempColumns.contains(columnInfo)) {
                                final String name = "`" + columnInfo.name + "`";
                                insertIntoColumnNames.add(name);
                                if (columnInfo.defaultValue != null) {
                                    selectFromColumnNames.add("'" + columnInfo.defaultValue + "' AS " + name);
                                } else {
                                    selectFromColumnNames.add("'' AS " + name);
                                }
                            }
                        }

                        // With no usable column nothing is copied, but the temp table is still
                        // dropped below.
                        if (insertIntoColumnNames.size() != 0) {
                            // REPLACE INTO overwrites a row that collides on a primary key or
                            // unique constraint instead of aborting the copy.
                            db.execSQL("REPLACE INTO `" + tableName + "` (" +
                                    TextUtils.join(",", insertIntoColumnNames) + ") SELECT " +
                                    TextUtils.join(",", selectFromColumnNames) + " FROM " + tempTableName + ";");
                        }

                        // drop the temp table
                        db.execSQL("DROP TABLE " + tempTableName);
                    } catch (SQLException e) {
                        // The error is logged and the next table is still restored; an undropped
                        // temp table goes away when this connection closes.
                        Log.e("MigrationHelper", "\u3010Failed to restore data from temp table \u3011" + tempTableName, e);
                    }
                }
            }
        }
    }
}
