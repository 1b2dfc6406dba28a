/*
 * Shared setup for full-line completion in CSS and its dialects. Formatting goes through
 * CssDialectFormatter. The model defaults target the CSS language, with recent-context retrieval
 * on and Jaccard retrieval off. CSS-specific helpers for enclosures, suggestion enrichment and
 * multiline handling are created lazily on first access. The filter model service is built from
 * the default filter state but checks the live language settings to decide whether it runs
 * silently.
 */
package org.jetbrains.completion.full.line.css

import com.intellij.lang.css.CSSLanguage
import com.intellij.ml.inline.completion.css.correctness.CssSuggestionEnricherFactory
import com.intellij.ml.inline.completion.css.utils.CssEnclosuresSupporter
import com.intellij.ml.inline.completion.css.utils.CssMultilineSupporter
import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricher
import com.intellij.ml.inline.completion.impl.control.filter.FilterModelService
import com.intellij.ml.inline.completion.impl.kit.MLCompletionEnclosuresSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.ml.inline.completion.impl.relevance.toNewLocalFilterModelService
import com.intellij.psi.css.impl.lexing.CssLexer
import com.intellij.util.PlatformUtils

import org.jetbrains.completion.full.line.css.relevance.models.CssInlineFilterModelService
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.RAGSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.language.supporters.BaseFullLineLanguageSupporter
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings

@Suppress("UnstableApiUsage")
abstract class BaseCssDialectFullLineSupporter : BaseFullLineLanguageSupporter() {
    /**
     * Each call wraps the given TextFormatter in a new CssDialectFormatter.
     */
    override val formatterFactory: (TextFormatter) -> CodeFormatter = {
        CssDialectFormatter(it)
    }

    /**
     * The lazy filter model service reads this property through any override, so a subclass's
     * value, such as CssFullLineSupporter's, is the one used to seed it.
     */
    override val defaultLanguageSettings: FullLineLanguageSettings =
        FullLineLanguageSettings(
            filterModelState = FilterModelState.UseDefault,
        )

    override val defaultModelSettings: ModelSettings =
        ModelSettings(
            language = CSSLanguage.INSTANCE,
            nativeLLaMAVersion = "0.1.41-native-llama-bundle",
            tokenizer = "ws",
            isRagEnabled = true,
            ragSettings = RAGSettings(
                isJaccardRagEnabled = false,
                isRecentContextEnabled = true,
            ),
        )

    override val stringLiteralSupporter: MLCompletionStringLiteralSupporter
        get() = MLCompletionStringLiteralSupporter.Default

    /**
     * Built once on first access from the default filter state.
     */
    override val filterModelService: FilterModelService
            by lazy {
                // The silent-mode lambda reads languageSettings whenever it is invoked rather than
                // capturing a value, so a later switch to Silent is seen without rebuilding the
                // service.
                CssInlineFilterModelService(defaultLanguageSettings.filterModelState).toNewLocalFilterModelService(
                    isSilentMode = { languageSettings.filterModelState == FilterModelState.Silent },
                )
            }

    override val langState: LangState = LangState()

    override val showInSettings: Boolean
        get() = true

    /**
     * The model is refreshed on startup only when running in WebStorm.
     */
    override val shouldRefreshModelOnStartup: Boolean
        get() = PlatformUtils.isWebStorm()

    override val enclosures: MLCompletionEnclosuresSupporter by lazy {
        // The supporter receives a lambda that constructs a new CssLexer on each call, not a
        // single shared lexer.
        CssEnclosuresSupporter { CssLexer() }
    }
    override val suggestionEnricher: SuggestionEnricher by lazy {
        // Depends on stringLiteralSupporter, which for CSS is the Default supporter.
        CssSuggestionEnricherFactory.getInstance().getEnricher(stringLiteralSupporter)
    }

    override val multilineSupporter: MLCompletionMultilineSupporter by lazy {
        CssMultilineSupporter()
    }
}
