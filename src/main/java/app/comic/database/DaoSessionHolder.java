/*
 * Keeps a DaoSession in a public static field, null until assigned.
 */
package app.comic.database;

import com.ixnovel.comic.mvvm.model.bean.dto.DaoSession;

public final class DaoSessionHolder {

    public static DaoSession session;
}
