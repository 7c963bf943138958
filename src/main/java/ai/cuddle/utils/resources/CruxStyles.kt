package ai.cuddle.utils.resources

import ai.cuddle.sift.R
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's Compose text styles, in the Inter family (regular, medium, semi-bold).
 * Kotlin, as it was compiled from: Compose's TextStyle and sp units can't be built from Java.
 */
object CruxStyles {

    private val family = FontFamily(
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_medium, FontWeight.Medium),
        Font(R.font.inter_semibold, FontWeight.SemiBold)
    )

    /** The family alone, for texts that set their own size and colour. */
    @JvmField
    val baseTextStyle = TextStyle(fontFamily = family)

    @JvmField
    val captionMedium = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = family)

    @JvmField
    val labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = family)

    @JvmField
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = family)

    private val bodyMediumStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = family)

    @JvmField
    val bodySemiBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = family)

    @JvmField
    val bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = family)

    @JvmField
    val bodyLargeSemiBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = family)

    @JvmField
    val titleSmall = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = family)

    @JvmField
    val titleLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = family)

    @JvmField
    val defaultText = body

    @JvmField
    val listText = defaultText

    @JvmField
    val emphasisText = bodySemiBold

    @JvmField
    val detailText = listText

    @JvmField
    val mediumText = bodyMediumStyle

    @JvmField
    val hintText = detailText
}
