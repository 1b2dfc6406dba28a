package org.jetbrains.completion.full.line.language.formatters

import com.intellij.psi.PsiElement
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.ElementFormatter

/**
 * Stand-ins for the completion engine's formatters. Each element goes to the first element
 * formatter whose condition holds; one that none takes is formatted child by child, and the
 * result goes through the text formatter.
 */
fun interface TextFormatter {
    fun format(text: String): String
}

abstract class DefaultCodeFormatter : CodeFormatter {
    protected abstract val elementFormatters: List<ElementFormatter>
    protected abstract val textFormatter: TextFormatter

    override fun format(element: PsiElement): String = textFormatter.format(formatElement(element))

    private fun formatElement(element: PsiElement): String =
        elementFormatters.firstOrNull { it.condition(element) }?.format(element)
            ?: element.children.joinToString("") { formatElement(it) }

    protected fun List<PsiElement>.asImportElements(): List<CodeFormatter.ImportElement> =
        map { CodeFormatter.ImportElement(it.text) }
}

/** Gives a leaf's text as it is. */
class PlainTextFormatter : ElementFormatter {
    override fun condition(element: PsiElement): Boolean = element.children.isEmpty()

    override fun format(element: PsiElement): String = element.text
}

/** Gives nothing for the elements that the condition takes. */
class SkippedConditionElementsFormatter(private val skip: (PsiElement) -> Boolean) : ElementFormatter {
    override fun condition(element: PsiElement): Boolean = skip(element)

    override fun format(element: PsiElement): String = ""
}
