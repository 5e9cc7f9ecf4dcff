/*
 * Keeps the generic List<ChapterList> type, which erasure would otherwise lose, available to Gson
 * for parsing.
 */
package com.ixnovel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.ixnovel.comic.mvvm.model.bean.ChapterList

class ChapterListTypeToken : TypeToken<List<ChapterList>>()
