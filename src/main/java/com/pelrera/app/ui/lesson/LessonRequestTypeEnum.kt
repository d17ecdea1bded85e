/*
 * Two lesson request kinds, Normal and Updated, with no attached behavior.
 */
package com.pelrera.app.ui.lesson

enum class LessonRequestTypeEnum {
    Normal, Updated
}
