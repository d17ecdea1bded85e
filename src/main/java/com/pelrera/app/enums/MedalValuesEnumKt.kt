/*
 * Classifies an Int score against the MedalValuesEnum bounds; for example, 85 has passed and is
 * silver, but is neither bronze nor gold.
 */
@file:JvmName("MedalValuesEnumKt")

package com.pelrera.app.enums

fun Int.hasPassed() = this >= MedalValuesEnum.BRONZE_MIN.value

fun Int.isBronze() = this in MedalValuesEnum.BRONZE_MIN.value .. MedalValuesEnum.BRONZE_MAX.value

fun Int.isSilver() = this in MedalValuesEnum.SILVER_MIN.value .. MedalValuesEnum.SILVER_MAX.value

fun Int.isGold() = this == MedalValuesEnum.GOLD.value
