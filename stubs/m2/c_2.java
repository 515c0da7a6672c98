// Stand-in for a name R8 gave to two classes: Firebase's DataSnapshot (o = exists(), d_4 = its reference, c = its
// node, an i9.m_2) and Play Billing's ProductDetailsParams.Builder (ctor, y = setProductDetails, d_4 = the offer
// token, m = build).
package m2;

public class c_2 {
    public Object d_4;
    public Object c;

    public c_2(Object reference) {
        d_4 = reference;
    }

    public boolean o() {
        return !((i9.m_2) c).b.isEmpty();
    }

    public void y(r2.p_2 productDetails) {
    }

    public c_2 m() {
        return this;
    }
}
