/*
 * Formats CSS-dialect source for completion by dropping comments other than CSS hacks and passing
 * everything else through as plain text. Import-like rules are gathered by walking the whole PSI
 * tree. Subclasses supply the text formatter and may change what counts as an import by overriding
 * isImportElement.
 */
package org.jetbrains.completion.full.line.css

import com.intellij.psi.PsiComment
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiRecursiveElementVisitor
import com.intellij.psi.css.CssImportLikeElement
import com.intellij.psi.css.CssMediumList
import com.intellij.psi.css.impl.CssElementTypes
import com.intellij.psi.util.PsiFilter
import com.intellij.psi.util.elementType

import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.ElementFormatter
import org.jetbrains.completion.full.line.language.formatters.DefaultCodeFormatter
import org.jetbrains.completion.full.line.language.formatters.PlainTextFormatter
import org.jetbrains.completion.full.line.language.formatters.SkippedConditionElementsFormatter

abstract class BaseCssDialectFormatter : DefaultCodeFormatter() {
    /**
     * The predicate matches any PsiComment whose element type is not CSS_HACK, so hack comments
     * are not matched and reach PlainTextFormatter like other elements.
     */
    protected override val elementFormatters: List<ElementFormatter> =
        listOf(
            // Comments are skipped, except CSS hacks
            SkippedConditionElementsFormatter({ it is PsiComment && it.elementType != CssElementTypes.CSS_HACK }),
            PlainTextFormatter(),
        )

    override fun importElements(file: PsiFile): List<CodeFormatter.ImportElement> {
        val importElements = mutableListOf<PsiElement>()
        val visitor =
            object : PsiRecursiveElementVisitor() {
                override fun visitElement(element: PsiElement) {
                    if (isImportElement(element)) {
                        importElements.add(element)
                    }
                    // Calling super after the check keeps the recursion going, so imports nested
                    // anywhere in the file are found, and a matched import's children are visited
                    // too.
                    super.visitElement(element)
                }
            }
        // importElements fills in depth-first pre-order, and a file with no import-like rules
        // gives an empty list.
        visitor.visitFile(file)
        return importElements.asImportElements()
    }

    open fun isImportElement(element: PsiElement): Boolean =
        element is CssImportLikeElement && !element.containsCssMedium()

    /**
     * The PsiFilter visitor collects CssMediumList elements found under the receiver; only
     * emptiness matters, so one match is enough to return true.
     */
    private fun PsiElement.containsCssMedium(): Boolean {
        val mediumLists = mutableListOf<CssMediumList>()
        PsiFilter(CssMediumList::class.java)
            .createVisitor(mediumLists)
            .visitElement(this)
        return mediumLists.isNotEmpty()
    }
}
