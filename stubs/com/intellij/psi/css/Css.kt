package com.intellij.psi.css

import com.intellij.psi.PsiComment
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.css.impl.CssElementTypes
import com.intellij.psi.css.impl.lexing.CssLexer

/**
 * Stand-ins for the IDE's CSS PSI and parser, as far as this module looks at them.
 */
class CssImportLikeElement(children: List<PsiElement>) : PsiElement(children = children)

class CssMediumList(text: String) : PsiElement(text)

private val IMPORT = Regex("""(@import\s*(?:url\([^)]*\)|"[^"]*"|'[^']*'|[^\s;]*))([^;]*)(;?)""")

/**
 * Builds the PSI of a CSS text: comments, imports (with their media list, if any, as a child) and
 * plain leaves for all other text.
 */
fun parseCss(text: String): PsiFile = PsiFile(
    CssLexer().tokenize(text).map { (type, value) ->
        when (type) {
            CssElementTypes.CSS_COMMENT, CssElementTypes.CSS_HACK -> PsiComment(value, type)
            CssElementTypes.CSS_IMPORT -> {
                val (_, head, media, end) = IMPORT.matchEntire(value)!!.groupValues
                CssImportLikeElement(
                    listOf(
                        PsiElement(head),
                        if (media.isBlank()) PsiElement(media) else CssMediumList(media),
                        PsiElement(end),
                    ).filter { it.text.isNotEmpty() },
                )
            }
            else -> PsiElement(value)
        }
    },
)
