package app.di;

/**
 * Bridge to Moxy: ViewStateProvider under its other obfuscated name (see e.b.a.m_2).
 */
public abstract class m_2 extends e.b.a.m_2 {
}
