package com.intellij.psi

import com.intellij.psi.tree.IElementType

/**
 * Stand-in for the IDE's PSI tree: a leaf keeps its own text, a composite element's text is that
 * of its children.
 */
open class PsiElement(
    private val leafText: String = "",
    val type: IElementType? = null,
    val children: List<PsiElement> = emptyList(),
) {
    val text: String
        get() = if (children.isEmpty()) leafText else children.joinToString("") { it.text }
}

class PsiComment(text: String, type: IElementType) : PsiElement(text, type)

class PsiFile(children: List<PsiElement>) : PsiElement(children = children)

/**
 * Visits an element and then, through visitElement again, each of its descendants.
 */
open class PsiRecursiveElementVisitor {
    open fun visitElement(element: PsiElement) {
        element.children.forEach { visitElement(it) }
    }

    fun visitFile(file: PsiFile) = visitElement(file)
}
