/*
 * Checks HumeChannelReader against real APK-shaped files. apk() writes a zip whose central
 * directory is preceded by a signing block of id/value pairs and whose end record may carry a
 * comment, then points the test application's sourceDir at that file. The tests cover the channel
 * and extras taken from block ids, the fallback to the comment, and a missing path.
 */
package com.bytedance.applog.convert.hume.readapk

import com.bytedance.applog.convert.hume.readapk.signaturev1.ApkCommentReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class HumeChannelReaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun reset() {
        // The reader keeps its state in static fields, so each test resets them, including a new
        // three-slot cache, to read its own file.
        HumeChannelReader.initialized = false
        HumeChannelReader.channelCache = arrayOfNulls(3)
    }

    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    /** A zip with one entry, its comment, and an APK signing block holding the pairs before the central directory. */
    private fun apk(pairs: Map<Int, String>, comment: ByteArray = ByteArray(0)): File {
        // The zip has one entry and no comment, so its end-of-central-directory record is exactly
        // its last 22 bytes.
        val zipBytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(ByteArray(64)); it.closeEntry() }
        }.toByteArray()
        val eocd = zipBytes.size - 22
        // Offset 16 in that record holds the start of the central directory, stored little-endian
        // as the zip format requires.
        val centralDir = ByteBuffer.wrap(zipBytes).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16)

        val values = pairs.map { (id, value) -> id to value.toByteArray() }
        // The size counts everything after itself: per pair, 12 bytes of length and id plus the
        // value, then 8 for the trailing size and 16 for the magic, hence the 24. For example, one
        // pair with a 10-byte value gives 22+24=46, and the buffer adds the leading 8 for 54.
        val size = values.sumOf { 12 + it.second.size } + 24L
        val block = le((size + 8).toInt()).putLong(size)
        // Each pair's length covers its 4-byte id plus its value.
        values.forEach { (id, value) -> block.putLong(value.size + 4L).putInt(id).put(value) }
        block.putLong(size).put("APK Sig Block 42".toByteArray())
        // With no pairs, no block is written and the central directory keeps its offset.
        val signing = if (pairs.isEmpty()) ByteArray(0) else block.array()

        val end = le(22).put(zipBytes, eocd, 22)
        // The copied end record gets the central directory offset moved past the inserted block
        // and, at offset 20, the comment's length.
        end.putInt(16, centralDir + signing.size).putShort(20, comment.size.toShort())
        val file = folder.newFile()
        // Order on disk: entries, signing block, central directory, end record, comment.
        file.writeBytes(zipBytes.copyOfRange(0, centralDir) + signing + zipBytes.copyOfRange(centralDir, eocd) + end.array() + comment)
        // The reader finds the APK through this path.
        RuntimeEnvironment.getApplication().applicationInfo.sourceDir = file.path
        return file
    }

    @Test
    fun channelAndExtrasComeFromTheSigningBlockIds() {
        // A pair under a third id sits between the two looked-up ids and must change neither
        // result.
        apk(mapOf(
            HumeChannelReader.BLOCK_ID_SECONDARY to """{"hume_channel_id":"ch_77"}""",
            0x7109871a to "v2 signature",
            HumeChannelReader.BLOCK_ID_PRIMARY to """xx{"campaign":"spring"}yy"""
        ))
        val context = RuntimeEnvironment.getApplication()

        assertEquals("ch_77", HumeChannelReader.getChannelId(context))
        // The primary value has text around its JSON, and only the braced object becomes the
        // extras map.
        assertEquals(mapOf("campaign" to "spring"), HumeChannelReader.getExtraMap(context))
    }

    @Test
    fun withoutChannelIdsTheApkCommentIsRead() {
        val text = """{"hume_channel_id":"from_comment"}""".toByteArray()
        // The comment is the text, then its length as two little-endian bytes, then
        // ApkCommentReader.MAGIC.
        val trailer = text + le(2).putShort(text.size.toShort()).array() + ApkCommentReader.MAGIC
        // The block holds only a pair without a channel id, so the comment is the only source
        // left.
        apk(mapOf(0x7109871a to "v2 signature"), trailer)

        assertEquals("from_comment", HumeChannelReader.getChannelId(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun noApkPathGivesNoChannel() {
        // A null sourceDir must give empty results instead of an exception.
        RuntimeEnvironment.getApplication().applicationInfo.sourceDir = null

        assertEquals("", HumeChannelReader.getChannelId(RuntimeEnvironment.getApplication()))
        assertEquals(emptyMap<String, String>(), HumeChannelReader.getExtraMap(RuntimeEnvironment.getApplication()))
    }
}
