/*
 * Process-wide holder of a mutable item limit and a fixed brand name. The limit is 10 until
 * setLimit changes it, and both values live in static fields, so every caller sees the same values
 * through INSTANCE.
 */
package com.torvelia.news.application.config;

public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    private static int  limit=10;
    private static String  brandName="Larkspur Apps";

    private AppConfig() {
    }

    public final int getLimit() {
        return limit;
    }

    public final void setLimit(int i) {
        limit = i;
    }

    public final String getBrandName() {
        return brandName;
    }
}
