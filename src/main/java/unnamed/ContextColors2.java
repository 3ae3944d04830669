package unnamed;

import androidx.core.content.ContextCompat;

// androidx ContextCompat under the project's name: getColor, checkSelfPermission, registerReceiver, startForegroundService, getSystemService
public class ContextColors2 extends ContextCompat {
}
