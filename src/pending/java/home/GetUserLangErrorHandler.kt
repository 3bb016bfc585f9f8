/*
 * Reports a failure from a string flow to ErrorReporter and emits nothing into the collector.
 */
package home

import kotlinx.coroutines.flow.FlowCollector
import reporting.ErrorReporter

class GetUserLangErrorHandler {

    suspend operator fun invoke(flowCollector: FlowCollector<String>, e: Throwable) {
        ErrorReporter.report(e)
    }

}
