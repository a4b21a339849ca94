/*
 * Keeps one SharedPreferences file for the app and reads and writes typed values, objects, lists
 * and maps in it. init must run first, because sp, editor and gson are lateinit and any earlier
 * access throws. Every write goes through one shared editor and is applied asynchronously. Objects
 * and collections are stored as Gson JSON strings. A missing key reads back as "", so the object
 * and collection readers return null or an empty collection. The two JSON helpers at the end work
 * on strings only and never touch the store.
 */
package com.nordera.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonParser

import com.google.gson.reflect.TypeToken

/**
 * description：SharedPreferences封装工具类
 */
object SpUtil {
    private lateinit var sp: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    @PublishedApi internal lateinit var gson: Gson

    /**
     * The file defaults to "common_sp" in private mode; calling init again switches to the named
     * file.
     */
    fun init(context: Context, spName: String = "common_sp") {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        editor = sp.edit()
        gson = Gson()
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value)
        // apply updates memory at once, writes to disk in the background and reports no failure.
        editor.apply()
    }

    fun getString(key: String): String? {
        // A missing key yields "", not null, which is why the readers below test isEmpty.
        return sp.getString(key, "")
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    fun getLong(key: String): Long {
        return sp.getLong(key, 0L)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun object2Json(src: Any?): String {
        return gson.toJson(src)
    }

    fun <T> json2Object(json: String, cls: Class<T>?): T {
        return gson.fromJson(json, cls)
    }

    fun putObject(key: String?, any: Any?) {
        val value: String = gson.toJson(any)
        putString(key!!, value)
    }

    fun <T> getObject(key: String?, cls: Class<T>?): T? {
        val value = getString(key!!)
        if (TextUtils.isEmpty(value)) return null
        return gson.fromJson(value, cls)
    }

    fun <T> putList(key: String?, any: List<T>?) {
        val value: String = gson.toJson(any)
        putString(key!!, value)
    }

    inline fun <reified T> getList(key: String?): List<T> {
        val value = getString(key!!)
        if (TextUtils.isEmpty(value)) return ArrayList()
        val list = gson.fromJson<List<T>>(
            value,
            object : TypeToken<List<T>>() {}.type
        )
        return list
    }

    /**
     * The json parameter is used as the preference key. cls is an array class such as
     * Array<User>::class.java, and the parsed array is copied into a mutable list.
     */
    fun <T> getList(json: String?, cls: Class<Array<T>>?): List<T> {
        val value = getString(json!!)
        if (TextUtils.isEmpty(value)) return ArrayList()
        val array = gson.fromJson(value, cls)!!
        val list = mutableListOf(*array)
        return list
    }

    fun <K, V> putMap(key: String?, map: Map<K, V>?) {
        // Serialization errors are printed and swallowed, leaving the stored value unchanged.
        try {
            val value: String = gson.toJson(map)
            editor.putString(key, value)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inline fun <reified K, reified V> getMap(key: String?): HashMap<K, V> {
        val value = getString(key!!)
        val map: HashMap<K, V> = if (TextUtils.isEmpty(value)) {
            HashMap()
        } else {
            gson.fromJson(
                value,
                object : TypeToken<HashMap<K, V>>() {}.type
            )
        }
        return map
    }

    /**
     * Reads a top-level key as a string, for example {"a":"1"} with key "a" gives "1"; empty input
     * returns "".
     */
    fun getJsonElement(json: String?, key: String?): String {
        if (TextUtils.isEmpty(json)) return ""
        return JsonParser.parseString(json)
            .getAsJsonObject()
            .get(key)
            .getAsString()
    }

    /**
     * Adds or replaces a string property and returns the new text, for example {"a":1} with
     * "b","x" gives {"a":1,"b":"x"}.
     */
    fun setJsonElement(json: String?, key: String?, data: String?): String {
        if (TextUtils.isEmpty(json)) return ""
        val element = JsonParser.parseString(json)
        element.getAsJsonObject().addProperty(key, data)
        return element.toString()
    }
}
