package clicks;

import android.content.Intent;
import android.view.View;

import com.melvonex.chocolaterecipes.aiassistant.AssistantActivity;

/** An action on the assistant screen; kind 3 reopens it, so newly saved names take effect. */
public final class ActivityActionListener implements View.OnClickListener {
    public final AssistantActivity activity;
    public final int kind;

    public ActivityActionListener(AssistantActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            activity.startActivity(new Intent(activity, AssistantActivity.class));
            activity.finish();
        }
    }
}
