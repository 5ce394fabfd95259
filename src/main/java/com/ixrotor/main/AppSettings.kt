package com.ixrotor.main

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.util.Properties
import java.util.regex.Pattern

/**
 * Fills the configuration holders from the one settings file that ships with the app
 * (assets/settings.properties). A key `Holder.FIELD` sets that static field of the holder,
 * `Holder.Nested.FIELD` one of its nested class, and `Holder.MAP_FIELD.key` one entry of a map
 * field; keys without a dot are plain settings that values refer to as `${name}`. A system property
 * `settings.NAME` overrides the setting NAME, so a run can point every host at its own server.
 * The holders are set by reflection, so none of them needs code of its own for this.
 */
object AppSettings {

    const val FILE_NAME = "settings.properties"
    const val OVERRIDE_PREFIX = "settings."
    private const val TAG = "AppSettings"
    private val REFERENCE = Regex("""\$\{([^}]+)}""")

    private val HOLDERS = mapOf(
        "Configuration" to "com.talrinia.common.util.Configuration",
        "ConfigurationNW" to "com.talrinia.networking.utils.ConfigurationNW",
        "ConfigurationBL" to "com.talrinia.browselisting.ConfigurationBL",
        "ConfigurationOR" to "com.talrinia.recommenderovation.util.ConfigurationOR",
        "ConfigurationPM" to "com.talrinia.pm.utils.ConfigurationPM",
        "ConfigurationLM" to "com.talrinia.login.utils.ConfigurationLM",
        // the messaging SDK's inbox (a stand-in, stubs/inbox), which syncs from its campaign server
        "MoEInboxHelper" to "inbox.MoEInboxHelper"
    )

    /** Reads the settings file, resolves overrides and references, and sets every holder field. */
    fun apply(context: Context) {
        val values = resolve(read(context))
        for ((key, value) in values) {
            if (key.contains('.')) {
                set(key, value)
            }
        }
    }

    fun read(context: Context): Properties {
        val settings = Properties()
        context.assets.open(FILE_NAME).use { settings.load(InputStreamReader(it, Charsets.UTF_8)) }
        return settings
    }

    /** Every setting with its overrides applied and its `${name}` references replaced. */
    fun resolve(settings: Properties): Map<String, String> {
        val names = LinkedHashSet(settings.stringPropertyNames())
        System.getProperties().stringPropertyNames()
            .filter { it.startsWith(OVERRIDE_PREFIX) }
            .forEach { names.add(it.removePrefix(OVERRIDE_PREFIX)) }
        return names.associateWith { value(settings, it, 0) }
    }

    private fun value(settings: Properties, name: String, depth: Int): String {
        val raw = System.getProperty(OVERRIDE_PREFIX + name) ?: settings.getProperty(name) ?: ""
        // References nest at most a few levels; a loop stops here instead of running forever.
        if (depth > 8) return raw
        return REFERENCE.replace(raw) { value(settings, it.groupValues[1], depth + 1) }
    }

    private fun set(key: String, value: String) {
        val parts = key.split('.')
        val holderName = HOLDERS[parts[0]] ?: throw IllegalArgumentException("$FILE_NAME: unknown holder in $key")
        var holder: Class<*> = try {
            Class.forName(holderName)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "$holderName is not in the build: $key not set")
            return
        }
        var index = 1
        while (index < parts.size - 1) {
            holder = holder.declaredClasses.firstOrNull { it.simpleName == parts[index] } ?: break
            index++
        }
        val field = holder.getDeclaredField(parts[index])
        field.isAccessible = true
        val mapKey = parts.drop(index + 1).joinToString(".")
        if (mapKey.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (field.get(null) as MutableMap<String, String>)[mapKey] = value
        } else {
            field.set(null, convert(field, value))
        }
    }

    private fun convert(field: Field, value: String): Any? = when (field.type) {
        String::class.java -> value
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> value.toBoolean()
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
        Pattern::class.java -> Pattern.compile(value)
        List::class.java, ArrayList::class.java ->
            (field.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull().let { element ->
                when {
                    element == String::class.java -> ArrayList(value.split(',').map { it.trim() }.filter { it.isNotEmpty() })
                    // a list of records (e.g. the area units) is given as a JSON array in the
                    // records' own JSON form
                    element != null && value.trimStart().startsWith("[") ->
                        Gson().fromJson<Any>(value, TypeToken.getParameterized(ArrayList::class.java, element).type)
                    else -> throw IllegalArgumentException("$FILE_NAME: ${field.name} is not a list of strings")
                }
            }
        else -> throw IllegalArgumentException("$FILE_NAME: ${field.name} has a type that a setting can't give")
    }
}
