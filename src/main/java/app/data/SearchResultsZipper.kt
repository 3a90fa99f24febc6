package app.data

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.functions.Function

/**
 * Keeps documents whose id appears in every word's result set. Example: three words give three
 * snapshots, and a document is kept only if its id occurs three times.
 */
object SearchResultsZipper : Function<Array<Any>, List<DocumentChange>> {

    override fun apply(results: Array<Any>): List<DocumentChange> {
        val searchResults = ArrayList<QuerySnapshot>(results.size)
        results.forEach { result ->
            searchResults.add(result as QuerySnapshot)
        }

        return searchResults
            .map { it.documentChanges }
            .flatten()
            .groupBy { it.document.id } // Group by document id
            .filter { it.value.size == searchResults.size } // Only documents that are in all results
            .flatMap { entry -> entry.value } // Flat map to just document changes
            .distinctBy { it.document.id } // One change per document, not one per word
            .toList()
    }
}
