// Stand-in for com.axi.l.BaseActionActivity (an outside activity base, served by no registry): the members its
// subclass (com.sytedex.LogWriter) overrides. On create it hands the intent's action to handleAction, starts the
// service the subclass names, and finishes (it shows no screen).
package com.axi.l;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseActionActivity extends Activity {
    public abstract void handleAction(String action);

    public abstract Class<?> getServiceClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        handleAction(intent != null ? intent.getAction() : null);
        Class<?> service = getServiceClass();
        if (service != null) {
            startService(new Intent(this, service));
        }
        finish();
    }
}
