/*
 * Runs the CSS supporter once from the command line. A fresh supporter gets the experiment named
 * among the arguments, if there is one. It then prints its releases, settings and filter model,
 * and the imports and formatted text of the given CSS file. Settings print after applyExperiment,
 * so they show the experiment's layer over the defaults.
 */
import com.intellij.psi.css.parseCss
import java.io.File
import kotlin.system.exitProcess
import org.jetbrains.completion.full.line.css.CSSExperimentConnector
import org.jetbrains.completion.full.line.css.CSSExperiments
import org.jetbrains.completion.full.line.css.CssFullLineSupporter

/**
 * Plays the host's part: loads the CSS supporter and experiment connector, applies the experiment
 * named (if any), and shows what the supporter gives for one CSS file.
 */
fun main(args: Array<String>) {
    val experiment = CSSExperiments.entries.firstOrNull { it.name in args }
    // The path is the first argument that is not the experiment's name, so the two may come in
    // either order; with no experiment named, the first argument is the path.
    val path = args.firstOrNull { it != experiment?.name }
    if (path == null) {
        println("usage: [${CSSExperiments.entries.joinToString("|")}] FILE.css")
        exitProcess(1)
    }
    val supporter = CssFullLineSupporter()
    experiment?.let { supporter.applyExperiment(it) }
    CSSExperimentConnector().connect("CSS").forEach { println("release: $it") }
    println("language settings: ${supporter.languageSettings}")
    println("model settings: ${supporter.defaultModelSettings}")
    val filter = supporter.filterModelService
    println("filter model: ${filter.modelProvider.modelDirectory}, silent: ${filter.isSilent}")
    println("refresh model on startup: ${supporter.shouldRefreshModelOnStartup}")
    val file = parseCss(File(path).readText())
    val formatter = supporter.formatterFactory { it }
    println("imports: ${formatter.importElements(file).map { it.text }}")
    println("formatted:\n${formatter.format(file)}")
}
