/*
 * Builds preferences data collectors over a storage layer. The file-based overload wraps the
 * caller's file producer in a FileBackedStorage that uses the preferences serializer and an
 * extension check, then hands that storage to the storage-based overload. That overload builds the
 * store with StoreFactory and wraps it in PreferencesStoreWrapper.
 */
package unnamed

import java.io.File

import kotlinx.coroutines.CoroutineScope

object PreferencesDataStoreFactory {

    fun create(
        corruptionHandler: DataCorruptionHandler?,
        migrations: List<*>,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataCollector {
        val delegate = create(
            FileBackedStorage(
                PreferencesFileSerializer.INSTANCE,
                produceFile = { requirePreferencesFile(produceFile) },
            ),
            corruptionHandler,
            migrations,
            scope,
        )
        return PreferencesStoreWrapper(delegate)
    }

    fun create(
        storage: DataStorage,
        corruptionHandler: DataCorruptionHandler?,
        migrations: List<*>,
        scope: CoroutineScope,
    ): DataCollector {
        return PreferencesStoreWrapper(StoreFactory.create(storage, corruptionHandler, migrations, scope))
    }

    @JvmStatic
    fun requirePreferencesFile(produceFile: () -> File): File {
        val file = produceFile()
        // Throws IllegalStateException, naming the file, unless the extension is exactly
        // preferences_pb.
        check(FileUtils2.extension(file) == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: preferences_pb" }
        // Returns the absolute form, so later use does not depend on the working directory.
        return file.absoluteFile
    }
}
