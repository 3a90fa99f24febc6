/*
 * Removes a user's stored data and then the user account through CloudDataSource. apply takes the
 * list of documents to delete. andThen starts the user deletion only after deleteUserData has
 * completed, and an error in the first step means the user is not deleted.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Deletes the given documents, then the user.
 */
public final class DeleteDocumentsFunction<T, R> implements Function<T, R> {

  public final CloudDataSource repository;

  @Override
  public Object apply(Object o) {
    List documentsToDelete = (List) o;
    if (documentsToDelete == null) {
      Intrinsics.checkNotNullParameter(documentsToDelete, "documentsToDelete");
      throw null;
    } else {
      return this.repository.deleteUserData(documentsToDelete).andThen(repository.deleteUser());
    }
  }

  public DeleteDocumentsFunction(CloudDataSource repository) {
    this.repository = repository;
  }
}
