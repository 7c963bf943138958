package ai.cuddle.models.answer

/**
 * Metadata of a query or of a visualisation. It is only passed on as JSON
 * (visualizationMetadataJson for the chart), so every field the server sends is kept.
 */
class Metadata : HashMap<String, Any?>()
