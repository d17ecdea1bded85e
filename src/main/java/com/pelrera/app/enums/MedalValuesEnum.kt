/*
 * Score bounds for medals: bronze is 70 to 79, silver is 80 to 99 and gold is exactly 100.
 */
package com.pelrera.app.enums

enum class MedalValuesEnum(val value: Int) {
    BRONZE_MIN(70),
    BRONZE_MAX(79),
    SILVER_MIN(80),
    SILVER_MAX(99),
    GOLD(100);
}
