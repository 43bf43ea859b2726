package org.matrix.android.sdk.internal.util

import java.io.File
import java.io.InputStream

/**
 * Writes the stream into the file (replacing what it held) and closes the stream.
 */
fun writeToFile(inputStream: InputStream, outputFile: File) {
    inputStream.use { input -> outputFile.outputStream().use { input.copyTo(it) } }
}
