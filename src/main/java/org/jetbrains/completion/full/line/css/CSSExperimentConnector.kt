/*
 * Declares the CSS experiment plan for a language id: a single release block, currently disabled,
 * that would split all users between the default control group and the multiline filter-model V2
 * group.
 */
package org.jetbrains.completion.full.line.css

import org.jetbrains.completion.full.line.experiments.CommonExperiments
import org.jetbrains.completion.full.line.experiments.FullLineExperimentConnector
import org.jetbrains.completion.full.line.experiments.RawFullLineExperimentData
import org.jetbrains.completion.full.line.experiments.experiments
import org.jetbrains.completion.full.line.experiments.release

class CSSExperimentConnector : FullLineExperimentConnector {

    override fun connect(languageId: String): List<RawFullLineExperimentData> {
        return experiments(this, languageId) {
            release("2025.2") {
                enabled = false
                userFraction = 1.0

                groups = listOf(
                    CommonExperiments.DefaultControl,
                    CSSExperiments.FullLineCSSMultilineFilterModelV2
                )
            }
        }
    }
}
