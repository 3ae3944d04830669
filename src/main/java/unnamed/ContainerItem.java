package unnamed;

/** A launcher item that holds others, such as a folder (Launcher3's FolderInfo): an item's log record names the
 *  container it sits in. */
public class ContainerItem extends LauncherItem {
}
