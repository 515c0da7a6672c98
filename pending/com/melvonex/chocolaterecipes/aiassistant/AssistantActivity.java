// Placeholder until the issue that owns AssistantActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes.aiassistant;

public class AssistantActivity extends android.app.Activity {
    public boolean assistantShown;

    public void startAssistant() {
    }

    public android.view.View contentView() {
        return null;
    }
}
