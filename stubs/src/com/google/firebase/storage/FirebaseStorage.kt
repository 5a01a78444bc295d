// Stand-in for Cloud Storage for Firebase (not served here). A local folder stands for each bucket:
// an upload to gs://<bucket>/<path> is written to
//     <root>/storage-buckets/<bucket>/<path>
// where <root> is the system property "firebase.storage.root" if set, else the running application's
// filesDir. Uploads are written at once; their results are Play services Tasks, as in the library.
package com.google.firebase.storage

import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor(private val bucket: String) {
    fun getReference(location: String): StorageReference = StorageReference(this, location.trim('/'))

    internal fun fileFor(path: String): File {
        val root = System.getProperty("firebase.storage.root")?.let(::File)
            ?: ActivityThread.currentApplication().filesDir
        return File(File(File(root, "storage-buckets"), bucket), path)
    }

    companion object {
        private val instances = HashMap<String, FirebaseStorage>()

        /** The storage of the bucket named by a gs://<bucket>[/...] URL. */
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage {
            val uri = Uri.parse(url)
            require(uri.scheme == "gs" && !uri.host.isNullOrEmpty()) { "The storage Uri must start with gs:// and name a bucket: $url" }
            val bucket = uri.host!!
            return synchronized(instances) { instances.getOrPut(bucket) { FirebaseStorage(bucket) } }
        }
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {
    fun putBytes(bytes: ByteArray): UploadTask = upload { it.writeBytes(bytes) }

    /** Uploads a file: URI's file. */
    fun putFile(uri: Uri): UploadTask = upload { target ->
        val source = uri.path?.takeIf { uri.scheme == "file" }?.let(::File)
            ?: throw FileNotFoundException("Only file: URIs can be uploaded here: $uri")
        // Only file: URIs reach this copy; the library also uploads content: URIs, which fail here
        // with FileNotFoundException.
        source.copyTo(target, overwrite = true)
    }

    private fun upload(write: (File) -> Unit): UploadTask = try {
        val target = storage.fileFor(path)
        target.parentFile?.mkdirs()
        write(target)
        UploadTask(Tasks.forResult(UploadTask.TaskSnapshot()))
    } catch (e: Exception) {
        UploadTask(Tasks.forException(e))
    }
}
