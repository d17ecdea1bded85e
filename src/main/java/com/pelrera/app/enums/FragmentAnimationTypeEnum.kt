/*
 * Numbers four fragment transition kinds, from None at 0 to BottomToTop at 3.
 */
package com.pelrera.app.enums

enum class FragmentAnimationTypeEnum(val value: Int) {
    None(0),
    FadeIn(1),
    RightToLeft(2),
    BottomToTop(3);
}
