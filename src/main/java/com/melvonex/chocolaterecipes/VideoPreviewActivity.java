package com.melvonex.chocolaterecipes;

import androidx.appcompat.app.AppCompatActivity;

/** Started by HomeActivity; its screen belongs to its own issue. */
public class VideoPreviewActivity extends AppCompatActivity {
}
