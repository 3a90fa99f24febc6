/*
 * Pulls the access token out of a response string of the form "...access_token=<token>&expires..."
 * and wraps it in a Single. DeezerUserFetcher receives that token and looks up the user with it. A
 * string without both markers becomes an error Single instead of a value.
 */
package app.connect;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AccessTokenParser<T, R> implements Function<T, R> {

    public static final AccessTokenParser INSTANCE = new AccessTokenParser();

    @Override
    public Object apply(Object obj) {
        String accessTokenResult = (String) obj;
        if (accessTokenResult == null) {
            Intrinsics.checkNotNullParameter(null, "accessToken");
            throw null;
        }
        // Both markers must be present, matched case-sensitively. If either is absent, no token is
        // extracted and the result is an error Single.
        boolean isSuccess = StringsKt.contains(accessTokenResult, "access_token=", false)
                && StringsKt.contains(accessTokenResult, "&expires", false);
        if (isSuccess) {
            String authenticationToken = StringsKt.substringAfter(accessTokenResult, "access_token=", accessTokenResult);
            // Example: "x#access_token=abc&expires=3600" becomes "abc&expires=3600" after the
            // first marker, then "abc" before "&expires".
            return Single.just(StringsKt.substringBefore(authenticationToken, "&expires", authenticationToken));
        }
        return Single.error(new Throwable("Couldn't authenticate"));
    }

}
