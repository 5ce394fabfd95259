package app.cache

import jz.h0_2
import m00.h_2
import m00.l_2
import m00.u0_2

/**
 * Disk cache backed by a [DiskJournal].
 *
 * Each entry is made of two files: a metadata file ([METADATA_INDEX]) and a data file
 * ([VALUE_INDEX]). Writes go through [openEditor], reads through [openSnapshot].
 * Keys are hashed before they are handed to the journal.
 */
class DiskCache(
    /** Maximum size handed to the journal. */
    val maxSize: Long,
    /** The directory where the files of this cache are stored. */
    val directory: u0_2,
    override val fileSystem: l_2,
    dispatcher: h0_2,
): CacheStore {
    /**
     * The positional 1 and 2 are passed as they stand; 2 must match the two file indices, 0 and 1,
     * used below.
     */
    private val journal: DiskJournal =
        DiskJournal(
            fileSystem = fileSystem,
            directory = directory,
            dispatcher = dispatcher,
            maxSize = maxSize,
            1,
            // two files per entry: metadata and data
            2
        )

    /** Turns the key into the hashed string that is used as the journal key. */
    private fun hashKey(key: String): String {
        // The same key must always give the same hash, or entries written earlier can no longer be
        // found.
        return h_2.d.d(key).F().o()
    }

    companion object {
        /** Index of the metadata file within an entry. */
        private const val METADATA_INDEX = 0

        /** Index of the data file within an entry. */
        private const val VALUE_INDEX = 1
    }

    private class SnapshotView(
        private val snapshot: DiskJournal.JournalSnapshot
    ): CacheStore.Snapshot {
        /**
         * The metadata file of the entry this snapshot reads.
         */
        override fun getMetadata(): u0_2 {
            return snapshot.file(METADATA_INDEX)
        }

        override fun getData(): u0_2 {
            return snapshot.file(VALUE_INDEX)
        }

        /**
         * Returns null when the journal gives no editor for this entry, so callers must handle a
         * missing editor.
         */
        override fun edit(): EditorView? {
            val editor: DiskJournal.JournalEditor? = snapshot.edit()

            return when (editor != null) {
                true -> EditorView(editor)
                else -> null
            }
        }
        /**
         * Closing releases the journal snapshot; the returned files should not be used after this.
         */
        override fun close() {
            snapshot.close()
        }
    }

    private class EditorView(
        private val editor: DiskJournal.JournalEditor
    ): CacheStore.Editor {
        override fun getMetadata(): u0_2 {
            return editor.file(METADATA_INDEX)
        }

        override fun getData(): u0_2 {
            return editor.file(VALUE_INDEX)
        }

        override fun commit() {
            editor.commit()
        }

        /**
         * Returns null when the journal gives no snapshot after the edit.
         */
        override fun newSnapshot(): SnapshotView? {
            val snapshot = editor.snapshot()

            return when (snapshot != null) {
                true -> SnapshotView(snapshot)
                else -> null
            }
        }
    }

    /**
     * Returns null when the journal gives no editor for the hashed key.
     */
    override fun openEditor(key: String): CacheStore.Editor? {
        val editor = journal.edit(hashKey(key))

        return when (editor != null) {
            true -> EditorView(editor = editor)
            else -> null
        }
    }

    /**
     * Returns null when the journal has no readable entry for the hashed key.
     */
    override fun openSnapshot(key: String): CacheStore.Snapshot? {
        val snapshot = journal.get(hashKey(key))

        return when (snapshot != null) {
            true -> SnapshotView(snapshot)
            else -> null
        }
    }
}
