// Stand-in for AdMob's FullScreenContentCallback (obfuscated name): a = dismissed, b = failed to show, c = showed.
package h4;

public abstract class m_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
