package com.pelnotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldator.home.MainActivity;

/** Opens the app from the ongoing notification: hands the notification's action to the main screen. */
public final class ServiceClassProvider extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class)
                .setAction(getIntent().getAction())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
