package unnamed;

public interface SupportActionModeListener {
    void onSupportActionModeFinished(SupportActionMode supportActionMode);

    void onSupportActionModeStarted(SupportActionMode supportActionMode);

    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.ActionModeCallback actionModeCallback);
}
