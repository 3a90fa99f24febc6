package app.match.artist;

import e.c0.n_2;
import e.y.c.i;

import j.b.k.v;

import java.util.Locale;

public final class ArtistNameParser {
  public static final ArtistNameParser INSTANCE = new ArtistNameParser();

  /**
   * Splits an artist name at its first connector into a main name and a tagged name.
   */
  public final ArtistInfoImpl parse(String originalArtistName) {
    if (originalArtistName == null) {
      i.a((String)"originalArtistName");
      throw null;
    }
    // Lower-casing uses the default locale, so the result depends on the device's language
    // settings.
    Locale locale = Locale.getDefault();
    i.a(locale, "Locale.getDefault()");
    String lowerName = originalArtistName.toLowerCase(locale);
    i.a(lowerName, "(this as java.lang.String).toLowerCase(locale)");
    String trimmedName = v.h(lowerName);

    // every connector is normalised to the spaced word form before splitting
    String separator = " " + ConnectorWord.AND1.getWord() + " ";
    // Replaces "&" with " and " first, so a single search finds either connector.
    String normalizedName = n_2.a(trimmedName, ConnectorWord.AND2.getWord(), separator, false, 4);
    int separatorIndex = n_2.a(normalizedName, separator, 0, false, 6);
    if (separatorIndex == -1) {
      // With no connector, the whole normalised name becomes the name, with null tag and kind.
      return new ArtistInfoImpl(normalizedName, null, null);
    }
    String mainName = normalizedName.substring(0, separatorIndex);
    i.a(mainName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
    String taggedName = normalizedName.substring(separator.length() + separatorIndex, normalizedName.length());
    i.a(taggedName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
    // The connector is always reported as AND1, even when the input used "&".
    return new ArtistInfoImpl(v.a(mainName), v.a(taggedName), ConnectorWord.AND1);
  }
}
