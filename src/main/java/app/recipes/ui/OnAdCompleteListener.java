package app.recipes.ui;

/** Told when the app-open ad flow is over (shown and closed, failed, or no ad to show). */
public interface OnAdCompleteListener {
    void onComplete();
}
