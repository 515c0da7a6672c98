/*
 * onCreate reads the theAssistantShown preference: when it is set the chat starts at once,
 * otherwise the name sheet opens first. The names button can reopen the sheet later. The sheet's
 * save and dismiss go to ActionClickListener and NutritionOrNamesDismissListener, which receive
 * this activity. startAssistant sets the title, binds the messages list to the adapter and wires
 * the send button. send appends the user's message, runs the model call on a background thread,
 * and posts the reply or an error dialog back to the main thread, so messages changes only there.
 */
package com.melvonex.chocolaterecipes.aiassistant;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aichat.ChatMessage;
import app.recipes.ui.ActionClickListener;
import app.recipes.ui.MultiTypeAdapter;
import app.recipes.ui.NutritionOrNamesDismissListener;
import app.recipes.ui.RecipeDialogClickListener;
import assistantmodel.AssistantModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;

/**
 * The AI assistant: the first open asks for the assistant's and the user's names, then a chat in which each message
 * goes, with the key HomeActivity cached, to the model service and its reply shows as the assistant's bubble.
 */
public class AssistantActivity extends AppCompatActivity {
    public static int INIT_MARKER;

    public boolean assistantShown;
    /** Set once the chat runs, so that dismissing the name sheet no longer restarts the screen. */
    public boolean dialogHandled;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    public MultiTypeAdapter adapter;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        assistantShown = prefs.getBoolean("theAssistantShown", false);
        findViewById(R.id.namesButton).setOnClickListener(v -> showNames());
        if (assistantShown) {
            startAssistant();
        } else {
            showNames();
        }
    }

    public void showNames() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.sheet_assistant_names);
        EditText assistantName = sheet.findViewById(R.id.assistantnameEdittext);
        EditText userName = sheet.findViewById(R.id.usernameEdittext);
        // Prefilled with the saved names, which are empty on the first open.
        assistantName.setText(prefs.getString("theAssistantName", ""));
        userName.setText(prefs.getString("theUserName", ""));
        sheet.findViewById(R.id.saveButton).setOnClickListener(new ActionClickListener(this, assistantName, userName, sheet, 4));
        sheet.setOnDismissListener(new NutritionOrNamesDismissListener(this, 1));
        sheet.show();
    }

    public void startAssistant() {
        dialogHandled = true;
        // When no assistant name is saved, the title falls back to the default assistant string.
        String name = prefs.getString("theAssistantName", "");
        ((TextView) findViewById(R.id.assistantTitle)).setText(name.isEmpty() ? getString(R.string.assistant) : name);
        RecyclerView list = findViewById(R.id.chatRecyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(2, this, this, messages);
        list.setAdapter(adapter);
        EditText box = findViewById(R.id.messageEdittext);
        findViewById(R.id.sendButton).setOnClickListener(v -> {
            // Trimmed first, so a message of only spaces is ignored; the box is cleared before the
            // send.
            String text = box.getText().toString().trim();
            if (!text.isEmpty()) {
                box.setText("");
                send(text);
            }
        });
    }

    /** Shows the message as the user's bubble and, when the model service answers, the reply as the assistant's. */
    public void send(String text) {
        messages.add(new ChatMessage(text, 0));
        // Notifies only the new position: with two messages already shown, the new one is at index
        // 2.
        adapter.notifyItemInserted(messages.size() - 1);
        // The key and user name are read on the main thread before the worker starts. A nonzero
        // premiumuser picks gkaip over gkai, and a missing key gives the empty string.
        String key = prefs.getString(prefs.getInt("premiumuser", 0) != 0 ? "gkaip" : "gkai", "");
        String userName = prefs.getString("theUserName", "");
        // The reply call blocks, so it runs on a plain thread off the main one.
        new Thread(() -> {
            try {
                String reply = AssistantModel.reply(key, userName, text);
                // Views and the messages list are touched only on the main thread.
                runOnUiThread(() -> {
                    messages.add(new ChatMessage(reply, 1));
                    adapter.notifyItemInserted(messages.size() - 1);
                    ((RecyclerView) findViewById(R.id.chatRecyclerview)).scrollToPosition(messages.size() - 1);
                });
            } catch (Exception e) {
                // Any exception adds no message and shows a dialog that closes only through its
                // button.
                runOnUiThread(() -> new AlertDialog.Builder(this).setMessage(R.string.something_went_wrong)
                        .setCancelable(false).setPositiveButton(R.string.okay, new RecipeDialogClickListener(this, 7)).show());
            }
        }).start();
    }

    /** The message bar: the parent and anchor of the "saved" notice. */
    public View contentView() {
        return findViewById(R.id.messageLayout);
    }
}
