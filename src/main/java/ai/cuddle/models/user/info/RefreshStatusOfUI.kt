/*
 * Bundles textColor, refresh text and status, failedAnswerList and error fields, each nullable and
 * null by default.
 */
package ai.cuddle.models.user.info

data class RefreshStatusOfUI (
    var textColor: Int? = null,
    var refreshText: String? = null,
    var refreshStatus: String? = null,
    var failedAnswerList: List<String>? = null,
    var isShowError: Boolean? = null,
    var snackbarErrorText: String? = null
)
