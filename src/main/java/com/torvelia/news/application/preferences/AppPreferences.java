/*
 * Reads and writes three app settings in the default SharedPreferences under the names supplied by
 * PrefKeys. Every call fetches the preferences again through the application context of
 * ApplicationInitializer's instance, so that instance must exist before any method here runs.
 * Writes go through apply, which updates memory at once and writes to disk in the background.
 */
package com.torvelia.news.application.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.ApplicationInitializer;

public final class AppPreferences {

    private final SharedPreferences getPreferences() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(ApplicationInitializer.Companion.getInstance().getApplicationContext());
        Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceManager.getDef\u2026tance.applicationContext)");
        return preferences;
    }
    /**
     * Each call returns a new editor, and its changes only land once apply or commit is called on
     * it.
     */
    public final SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "getSharePrefrence().edit()");
        return editor;
    }

    public final void setCountry(String country) {
        // Throws if country is null.
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.getEditor().putString(PrefKeys.instance.getCountryKey(), country).apply();
    }

    public final boolean isCategorySelected() {
        // Stays false until markCategorySelected has run.
        return this.getPreferences().getBoolean(PrefKeys.instance.getCategorySelectedKey(), false);
    }

    public final boolean isDarkTheme() {
        return this.getPreferences().getBoolean(PrefKeys.instance.getDarkThemeKey(), false);
    }

    public final void setDarkTheme(boolean darkTheme) {
        this.getEditor().putBoolean(PrefKeys.instance.getDarkThemeKey(), darkTheme).apply();
    }

    /**
     * No method here sets the flag back to false.
     */
    public final void markCategorySelected() {
        this.getEditor().putBoolean(PrefKeys.instance.getCategorySelectedKey(), true).apply();
    }

    public final String getCountry() {
        // Returns "" when no country has been stored yet.
        String string = getPreferences().getString(PrefKeys.instance.getCountryKey(), "");
        Intrinsics.checkExpressionValueIsNotNull(string, "getSharePrefrence().getS\u2026nceConstants.COUNTRY, \"\")");
        return string;
    }
}
