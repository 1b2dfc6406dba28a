package com.intellij.psi.css.impl.lexing

import com.intellij.psi.css.impl.CssElementTypes
import com.intellij.psi.tree.IElementType

/**
 * Stand-in for the IDE's CSS lexer. It tells apart only comments, hack comments (the empty
 * comment and one whose body ends in a backslash), `@import` rules and the text between them.
 */
class CssLexer {
    fun tokenize(text: String): List<Pair<IElementType, String>> {
        val tokens = mutableListOf<Pair<IElementType, String>>()
        var end = 0
        for (match in TOKEN.findAll(text)) {
            if (match.range.first > end) {
                tokens += CssElementTypes.CSS_TEXT to text.substring(end, match.range.first)
            }
            val value = match.value
            tokens += when {
                value.startsWith("@") -> CssElementTypes.CSS_IMPORT
                value == "/**/" || value.endsWith("\\*/") -> CssElementTypes.CSS_HACK
                else -> CssElementTypes.CSS_COMMENT
            } to value
            end = match.range.last + 1
        }
        if (end < text.length) {
            tokens += CssElementTypes.CSS_TEXT to text.substring(end)
        }
        return tokens
    }

    private companion object {
        val TOKEN = Regex("""/\*.*?\*/|@import\b[^;]*;?""", RegexOption.DOT_MATCHES_ALL)
    }
}
