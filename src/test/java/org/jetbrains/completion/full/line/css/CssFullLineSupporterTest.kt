/*
 * Pins down the CSS supporter's defaults, how experiments change them, when its filter model is
 * chosen and what its connector declares. The tests build fresh supporters because an applied
 * experiment's changes stay on the supporter. The first test sets the platform prefix system
 * property and clears it in finally, so other tests see the non-WebStorm answer.
 */
package org.jetbrains.completion.full.line.css

import com.intellij.lang.Language
import com.intellij.lang.css.CSSLanguage
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import org.jetbrains.completion.full.line.css.relevance.models.CssInlineFilterModelProvider
import org.jetbrains.completion.full.line.css.relevance.models.CssInlineFilterModelService
import org.jetbrains.completion.full.line.experiments.CommonExperiments
import org.jetbrains.completion.full.line.experiments.RawFullLineExperimentData
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.RAGSettings
import org.jetbrains.completion.full.line.language.supporters.FormatterType
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.completion.full.line.language.supporters.MultilinePostProcessorType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CssFullLineSupporterTest {
    @Test
    fun `supporter defaults`() {
        val supporter = CssFullLineSupporter()

        assertEquals(FullLineLanguageSettings(langName = "CSS-like"), supporter.languageSettings)
        assertEquals(FilterModelState.Silent, supporter.languageSettings.filterModelState)
        assertEquals(
            ModelSettings(CSSLanguage.INSTANCE, "0.1.41-native-llama-bundle", "ws", isRagEnabled = true),
            supporter.defaultModelSettings,
        )
        // RAG is on, but only its recent-context part; Jaccard RAG stays off.
        with(supporter.defaultModelSettings.ragSettings) {
            assertFalse(isJaccardRagEnabled)
            assertTrue(isRecentContextEnabled)
        }
        assertEquals("css_inline_filter_model", supporter.filterModelService.modelProvider.modelDirectory)
        // The service is silent under the default Silent filter state; the third test shows it
        // going non-silent under an experiment that picks another model.
        assertTrue(supporter.filterModelService.isSilent)
        assertSame(MLCompletionStringLiteralSupporter.Default, supporter.suggestionEnricher.stringLiteralSupporter)
        assertFalse(supporter.shouldRefreshModelOnStartup)
        // shouldRefreshModelOnStartup is computed at each access, so the same supporter answers
        // true once the prefix reads WebStorm.
        System.setProperty("idea.platform.prefix", "WebStorm")
        try {
            assertTrue(supporter.shouldRefreshModelOnStartup)
        } finally {
            System.clearProperty("idea.platform.prefix")
        }
    }

    @Test
    fun `experiments layer over the defaults`() {
        // Each experiment gets its own supporter so their settings do not mix.
        val rag = CssFullLineSupporter().apply { applyExperiment(CSSExperiments.FullLineCSSRagOptimized) }
        val fim = CssFullLineSupporter().apply { applyExperiment(CSSExperiments.FullLineCSSMultilineFimSkipLines5) }

        // Positionally: Jaccard on, recent context off, chunk size, stride and continuation 8,
        // both thresholds 0.3, traversal limit 256; the defaults are 16, 8, 8, 0.5, 0.5 and 128.
        assertEquals(RAGSettings(true, false, 8, 8, 8, 0.3, 0.3, 256), rag.defaultModelSettings.ragSettings)
        // The RAG experiment leaves the filter state at its Silent default.
        assertEquals(FilterModelState.Silent, rag.languageSettings.filterModelState)
        with(fim.defaultModelSettings) {
            assertTrue(isFimModel)
            assertEquals(5, fimSettings.nLinesToSkip)
            // The multiline FIM experiment also moves from the default 0.1.41 bundle to 0.1.43.
            assertEquals("0.1.43-native-llama-bundle", nativeLLaMAVersion)
        }
        with(fim.languageSettings) {
            assertEquals(MultilinePolicyType.SUITABLE, multilinePolicy)
            assertEquals(FormatterType.Indents, formatterType)
            assertEquals(MultilinePostProcessorType.Empty, multilinePostProcessorType)
        }
    }

    @Test
    fun `filter model is chosen at first access and silent mode is read at each check`() {
        val supporter = CssFullLineSupporter().apply { applyExperiment(CSSExperiments.FullLineCSSMultilineFilterModelV2) }
        val service = supporter.filterModelService

        // The FilterModelV2 experiment's state picks the v2 model directory and turns silent mode
        // off.
        assertEquals("css_inline_filter_model_v2", service.modelProvider.modelDirectory)
        assertFalse(service.isSilent)
        // This experiment is applied after the service was first read. The next checks show that
        // isSilent now answers true, while the model keeps the one chosen at first access.
        supporter.applyExperiment(CSSExperiments.FullLineCSSFimSkipLines5)
        assertTrue(supporter.filterModelService.isSilent)
        assertEquals("css_inline_filter_model_v2", supporter.filterModelService.modelProvider.modelDirectory)
        // Built directly with UseDefault, the service names the default directory, so the v2
        // directory above came from the experiment's state.
        val default = CssInlineFilterModelService(FilterModelState.UseDefault).modelProvider
        assertEquals("css_inline_filter_model", default.modelDirectory)
        assertTrue(CssInlineFilterModelProvider().isLanguageSupported(CSSLanguage.INSTANCE))
        // A separate Language with the same id "CSS" is not supported, so the check goes by more
        // than the id.
        assertFalse(CssInlineFilterModelProvider().isLanguageSupported(Language("CSS")))
    }

    @Test
    fun `connector declares the disabled 2025_2 release`() {
        // The control group comes first, then the v2 filter model experiment, as the release lists
        // them.
        val groups = listOf(CommonExperiments.DefaultControl, CSSExperiments.FullLineCSSMultilineFilterModelV2)

        assertEquals(
            listOf(RawFullLineExperimentData("CSS", "2025.2", false, 1.0, groups)),
            CSSExperimentConnector().connect("CSS"),
        )
    }
}
