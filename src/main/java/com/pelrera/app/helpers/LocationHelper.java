/*
 * Declares an empty helper class with no fields or methods.
 */
package com.pelrera.app.helpers;

public class LocationHelper {
}
