/*
 * Shows a full-screen start page whose single button opens the sign-in screen.
 */
package com.service.live.allinonevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Vc_Main extends AppCompatActivity {
    Button start_vcmain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, or the
        // request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vc__main);

        start_vcmain = findViewById(R.id.start_vcmain);
        start_vcmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vc_Main is not finished here, so going back from sign-in returns to it.
                startActivity(new Intent(Vc_Main.this, Vc_Signin.class));
            }
        });
    }
}
