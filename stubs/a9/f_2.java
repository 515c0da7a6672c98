// Stand-in for the database's Path.
package a9;

public class f_2 {
    public final String path;

    public f_2(String path) {
        this.path = path;
    }
}
