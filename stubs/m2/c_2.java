// Stand-in for Play Billing's ProductDetailsParams.Builder (role B) under a name R8 shared with Firebase's DataSnapshot
package m2;

public final class c_2 {
    /** Role B: the offer token. Typed Object because role A keeps its DatabaseReference here. */
    public Object d_4;

    public c_2(Object unused) {
    }

    /** setProductDetails */
    public void y(r2.p_2 productDetails) {
    }

    /** build */
    public c_2 m() {
        return this;
    }
}
