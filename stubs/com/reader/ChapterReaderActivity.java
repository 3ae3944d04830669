// Stands in for com.reader.ChapterReaderActivity, the reader host's screen shown once a chapter is marked as
// read (a host component no registry serves). A plain empty screen; back returns to the Bible.
package com.reader;

import android.app.Activity;

public class ChapterReaderActivity extends Activity {
}
