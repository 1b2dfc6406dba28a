package org.jetbrains.completion.full.line.language.supporters

import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricher
import com.intellij.ml.inline.completion.impl.control.filter.FilterModelService
import com.intellij.ml.inline.completion.impl.kit.MLCompletionEnclosuresSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import org.jetbrains.completion.full.line.experiments.FullLineExperiment
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter

/**
 * Stand-ins for the completion engine's language supporter types.
 */
enum class FormatterType { Plain, Indents }

enum class MultilinePostProcessorType { Default, Empty }

data class FullLineLanguageSettings(
    var langName: String = "",
    var filterModelState: FilterModelState = FilterModelState.Silent,
    var multilinePolicy: MultilinePolicyType = MultilinePolicyType.DISABLED,
    var formatterType: FormatterType = FormatterType.Plain,
    var multilinePostProcessorType: MultilinePostProcessorType = MultilinePostProcessorType.Default,
)

abstract class BaseFullLineLanguageSupporter {
    abstract val formatterFactory: (TextFormatter) -> CodeFormatter
    abstract val defaultLanguageSettings: FullLineLanguageSettings
    abstract val defaultModelSettings: ModelSettings
    abstract val stringLiteralSupporter: MLCompletionStringLiteralSupporter
    abstract val filterModelService: FilterModelService
    abstract val langState: LangState
    abstract val showInSettings: Boolean
    abstract val shouldRefreshModelOnStartup: Boolean
    abstract val enclosures: MLCompletionEnclosuresSupporter
    abstract val suggestionEnricher: SuggestionEnricher
    abstract val multilineSupporter: MLCompletionMultilineSupporter

    /** The language settings in force: the defaults, with any applied experiment over them. */
    val languageSettings: FullLineLanguageSettings
        get() = defaultLanguageSettings

    /** How the host applies an experiment: its setup is layered over the default settings. */
    fun applyExperiment(experiment: FullLineExperiment) = with(experiment) {
        defaultModelSettings.modelSettingsSetup()
        defaultLanguageSettings.languageSettingsSetup()
    }
}
