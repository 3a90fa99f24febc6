/*
 * Turns an access token into a request for the current Deezer user through the repository's
 * globalApi. The response passes DeezerUserMapper, which turns a reported error into a stream
 * error, then DeezerIdPairMapper pairs the user id with the same token.
 */
package app.connect;

import app.data.DeezerConverter;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerUserFetcher<T, R> implements Function<T, R> {

    public final DeezerConverter repository;

    public DeezerUserFetcher(DeezerConverter repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {
        String accessToken = (String) obj;
        if (accessToken == null) {
            Intrinsics.checkNotNullParameter(null, "accessToken");
            throw null;
        }
        // The error check comes before the pair mapping, so a response carrying an error never
        // reaches the id lookup.
        return this.repository.globalApi
                .getDeezerUser("https://api.deezer.com/user/me", accessToken)
                .flatMap(DeezerUserMapper.INSTANCE)
                .map(new DeezerIdPairMapper(accessToken));
    }

}
