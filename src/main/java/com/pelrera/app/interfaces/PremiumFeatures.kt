/*
 * Lets a caller ask its host to show premium information from a given url.
 */
package com.pelrera.app.interfaces

interface PremiumFeatures {
  fun showPremiumInfo(url: String)
}
