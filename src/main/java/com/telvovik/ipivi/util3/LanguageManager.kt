/*
 * Keeps the user's language code in default shared preferences and builds a Context whose
 * configuration uses that locale. setLanguage saves the code, clears the send_to_server flag and
 * returns a localized Context. wrapWithSavedLanguage rebuilds the same kind of Context from the
 * stored code. Building that Context also replaces the process-wide default Locale. The caller
 * must use the returned Context, because the one passed in is not changed.
 */
package com.telvovik.ipivi.util3

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.preference.PreferenceManager

import com.telvovik.ipivi.util.Language

import java.util.Locale

object LanguageManager {

    /**
     * The order is save, clear the flag, then build the Context, so the stored code already
     * matches the returned Context.
     */
    fun setLanguage(context: Context, language: String): Context {
        saveLanguage(context, language)
        setSendToServer(context, false)
        return createLocalizedContext(context, language)
    }

    fun getLanguage(context: Context): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The default language code is used both when the key was never written and when it holds
        // null.
        return preferences.getString("language_key", Language.defaultLanguage().code) ?: Language.defaultLanguage().code
    }

    fun isSendToServer(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // It reads false until setSendToServer stores true, and every setLanguage call resets it
        // to false.
        return preferences.getBoolean("send_to_server_key", false)
    }

    fun setSendToServer(context: Context, send: Boolean) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putBoolean("send_to_server_key", send)
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit()
    }

    private fun saveLanguage(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("language_key", language)
        editor.commit()
    }

    /**
     * This gives the first locale of the given resources, using the locale list from API 24 and
     * the single locale field before that.
     */
    fun getLocale(resources: Resources): Locale {
        val configuration = resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales.get(0)
        } else configuration.locale
    }

    fun wrapWithSavedLanguage(context: Context): Context {
        val language = getLanguage(context)
        return createLocalizedContext(context, language)
    }

    private fun createLocalizedContext(context: Context, language: String): Context {
        val locale = Locale(language)
        // setDefault changes the JVM default Locale for the whole process, not just for the
        // returned Context.
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = resources.configuration
        // The configuration is copied so that the resources of the passed-in Context keep their
        // own configuration.
        val localizedConfiguration =  Configuration(configuration)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localizedConfiguration.setConfigLocales(locale)
        } else {
            localizedConfiguration.locale = locale
        }

        return context.createConfigurationContext(localizedConfiguration)
    }

    // Puts the chosen locale first, followed by the system's default locales
    private fun Configuration.setConfigLocales(locale: Locale) {
        // mutableSetOf keeps insertion order and drops repeats, which matters because the
        // LocaleList constructor rejects duplicate locales. For example, chosen "de" with defaults
        // [en_US, de] gives [de, en_US].
        val localeSet = mutableSetOf<Locale>()
        localeSet.add(locale)
        val defaultLocaleList = LocaleList.getDefault()
        for (index in 0 until defaultLocaleList.size()) {
            localeSet.add(defaultLocaleList[index])
        }
        setLocales(LocaleList(*localeSet.toTypedArray()))
    }
}
