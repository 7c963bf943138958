package ai.cuddle.utils.resources;

import ai.cuddle.sift.R;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class CruxStyles {

    @NotNull
    public static final CruxStyles INSTANCE = new CruxStyles();
    @NotNull
    public static final TextStyle captionMedium;
    @NotNull
    public static final TextStyle labelMedium;
    @NotNull
    public static final TextStyle body;
    @NotNull
    public static final TextStyle bodySemiBold;
    @NotNull
    public static final TextStyle bodyLarge;
    @NotNull
    public static final TextStyle bodyLargeSemiBold;
    @NotNull
    public static final TextStyle titleSmall;
    @NotNull
    public static final TextStyle titleLarge;
    @NotNull
    public static final TextStyle defaultText;
    @NotNull
    public static final TextStyle listText;
    @NotNull
    public static final TextStyle emphasisText;
    @NotNull
    public static final TextStyle detailText;
    @NotNull
    public static final TextStyle mediumText;
    @NotNull
    public static final TextStyle hintText;

    static {
        FontWeight normal = FontWeight.Companion.getNormal();
        FontWeight medium = FontWeight.Companion.getMedium();
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        List<Font> fonts = ArraysKt.asList(new Font[]{FontKt.a(R.font.inter_regular, normal, 0, 0, 12), FontKt.a(R.font.inter_medium, medium, 0, 0, 12), FontKt.a(R.font.inter_semibold, semiBold, 0, 0, 12)});
        FontListFontFamily family = new FontListFontFamily(fonts);
        new TextStyle(0L,
            TextUnitKt.b(10), normal,
            null, null,
            family, null,
            0L, null,
            null, null,
            0L, null, null, null, null,
            0L,
            null,
            262105);
        captionMedium = new TextStyle(0L,
            TextUnitKt.b(10), medium,
            null, null,
            family, null,
            0L, null, null,
            null, 0L,
            null, null,
            null, null, 0L, null, 262105);
        new TextStyle(0L,
            TextUnitKt.b(12), normal,
            null, null,
            family, null,
            0L, null, null,
            null, 0L,
            null, null,
            null, null, 0L, null, 262105);
        labelMedium = new TextStyle(0L,
            TextUnitKt.b(12), medium,
            null, null, family,
            null, 0L, null,
            null, null,
            0L, null, null,
            null, null, 0L, null, 262105);
        body = new TextStyle(0L,
            TextUnitKt.b(14), normal,
            null, null, family,
            null, 0L, null,
            null, null,
            0L, null, null,
            null, null, 0L, null, 262105);
        TextStyle bodyMediumStyle = new TextStyle(0L,
            TextUnitKt.b(14), medium,
            null, null, family,
            null, 0L, null,
            null, null,
            0L, null, null,
            null, null, 0L, null, 262105);
        bodySemiBold = new TextStyle(0L,
            TextUnitKt.b(14), semiBold,
            null, null, family,
            null, 0L, null,
            null, null,
            0L, null, null,
            null, null, 0L, null, 262105);
        bodyLarge = new TextStyle(0L,
            TextUnitKt.b(16), normal,
            null, null,
            family, null, 0L, null, null, null,
            0L, null, null,
            null, null,
            0L, null, 262105);
        bodyLargeSemiBold = new TextStyle(0L,
            TextUnitKt.b(16), semiBold,
            null, null,
            family, null,
            0L, null, null,
            null, 0L,
            null, null,
            null, null,
            0L, null, 262105);
        titleSmall = new TextStyle(0L, TextUnitKt.b(18), semiBold,
            null, null,
            family, null, 0L, null,
            null, null,
            0L, null, null, null,
            null, 0L, null, 262105);
        titleLarge = new TextStyle(0L,
            TextUnitKt.b(20), semiBold,
            null, null, family,
            null, 0L, null,
            null, null,
            0L, null, null, null,
            null, 0L, null, 262105);
        defaultText = body;
        new TextStyle(0L, TextUnitKt.b(18), semiBold,
            null, null,
            family, null, 0L, null,
            null, null, 0L,
            null, null, null,
            null, 0L, null, 262105);
        new TextStyle(0L,
            TextUnitKt.b(20), semiBold,
            null, null,
            family, null, 0L, null, null,
            null,
            0L, null, null, null, null, 0L,
            null, 262105);
        listText = defaultText;
        emphasisText = bodySemiBold;
        detailText = listText;
        mediumText = bodyMediumStyle;
        hintText = detailText;
    }
}
