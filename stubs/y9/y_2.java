// Stand-in for the messaging library's TopicsSubscriber (i = startTopicsSyncIfNecessary).
package y9;

public class y_2 {
    public void i() {}
}
