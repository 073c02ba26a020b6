package app.di;

/**
 * Bridge to Moxy: PresenterBinder under its other obfuscated name (see e.b.a.j_2).
 */
public abstract class j_2<PresentersContainer> extends e.b.a.j_2<PresentersContainer> {
}
