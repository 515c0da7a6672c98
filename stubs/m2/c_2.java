// Stand-in for DataSnapshot: o = exists(), d_4 = its reference, c = its node (an i9.m_2).
// The code uses this name for the billing ProductDetailsParams.Builder too (ctor, y, d_4, m); that role is not here.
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
}
