/*
 * Lists the CSS full-line completion experiments, each with a numeric id and two hooks that mutate
 * the model settings and the language settings they are applied to. The variants fall into three
 * families: retrieval tuning, multiline completion with indent-based formatting, and
 * fill-in-the-middle models that skip five lines. Within a family, entries differ mainly in filter
 * model state: Silent, UseDefault or UseVersion2.
 */
package org.jetbrains.completion.full.line.css

import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState

import org.jetbrains.completion.full.line.experiments.FullLineExperiment
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.supporters.FormatterType
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.completion.full.line.language.supporters.MultilinePostProcessorType

/**
 * No entry overrides fullLineEnabled, so it is true for all of them. Ids are distinct across
 * entries, from 47 to 165.
 */
enum class CSSExperiments(override val id: Int, override val fullLineEnabled: Boolean = true) : FullLineExperiment {
    /**
     * Replaces recent context with Jaccard chunk retrieval over up to 256 files. Chunk size and
     * stride are both 8, so successive chunks start one chunk apart. The filter model runs
     * silently.
     */
    FullLineCSSRagOptimized(47) {
        override fun ModelSettings.modelSettingsSetup() {
            isRagEnabled = true
            ragSettings.isJaccardRagEnabled = true
            ragSettings.isRecentContextEnabled = false
            ragSettings.chunkSize = 8
            ragSettings.chunkStride = 8
            ragSettings.chunkContinuationSize = 8
            ragSettings.cacheSimilarityThreshold = 0.3
            ragSettings.chunksFilterThreshold = 0.3
            ragSettings.filesTraversingLimit = 256
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
        }
    },

    /**
     * Multiline variant with the filter model silent; the next two entries repeat these settings
     * and change only filterModelState.
     */
    FullLineCSSMultiline(109) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.42-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },
    FullLineCSSMultilineFilterModel(119) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.42-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseDefault
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },
    /**
     * This is the group CSSExperimentConnector assigns alongside the control group.
     */
    FullLineCSSMultilineFilterModelV2(120) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.42-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseVersion2
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },

    /**
     * Fill-in-the-middle model with nLinesToSkip of 5. Only the filter model state changes on the
     * language side, so multiline settings stay at their defaults.
     */
    FullLineCSSFimSkipLines5(138) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.43-native-llama-bundle"
            isFimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
        }
    },

    /**
     * Combines the FIM model setup of FullLineCSSFimSkipLines5 with the multiline language setup
     * of FullLineCSSMultiline.
     */
    FullLineCSSMultilineFimSkipLines5(139) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.43-native-llama-bundle"
            isFimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },
    /**
     * Same model as FullLineCSSFimSkipLines5; this entry uses UseDefault for the filter model and
     * the next one uses UseVersion2.
     */
    FullLineCSSFimSkipLines5FilterModel(164) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.43-native-llama-bundle"
            isFimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseDefault
        }
    },
    FullLineCSSFimSkipLines5FilterModelV2(165) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.43-native-llama-bundle"
            isFimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseVersion2
        }
    };

    /**
     * Every entry reports CSS as its target language id.
     */
    override val targetLanguageId: String? = "CSS"
}
