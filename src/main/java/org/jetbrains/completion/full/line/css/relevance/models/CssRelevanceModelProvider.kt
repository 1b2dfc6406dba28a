/*
 * Base provider that binds CSS relevance models to the CSS language id, so subclasses supply only
 * their resource and model directories.
 */
package org.jetbrains.completion.full.line.css.relevance.models

import com.intellij.lang.Language
import com.intellij.lang.css.CSSLanguage
import com.intellij.ml.inline.completion.impl.relevance.MLCompletionRelevanceModelProvider

open class CssRelevanceModelProvider(resourceDirectory: String, modelDirectory: String) : MLCompletionRelevanceModelProvider(
  languageId = CSSLanguage.INSTANCE.getID(),
  resourceDirectory = resourceDirectory,
  modelDirectory = modelDirectory
) {
  /**
   * Support is an equality check on the CSS language instance, so any other Language object is
   * rejected.
   */
  override fun isLanguageSupported(language: Language) = language == CSSLanguage.INSTANCE
}
