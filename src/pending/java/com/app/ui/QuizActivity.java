package com.app.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.QuizLayoutIds;

public final class QuizActivity extends BaseActivity {

    public QuizActivity() {
        super(QuizLayoutIds.activity_quiz);
    }

    @Override
    public void onScreenCreated(Bundle savedInstanceState) {

    }
}
