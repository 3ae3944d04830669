/*
 * A callback that receives a media3 Format through onFormat.
 */
package unnamed;

public interface FormatListener {

  void onFormat(androidx.media3.common.Format format);
}
