/*
 * The default values give Firestore a no-argument constructor, and a null timestampCreate is
 * filled with the server time on write.
 */
package app.model.user

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

data class User(
    val userId: String = "",
    val email: String = "",
    val userName: String = "",
    @ServerTimestamp
    var timestampCreate: Timestamp? = null
)
