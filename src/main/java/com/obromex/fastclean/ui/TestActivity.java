/*
 * Activity that inflates activity_test through the layout-id constructor, so the superclass
 * onCreate sets the content view before prepare runs.
 */
package com.obromex.fastclean.ui;

import android.os.Bundle;

import com.obromex.fastclean.R;

import androidx.appcompat.app.AppCompatActivity;

public final class TestActivity extends AppCompatActivity {
    public TestActivity() {
        super(R.layout.activity_test);
    }

    private final void prepare() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
    }
}
