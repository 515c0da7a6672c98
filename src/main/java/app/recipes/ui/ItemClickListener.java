package app.recipes.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.melvonex.chocolaterecipes.R;

/** A row tap in one of several lists; kind picks the list. 0: a user photo's report icon (PhotoListAdapter). */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PhotoListAdapter photos = (PhotoListAdapter) adapter;
                View view = LayoutInflater.from(photos.activity).inflate(R.layout.dialogbox_report_comment, null);
                new AlertDialog.Builder(photos.activity).setView(view).setTitle(R.string.report)
                        .setPositiveButton(R.string.report, new ReportDialogListener(view.findViewById(R.id.radioGroup1), view, photos, position, 1))
                        .show();
                return;
        }
    }
}
