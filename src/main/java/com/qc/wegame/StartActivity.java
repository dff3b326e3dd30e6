/*
 * Launch screen that asks for consent first. The consent dialog is shown until the user agrees,
 * which is stored as FIRST_START=false in private preferences. Agreeing reveals the start button,
 * which opens MainActivity and finishes this screen; declining just finishes it. Settings and the
 * age notice are also reachable from here.
 */
package com.qc.wegame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Objects;

public class StartActivity extends AppCompatActivity {

    private AlertDialog alertDialog;
    private SharedPreferences preferences;
    private Button btnClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window setup runs before super.onCreate. requireNonNull throws if the theme provides no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        preferences = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        btnClick = findViewById(R.id.btnClick);
        isFirstStart();
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextStep();
            }
        });

        findViewById(R.id.llSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, SettingsMainActivity.class));
            }
        });

        findViewById(R.id.ivAgeTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAgeTip(StartActivity.this);
            }
        });
    }

    /**
     * Finishing here means that pressing back in the game does not return to this screen.
     */
    private void toNextStep() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The default of true means a fresh install shows the dialog. The other branch writes the same
     * false value again and shows the button at once.
     */
    public void isFirstStart() {
        if (!preferences.getBoolean("FIRST_START", true)) {
            preferences.edit().putBoolean("FIRST_START", false).apply();
            btnClick.setVisibility(View.VISIBLE);
        } else {
            // The dialog is kept in alertDialog so that onDestroy can cancel it.
            alertDialog = DialogUtils.showProtocolDialog(this, new OnClickCallback() {
                @Override
                public void confirmClick() {
                    preferences.edit().putBoolean("FIRST_START", false).apply();
                    btnClick.setVisibility(View.VISIBLE);
                }

                @Override
                public void cancelClick() {
                    // Declining saves nothing, so the next launch shows the dialog again.
                    finish();
                }

                @Override
                public void protocolClick() {
                    startActivity(new Intent(StartActivity.this, ProtocolActivity.class));
                }

                @Override
                public void privacyClick() {
                    startActivity(new Intent(StartActivity.this, PrivacyActivity.class));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the dialog if the activity is destroyed while the dialog may still be up.
        if (alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
    }
}
