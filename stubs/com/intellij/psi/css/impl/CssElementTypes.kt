package com.intellij.psi.css.impl

import com.intellij.psi.tree.IElementType

/**
 * Stand-in for the IDE's CSS element types, those that the stand-in lexer gives.
 */
object CssElementTypes {
    val CSS_COMMENT = IElementType("CSS_COMMENT")
    val CSS_HACK = IElementType("CSS_HACK")
    val CSS_IMPORT = IElementType("CSS_IMPORT")
    val CSS_TEXT = IElementType("CSS_TEXT")
}
