/*
 * Receives the banner text's measured line count, clamps multi-line text to one line, and installs
 * a tap listener given that count.
 */
package ai.cuddle

import ai.cuddle.common.utils.LoggerUtility

internal class AbstractMainActivityOnCreateClosure28x1x2(private val activity: AbstractMainActivity) :
    (Int) -> Unit {
    override fun invoke(lineCount: Int) {
        LoggerUtility.logInfo(
            "AbstractMainActivity",
            "Permanent Banner text line count $lineCount"
        )
        // A count of 0 or 1 leaves the text's line settings unchanged.
        if (lineCount > 1) {
            activity.mainBinding.bannerText.setSingleLine(true)
            activity.mainBinding.bannerText.maxLines = 1
        }
        // The listener gets the original count, not the clamped one.
        activity.mainBinding.bannerText.setOnClickListener(
            MaxLinesToggleListener(
                activity,
                lineCount
            )
        )
    }
}
