/*
 * Single-column entity with its id as the primary key; setId lets DtoComicDao.readEntity refill an
 * existing instance from a row.
 */
package com.ixnovel.comic.mvvm.model.bean.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored comic, keyed by its comic id. No code reads its columns; MigrationOpenHelper carries
 * the table over on upgrade.
 */
@Entity
public class DtoComic {

    @Id
    private String id;

    public DtoComic(String id) {
        this.id = id;
    }

    public DtoComic() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
