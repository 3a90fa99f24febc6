/*
 * On subscribe, emits the held DeezerUser once, or an error when the user response carries an
 * error object. DeezerUserMapper builds one per user.
 */
package app.connect;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.DeezerUser;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subscribed through Single.create, as DeezerUserMapper does.
 */
public final class DeezerUserSingle implements SingleOnSubscribe<DeezerUser> {

    public final DeezerUser user;

    @Override
    public final void subscribe(SingleEmitter<DeezerUser> emitter) {
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(null, "emitter");
            throw null;
        }
        // An error object becomes an AppException.DeezerException carrying its code, so
        // subscribers get a typed failure instead of the user value.
        if (user.getError() != null) {
            AppException.DeezerException exception =
                    new AppException.DeezerException(user.getError().getCode());
            emitter.onError(exception);
        } else {
            emitter.onSuccess(user);
        }
    }

    public DeezerUserSingle(DeezerUser user) {
        this.user = user;
    }

}
