package app.data;

import e.y.c.i;

import m.d.x.g;

import java.util.List;

/**
 * Deletes the given documents, then the user.
 */
public final class DeleteDocumentsFunction<T, R> implements g {

  public final CloudDataSource repository;

  @Override
  public Object a(Object o) {
    List documentsToDelete = (List) o;
    if (documentsToDelete == null) {
      i.a("documentsToDelete");
      throw null;
    } else {
      // The user is deleted only after deleteUserData completes, because of the chaining order.
      return this.repository.deleteUserData(documentsToDelete).a(repository.deleteUser());
    }
  }

  public DeleteDocumentsFunction(CloudDataSource repository) {
    this.repository = repository;
  }
}
