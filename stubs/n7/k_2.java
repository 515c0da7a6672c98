// Stand-in for Material's dropdown-menu end-icon delegate (obfuscated, library-internal); no app code makes one.
package n7;

public class k_2 {
    public void u() {
    }
}
