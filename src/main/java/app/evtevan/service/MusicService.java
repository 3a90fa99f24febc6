package app.evtevan.service;

/** The two music services a playlist can come from or be converted to. */
public enum MusicService {
    DEEZER,
    SPOTIFY,
    /**
     * NONE stands for no service; setServiceLogo shows no logo for it.
     */
    NONE
}
