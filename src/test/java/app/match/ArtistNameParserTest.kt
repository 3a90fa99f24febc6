/*
 * Checks ArtistNameParser.parse: both "&" and the word "and" must split a name into two lowercased
 * parts with ConnectorWord.AND1, and a name without a connector must stay one lowercased part,
 * with null for the second part and the connector.
 */
package app.match

import app.match.artist.ArtistInfoImpl
import app.match.artist.ArtistNameParser
import app.match.artist.ConnectorWord
import org.junit.Assert.assertEquals
import org.junit.Test

class ArtistNameParserTest {

    @Test
    fun ampersandAndWordSplitAlike() {
        val expected = ArtistInfoImpl("simon", "garfunkel", ConnectorWord.AND1)
        assertEquals(expected, ArtistNameParser.parse("Simon & Garfunkel"))
        assertEquals(expected, ArtistNameParser.parse("Simon and Garfunkel"))
    }

    @Test
    fun nameWithoutConnectorStaysWhole() {
        assertEquals(ArtistInfoImpl("band", null, null), ArtistNameParser.parse("Band"))
    }
}
