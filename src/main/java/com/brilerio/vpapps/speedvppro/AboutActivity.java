/*
 * Shows the about layout and sends the user back to StartActivity from both the layout's back
 * button and the system back key; each path sets StartActivity.firstResume to true, starts
 * StartActivity and then finishes this screen.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        goToStart();
    }

     @Override
     public void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);

         setContentView(R.layout.activity_about);

         findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Repeats goToStart's steps, but any Throwable is swallowed, so a failed
                 // startActivity leaves this screen open instead of crashing the app.
                 try {
                     StartActivity.firstResume = true;
                     Intent intent = new Intent(AboutActivity.this, StartActivity.class);
                     startActivity(intent);
                     finish();
                 } catch (Throwable e) {
                     // Ignored.
                 }
             }
         });
     }

    public final void goToStart(){
        StartActivity.firstResume = true;
        Intent intent = new Intent(AboutActivity.this, StartActivity.class);
        startActivity(intent);
        finish();
    }

}
