/*
 * Contract for deleting the user and a given list of their documents.
 */
package app.data.source

import com.google.firebase.firestore.DocumentReference
import io.reactivex.Completable

interface UserDataSource {

    fun deleteUser(): Completable

    fun deleteUserData(docsToDelete: List<DocumentReference>): Completable
}
