/*
 * CSS supporter that keeps the base setup but replaces the default language settings so the
 * language name is CSS-like.
 */
package org.jetbrains.completion.full.line.css

import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings

@Suppress("UnstableApiUsage")
class CssFullLineSupporter : BaseCssDialectFullLineSupporter() {
    override val defaultLanguageSettings: FullLineLanguageSettings =
        FullLineLanguageSettings(
            langName = "CSS-like",
        )
}
