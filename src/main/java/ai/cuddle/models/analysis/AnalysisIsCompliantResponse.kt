package ai.cuddle.models.analysis

/**
 * Data class to store the status of whether the analysis object is compliant.
 * @param compliant true if the analysis object is compliant.
 */
data class AnalysisIsCompliantResponse(
        val compliant: Boolean = false
)
