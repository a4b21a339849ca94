/*
 * Stores values in one private SharedPreferences file, which is cached after the first lookup, so
 * later calls reuse it whatever context they pass. The primitive setters write with commit, which
 * blocks until the write finishes. Objects, lists and maps go through put, which Java-serializes
 * them and stores the Base64 text as a string, and get reverses that. The public wrappers print
 * and swallow every exception, so a failed write leaves the old value and a failed read returns
 * null.
 */
package com.module.imageeffect.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object EffectSpUtils {
    private const val name = "hudun_effectcore_SpUtil"
    private var sp: SharedPreferences? = null

    private fun getSp(context: Context): SharedPreferences {
        if (sp == null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
        return sp!!
    }

    fun putString(context: Context, key: String?, value: String?) {
        val edit = getSp(context).edit()
        edit.putString(key, value)
        edit.commit()
    }

    fun getString(context: Context, key: String?): String? {
        // The empty default is what get treats as no stored object.
        return getSp(context).getString(key, "")
    }

    fun getString(context: Context, key: String?, defaultValue: String?): String? {
        return getSp(context).getString(key, defaultValue)
    }

    fun putInt(context: Context, key: String?, value: Int) {
        val edit = getSp(context).edit()
        edit.putInt(key, value)
        edit.commit()
    }

    fun getInt(context: Context, key: String?, defaultValue: Int): Int {
        return getSp(context).getInt(key, defaultValue)
    }

    fun putLong(context: Context, key: String?, value: Long) {
        val edit = getSp(context).edit()
        edit.putLong(key, value)
        edit.commit()
    }

    fun getLong(context: Context, key: String?, defaultValue: Long): Long {
        return getSp(context).getLong(key, defaultValue)
    }

    fun putBoolean(context: Context, key: String?, value: Boolean) {
        val edit = getSp(context).edit()
        edit.putBoolean(key, value)
        edit.commit()
    }

    fun getBoolean(context: Context, key: String?, defaultValue: Boolean): Boolean {
        return getSp(context).getBoolean(key, defaultValue)
    }

    @Throws(IOException::class)
    private fun put(context: Context, key: String, obj: Any?) {
        // A null value writes nothing, so any earlier value under the key stays.
        if (obj == null) {
            return
        }
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(obj)
        // Flag 0 is Base64.DEFAULT; ISO_8859_1 maps each Base64 byte to one char, and get converts
        // back with the same charset.
        var string = Base64.encode(baos.toByteArray(), 0)
        val stringValue = String(string, Charsets.ISO_8859_1)
        baos.close()
        oos.close()
        putString(context, key, stringValue)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private operator fun get(context: Context, key: String): Any? {
        val string = getString(context, key)
        if (TextUtils.isEmpty(string)) {
            return null
        }
        val bytes = string!!.toByteArray(Charsets.ISO_8859_1)
        var base64 = Base64.decode(bytes, 0)
        val bais = ByteArrayInputStream(base64)
        val ois = ObjectInputStream(bais)
        val obj = ois.readObject()
        bais.close()
        ois.close()
        return obj
    }

    fun <T : Serializable?> putObject(context: Context, key: String, `object`: T) {
        try {
            put(context, key, `object`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cast is unchecked because of erasure, so a value of another type passes here and fails
     * only where the caller uses it.
     */
    fun <T : Serializable?> getObject(context: Context, key: String): T? {
        return try {
            get(context, key) as T?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun putList(context: Context, key: String, list: List<Serializable>?) {
        try {
            // The list is written as its runtime object, so it and every element must be
            // serializable; otherwise the exception is printed and nothing is stored.
            put(context, key, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <E : Serializable?> getList(context: Context, key: String): List<E?>? {
        return try {
            get(context, key) as List<E?>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <K : Serializable?, V : Serializable?> putMap(
        context: Context,
        key: String,
        map: Map<K?, V?>?
    ) {
        try {
            put(context, key, map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <K : Serializable?, V : Serializable?> getMap(
        context: Context,
        key: String
    ): Map<K?, V?>? {
        try {
            // Same unchecked cast as getObject; the return sits inside the try, and null is
            // returned after the catch.
            return get(context, key) as Map<K?, V?>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
