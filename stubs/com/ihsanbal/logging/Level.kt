// Stands in for com.ihsanbal.logging.Level of the ihsanbal LoggingInterceptor library (not served
// here). Only the level the app uses.
package com.ihsanbal.logging

enum class Level {
    /**
     * Logs the request line and the response status line with its duration.
     */
    BASIC
}
