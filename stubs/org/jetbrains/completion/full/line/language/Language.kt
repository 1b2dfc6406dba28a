package org.jetbrains.completion.full.line.language

import com.intellij.lang.Language
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

/**
 * Stand-ins for the completion engine's model settings and code formatting types.
 */
data class ModelSettings(
    var language: Language,
    var nativeLLaMAVersion: String,
    var tokenizer: String,
    var isRagEnabled: Boolean = false,
    var ragSettings: RAGSettings = RAGSettings(),
    var isFimModel: Boolean = false,
    var fimSettings: FimSettings = FimSettings(),
)

data class RAGSettings(
    var isJaccardRagEnabled: Boolean = false,
    var isRecentContextEnabled: Boolean = true,
    var chunkSize: Int = 16,
    var chunkStride: Int = 8,
    var chunkContinuationSize: Int = 8,
    var cacheSimilarityThreshold: Double = 0.5,
    var chunksFilterThreshold: Double = 0.5,
    var filesTraversingLimit: Int = 128,
)

data class FimSettings(var nLinesToSkip: Int = 0)

class LangState

interface CodeFormatter {
    /** Formats an element into the text that the model is given. */
    fun format(element: PsiElement): String

    fun importElements(file: PsiFile): List<ImportElement>

    data class ImportElement(val text: String)
}

interface ElementFormatter {
    fun condition(element: PsiElement): Boolean

    fun format(element: PsiElement): String
}
