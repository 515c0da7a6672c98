// Placeholder until the issue that owns PickVisualMediaRequest lands (delete pending/ then); only what this screen's listeners compile against.
package androidx.activity.result;

public class PickVisualMediaRequest {
    public Object mediaType;
}
