/*
 * Holds typographic characters as static char constants, each written as its decimal UTF-16 code.
 * It also has empty static methods that carry only Kotlin deprecation and version annotations.
 */
package app.util2;

import kotlin.Deprecated;
import kotlin.DeprecatedSinceKotlin;
import kotlin.ReplaceWith;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

/**
 * Defines commonly used typographic symbols and typographic quotes.
 */
public final class TypographySymbols {
    /**
     * Each value is a numeric cast, so the character comes from the code and not from the name.
     * Every code here is below 65536, so each fits in one char.
     */
    public static final char dollar = (char)36;
    public static final char quote = (char)34;
    public static final char ampersand = (char)38;
    public static final char lessThan = (char)60;
    public static final char greaterThan = (char)62;
    public static final char nbsp = (char)160;
    public static final char multiplication = (char)215;

    public static final char cent = (char)162;
    public static final char pound = (char)163;
    public static final char section = (char)167;
    public static final char copyright = (char)169;
    public static final char leftGuillemet = (char)171;
    /**
     * Holds the same code, 171, as leftGuillemet, so the two compare equal.
     */
    public static final char leftGuillemetSymbol = (char)171;
    public static final char registered = (char)174;
    public static final char degree = (char)176;
    public static final char plusMinus = (char)177;
    public static final char paragraph = (char)182;
    public static final char middleDot = (char)183;
    public static final char oneHalf = (char)189;
    public static final char rightGuillemet = (char)187;
    /**
     * Holds the same code, 187, as rightGuillemet above, so a char equal to one also equals the
     * other.
     */
    public static final char rightGuillemetSymbol = (char)187;
    /**
     * Empty method that exists only to carry the deprecation annotations; calling it does nothing.
     */
    @Deprecated(
            message = "This constant has a typo in the name. Use rightGuillemet instead.",
            replaceWith = @ReplaceWith(expression = "Typography.rightGuillemet", imports = {})
    )
    @DeprecatedSinceKotlin(warningSince = "1.6")
    public static final void rightGuillemetMisspelled() {
    }

    /**
     * Java lets this empty method share its name with the char field rightGuillemet; a call uses
     * parentheses and a field read does not.
     */
    @SinceKotlin(version = "1.6")
    public static final void rightGuillemet() {
    }

    @Deprecated(
            message = "This constant has a typo in the name. Use leftGuillemet instead.",
            replaceWith = @ReplaceWith(expression = "Typography.leftGuillemet", imports = {})
    )
    @DeprecatedSinceKotlin(warningSince = "1.6")
    public static final void leftGuillemetMisspelled() {
    }

    /**
     * Empty like rightGuillemet(); it does nothing at run time beyond carrying its version
     * annotation.
     */
    @SinceKotlin(version = "1.6")
    public static final void leftGuillemet() {
    }

    public static final char leftSingleQuote = (char)8216;
    public static final char rightSingleQuote = (char)8217;
    public static final char singleLowQuote = (char)8218;
    public static final char leftDoubleQuote = (char)8220;
    public static final char rightDoubleQuote = (char)8221;
    public static final char doubleLowQuote = (char)8222;

    public static final char dagger = (char)8224;
    public static final char doubleDagger = (char)8225;
    public static final char bullet = (char)8226;
    public static final char enDash = (char)8211;
    public static final char emDash = (char)8212;

    public static final char ellipsis = (char)8230;

    public static final char prime = (char)8242;
    public static final char doublePrime = (char)8243;

    public static final char euro = (char)8364;
    public static final char trademark = (char)8482;
    public static final char almostEqual = (char)8776;
    public static final char notEqual = (char)8800;
    public static final char lessOrEqual = (char)8804;
    public static final char greaterOrEqual = (char)8805;

    /**
     * Every member is static, so this shared instance carries no state of its own.
     */
    @NotNull
    public static final TypographySymbols INSTANCE = new TypographySymbols();

}
