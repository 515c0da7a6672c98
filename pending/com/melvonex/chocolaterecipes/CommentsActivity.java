// Placeholder until the issue that owns CommentsActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class CommentsActivity extends android.app.Activity {
    public static int DEFAULT_VALUE;
    public android.widget.EditText messageEdittext;
    public String contentServer;
    public String displayname;
    public String photourl;
    public String recipeid;

    public String getEmail() {
        return null;
    }

    public String getLang() {
        return null;
    }

    public android.view.View getLoadingView() {
        return null;
    }

    public void postComment(String url) {
    }
}
