/*
 * Hands Gson the Comic type so that JSON is deserialized into that bean class.
 */
package com.ixnovel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.ixnovel.comic.mvvm.model.bean.Comic

class ComicTypeToken : TypeToken<Comic>()
