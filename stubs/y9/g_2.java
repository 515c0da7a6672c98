// Stand-in for the messaging library's EnhancedIntentService (a = finishTask(Intent)).
package y9;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class g_2 extends Service {
    public static int h;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(Intent intent) {}
}
