/*
 * Checks the CSS code formatter on text built by parseCss. The first test checks that format drops
 * plain comments but keeps hack comments. The second checks that importElements lists imports in
 * document order, nested ones too, and leaves out one with a media list.
 */
package org.jetbrains.completion.full.line.css

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.css.CssImportLikeElement
import com.intellij.psi.css.parseCss
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CssDialectFormatterTest {
    /**
     * The text formatter wraps its input in angle brackets, so the expected strings show that it
     * ran once, over the whole file.
     */
    private val formatter = CssFullLineSupporter().formatterFactory { "<$it>" }

    @Test
    fun `comments are dropped except hacks and the text formatter is applied`() {
        val file = parseCss("a { color: red; } /* note */\n/**/b {}/*\\*/")

        assertEquals("<a { color: red; } \n/**/b {}/*\\*/>", formatter.format(file))
    }

    @Test
    fun `imports with a media list are left out and nested ones are found in order`() {
        val parsed = parseCss("@import \"a.css\";\n@import url(b.css) print;\n@import 'c.css';")
        val nested = CssImportLikeElement(listOf(PsiElement("@import \"d.css\";")))
        val file = PsiFile(parsed.children + PsiElement(children = listOf(PsiElement("x {"), nested, PsiElement("}"))))

        val imports = formatter.importElements(file).map { it.text }

        assertEquals(listOf("@import \"a.css\";", "@import 'c.css';", "@import \"d.css\";"), imports)
    }
}
