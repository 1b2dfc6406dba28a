package com.intellij.lang.css

import com.intellij.lang.Language

/**
 * Stand-in for the IDE's CSS language: the one instance, with id "CSS".
 */
class CSSLanguage private constructor() : Language("CSS") {
    companion object {
        val INSTANCE = CSSLanguage()
    }
}
