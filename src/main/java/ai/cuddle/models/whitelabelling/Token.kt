/*
 * Holds optional string values named by interface role, plus a list for chart colours; each starts
 * as null, so a partial set can be built or filled in piece by piece.
 */
package ai.cuddle.models.whitelabelling

/**
 * Every property has a null default, so a no-argument constructor exists, and data class equality
 * compares all 23 properties, including the chartColors list.
 */
data class Tokens(
    var appHeader: String? = null,
    var uiInteractive: String? = null,
    var uiInteractiveDisabled: String? = null,
    var textInteractive: String? = null,
    var iconInteractive: String? = null,
    var textInteractiveDisabled: String? = null,
    var textInteractiveNegative: String? = null,
    var uiInteractiveNegative: String? = null,
    var textDisabled: String? = null,
    var uiFocus: String? = null,
    var line01: String? = null,
    var supportWarning: String? = null,
    var supportWarningBorder: String? = null,
    var supportWarningText: String? = null,
    var supportErrorText: String? = null,
    var tooltip: String? = null,
    var text01: String? = null,
    var text02: String? = null,
    var text03: String? = null,
    var text04: String? = null,
    var text05: String? = null,
    var text06: String? = null,
    var chartColors: List<String>? = null
)
