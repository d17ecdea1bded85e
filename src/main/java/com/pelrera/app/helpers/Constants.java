/*
 * Holds app-wide constants: support and web addresses, keys for shared preferences, a default test
 * account, and animation delay and duration values.
 */
package com.pelrera.app.helpers;

public class Constants {
    public static String CONTACT_EMAIL = "support@app.example";
    public static String URL_PREMIUM_SUBSCRIBE = "https://www.app.example/subscribe/";
    public static String URL_TERMS_AND_CONDITIONS = "https://www.app.example/en/terms-of-service/";
    /**
     * Unlike the other addresses, this one carries date, email and auth tokens in braces inside
     * its query string.
     */
    public static String URL_PREMIUM_AUTHED_SUBSCRIBE =
            "https://www.app.example/login/?cbu=/subscribe/&date={date}&email={email}&auth={auth}";

    public static final String PREFS_PELRERA =
            "com.pelrera.app.PREFS_PELRERA";
    public static final String PREFS_USER = "com.pelrera.app.PREFS_USER";
    /**
     * Unlike the other preference keys, this one ends with a hyphen.
     */
    public static final String PREFS_PRACTICE_PERCENTAGE = "com.pelrera.app.PREFS_PRACTICE_PERCENTAGE-";
    public static final String PREFS_RATING_ATTEMPTS = "com.pelrera.app.PREFS_RATING_ATTEMPTS";

    public static final String PREFS_LOCALE = "com.pelrera.app.PREFS_LOCALE";
    public static final String PREFS_SESSION = "com.pelrera.app.PREFS_SESSION";
    public static final String PREFS_LAST_KNOWN_USERNAME = "com.pelrera.app.PREFS_LAST_KNOWN_USERNAME";

    // Default test user
    public static String TEST_EMAIL = "tester@app.example";
    public static String TEST_PASSWORD = "TEST_PASSWORD_PLACEHOLDER";

    /**
     * ANIMATION_DELAY_LONG has the same value as ANIMATION_TIME, but changing one does not change
     * the other.
     */
    public static final int ANIMATION_DELAY = 200;
    public static final int ANIMATION_TIME = 500;
    public static final int ANIMATION_DELAY_LONG = 500;
}
