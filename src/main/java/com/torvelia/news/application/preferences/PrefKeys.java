/*
 * Holds the three SharedPreferences key names used by AppPreferences. They live in static fields
 * set in the static initializer and are read through getters on the single instance.
 */
package com.torvelia.news.application.preferences;

public final class PrefKeys {

    private static String categorySelectedKey;

    private static String darkThemeKey;

    private static String countryKey;

    private PrefKeys() {

    }

    public final String getCategorySelectedKey() {
        return categorySelectedKey;
    }

    public final String getDarkThemeKey() {
        return darkThemeKey;
    }

    public final String getCountryKey() {
        return countryKey;
    }

    public static final PrefKeys instance;

    static {
        // The keys are assigned after the instance is created, but class initialization finishes
        // before any outside code can call a getter, so the getters never return null.
        instance = new PrefKeys();
        categorySelectedKey = "is_category_selected";
        darkThemeKey = "is_dark_theme";
        countryKey = "country";
    }
}
