package app.data

class FirestorePlaylistSource(private val firestore: CloudDataSource) : m.d.s_2<List<a.f.c.p.i>> {
    override fun a(emitter: m.d.q_2<List<a.f.c.p.i>>) {
        val task = firestore.db.a("playlists")
            .b("userId", firestore.sharedPrefs.userId())
            .a()

        // The snapshot's document list is passed to the emitter on success.
        task.a(QuerySuccessListener<a.f.c.p.e0>(emitter))
        // Failures go to the emitter as errors, with the listener registered on a.f.a.a.k.i.a.
        task.a(a.f.a.a.k.i.a, QueryFailureListener(emitter))
    }

    class QuerySuccessListener<TResult>(private val emitter: m.d.q_2<List<a.f.c.p.i>>) : a.f.a.a.k.e_2<a.f.c.p.e0> {
        override fun a(querySnapshot: a.f.c.p.e0) {
            val playlists = querySnapshot.b()
            emitter.a(playlists)
        }
    }

    class QueryFailureListener(private val emitter: m.d.q_2<List<a.f.c.p.i>>) : a.f.a.a.k.d {
        override fun a(exception: Exception) {
            emitter.a(exception)
        }
    }
}
