/*
 * Captures the generic type List<ChapterList> so Gson can parse JSON arrays of chapters.
 */
package com.ixnovel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.ixnovel.comic.mvvm.model.bean.ChapterList

class ChapterListToken : TypeToken<List<ChapterList>>() {}
