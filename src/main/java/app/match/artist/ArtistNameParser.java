/*
 * Splits a raw artist credit into a main name and a tag at the first connector. The text is
 * lowercased and passed through the shared replacements, and each ampersand becomes the spaced
 * word before the search.
 */
package app.match.artist;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.match.StringExtensionsKt;

import java.util.Locale;

public final class ArtistNameParser {
  public static final ArtistNameParser INSTANCE = new ArtistNameParser();

  public static ArtistInfoImpl parse(String originalArtistName) {
    if (originalArtistName == null) {
      Intrinsics.checkNotNullParameter(originalArtistName, "originalArtistName");
      throw null;
    }
    Locale locale = Locale.getDefault();
    Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
    // Lowercasing uses the default locale, so results can differ with the device locale.
    String lowerName = originalArtistName.toLowerCase(locale);
    Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
    String plainName = StringExtensionsKt.allReplacements(lowerName);

    // every connector is normalised to the spaced word form before splitting
    String separator = " " + ConnectorWord.AND1.getWord() + " ";
    // The ampersand is replaced wherever it occurs and its own spaces are kept, so "a & b" becomes
    // "a  and  b" with double spaces.
    String normalizedName = StringsKt.replace(plainName, ConnectorWord.AND2.getWord(), separator, false);
    int separatorIndex = StringsKt.indexOf(normalizedName, separator, 0, false);
    // Without a connector the whole normalised text becomes the name, and cleanExcessSpaces is not
    // applied to it.
    if (separatorIndex == -1) {
      return new ArtistInfoImpl(normalizedName, null, null);
    }
    String mainName = normalizedName.substring(0, separatorIndex);
    Intrinsics.checkNotNullExpressionValue(mainName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
    // Only the first connector splits, and later ones stay inside the tag; for "a  and  b" the
    // index is 2, the name is "a " and the tag is " b" before cleanup.
    String taggedName = normalizedName.substring(separator.length() + separatorIndex, normalizedName.length());
    Intrinsics.checkNotNullExpressionValue(taggedName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
    return new ArtistInfoImpl(StringExtensionsKt.cleanExcessSpaces(mainName), StringExtensionsKt.cleanExcessSpaces(taggedName), ConnectorWord.AND1);
  }
}
