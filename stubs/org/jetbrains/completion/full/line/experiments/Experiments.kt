package org.jetbrains.completion.full.line.experiments

import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings

/**
 * Stand-ins for the completion engine's experiments: an experiment layers its setup over a
 * supporter's settings, and a connector declares releases that split users between experiments.
 */
interface FullLineExperiment {
    val id: Int
    val fullLineEnabled: Boolean
    val targetLanguageId: String?

    fun ModelSettings.modelSettingsSetup() {}

    fun FullLineLanguageSettings.languageSettingsSetup() {}
}

enum class CommonExperiments(override val id: Int, override val fullLineEnabled: Boolean = true) : FullLineExperiment {
    DefaultControl(0);

    override val targetLanguageId: String? = null
}

interface FullLineExperimentConnector {
    fun connect(languageId: String): List<RawFullLineExperimentData>
}

data class RawFullLineExperimentData(
    val languageId: String,
    val version: String,
    var enabled: Boolean = true,
    var userFraction: Double = 0.0,
    var groups: List<FullLineExperiment> = emptyList(),
)

class ExperimentsBuilder(val connector: FullLineExperimentConnector, val languageId: String) {
    val releases = mutableListOf<RawFullLineExperimentData>()
}

fun experiments(
    connector: FullLineExperimentConnector,
    languageId: String,
    setup: ExperimentsBuilder.() -> Unit,
): List<RawFullLineExperimentData> = ExperimentsBuilder(connector, languageId).apply(setup).releases

fun ExperimentsBuilder.release(version: String, setup: RawFullLineExperimentData.() -> Unit) {
    releases += RawFullLineExperimentData(languageId, version).apply(setup)
}
