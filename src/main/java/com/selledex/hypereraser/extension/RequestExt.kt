/*
 * Exposes one shared Gson, built from JsonBuilder's configuration the first time it is read.
 */
package com.selledex.hypereraser.extension

import com.google.gson.Gson
import jsonconfig.JsonBuilder

public val mGson: Gson by lazy {
    JsonBuilder().configure().create()
}
