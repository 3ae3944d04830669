// Stands in for com.ov.hr.ResultCallback (the outside screen's result listener; no registry serves its package).
package com.ov.hr;

public interface ResultCallback {
    void onResult(boolean isSuccess, boolean precondition);
}
