package com.ixrotor.main.settings

import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.common.util.Configuration
import java.lang.reflect.Modifier

/**
 * Gives the shared configuration holders the app's own constants: every public static field of
 * AppConstants (and the constants classes it extends) whose name Configuration or ConfigurationBL
 * also declares fills that holder's field, for example the languages, the currencies, the default
 * currency and area codes and the rent frequencies that the settings screens list, and the sort
 * options of the search results. A field that already holds a value (set from the settings file)
 * is left as it is.
 */
object ConfigurationDefaults {

    @JvmStatic
    fun apply() {
        apply(Configuration::class.java)
        apply(ConfigurationBL::class.java)
        // The rent frequency labels are read as Configuration.frequeryMap.
        if (Configuration.frequeryMap.isEmpty()) Configuration.frequeryMap = AppConstants.frequencyMap
    }

    private fun apply(holder: Class<*>) {
        val seen = HashSet<String>()
        var type: Class<*>? = AppConstants::class.java
        // A subclass field hides the same-named field of the class it extends, so the first one
        // met walking up from AppConstants is the one the app reads.
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val modifiers = field.modifiers
                if (!Modifier.isStatic(modifiers) || !Modifier.isPublic(modifiers) || !seen.add(field.name)) {
                    continue
                }
                val target = try {
                    holder.getField(field.name)
                } catch (e: NoSuchFieldException) {
                    continue
                }
                if (!Modifier.isStatic(target.modifiers) || Modifier.isFinal(target.modifiers) || !isUnset(target.get(null))) {
                    continue
                }
                val value = field.get(null) ?: continue
                try {
                    target.set(null, value)
                } catch (e: IllegalArgumentException) {
                    // Same name, different type: not the same setting.
                }
            }
            type = type.superclass
        }
    }

    private fun isUnset(value: Any?): Boolean = when (value) {
        null -> true
        is String -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Boolean -> !value
        is Number -> value.toDouble() == 0.0
        else -> false
    }
}
