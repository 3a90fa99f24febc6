/*
 * No-argument callback that deletes the signed-in user's cloud playlists and their documents, and
 * does nothing for a signed-out user. It reads the presenter's prefs, Firestore and auth handles
 * and wraps them in one CloudDataSource. It then chains three steps: create a Single of playlists,
 * flatMap it to the documents to delete, and flatMapCompletable those into deletions. The
 * Completable runs on the io scheduler and reports on the main thread, and its Disposable goes to
 * the presenter.
 */
package app.evtevan.ui.settings;

import com.google.firebase.firestore.FirebaseFirestore;

import app.prefs.SharedPrefs;
import app.data.CloudDataSource;
import app.data.DeleteDocumentsFunction;
import app.data.FirestorePlaylistSource;
import app.data.PlaylistsFlatMapper;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistDeleteAction extends Lambda implements Function0 {
    public final SettingsFragment owner;

    @Override
    public Object invoke() {
        SettingsPresenter presenter = SettingsFragment.presenterOf(this.owner);
        // When not signed in, nothing is built or subscribed and no error is reported.
        if (presenter.isSignedIn()) {
            SharedPrefs sharedPrefs = presenter.sharedPrefs;
            // Each presenter dependency is checked before use. An unset one throws an
            // uninitialized-property exception naming it, so the chain is never built with a
            // missing handle.
            if (sharedPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
            FirebaseFirestore db = presenter.firestore;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            FirebaseAuth auth = presenter.firebaseAuth;
            if (auth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
                throw null;
            }
            // The same data source feeds all three stages, so they read and delete against one
            // store and account.
            CloudDataSource dataSource = new CloudDataSource(sharedPrefs, db, auth);
            Single playlistsSingle = Single.create(new FirestorePlaylistSource(dataSource));
            Intrinsics.checkExpressionValueIsNotNull(playlistsSingle, "Single.create<List<Docum\u2026          }\n            }");
            Single documentsSingle = playlistsSingle.flatMap(new PlaylistsFlatMapper(dataSource));
            Intrinsics.checkExpressionValueIsNotNull(documentsSingle, "getPlaylistsToDelete()\n \u2026  }\n                    }");
            DeleteDocumentsFunction mapper = new DeleteDocumentsFunction<>(dataSource);
            Completable deleteCompletable = documentsSingle.flatMapCompletable(mapper);
            Intrinsics.checkExpressionValueIsNotNull(deleteCompletable, "getDocumentsToDelete()\n \u2026())\n                    }");
            // Completion is ignored through NoOpRunnable, and any error in any stage reaches the
            // presenter's handleError through ThrowableConsumer. The resulting Disposable is
            // passed to setPendingDisposable for the presenter to hold.
            presenter.setPendingDisposable(deleteCompletable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpRunnable.INSTANCE, new ThrowableConsumer(presenter)));
        }
        return Unit.INSTANCE;
    }

    public PlaylistDeleteAction(SettingsFragment fragment) {
        super(0);
        this.owner = fragment;
    }
}
