package com.intellij.ml.inline.completion.impl.relevance

import com.intellij.lang.Language
import com.intellij.ml.inline.completion.impl.control.filter.FilterModelService as LocalFilterModelService

/**
 * Stand-ins for the completion engine's filter (relevance) models. The ML model itself is not
 * loaded or run: a provider only names where its model would be.
 */
enum class FilterModelState { Silent, UseDefault, UseVersion2 }

open class MLCompletionRelevanceModelProvider(
    val languageId: String,
    val resourceDirectory: String,
    val modelDirectory: String,
) {
    open fun isLanguageSupported(language: Language): Boolean = language.getID() == languageId
}

abstract class FilterModelService {
    abstract val modelProvider: MLCompletionRelevanceModelProvider
}

fun FilterModelService.toNewLocalFilterModelService(isSilentMode: () -> Boolean): LocalFilterModelService =
    LocalFilterModelService(modelProvider, isSilentMode)
