/*
 * Declares a screen that has BaseActivity inflate the quiz layout and adds no setup of its own in
 * onScreenCreated.
 */
package com.app.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.LayoutResources;

public final class QuizActivity extends BaseActivity {

    public QuizActivity() {
        super(LayoutResources.activity_quiz);
    }

    @Override
    public void onScreenCreated(Bundle savedInstanceState) {

    }
}
