// Placeholder until the issue that owns d_2 lands (delete pending/ then); only what this screen's listeners compile against.
package c;

public class d_2 {
    public static d_2 a;
}
