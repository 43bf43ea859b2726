/*
 * Writes dependencies straight into the fields of an UploadContentWorker, with one static method
 * per field: file uploader, upload state tracker, local echo repository, cancel-send tracker,
 * image compressor and file service. None of these methods checks for null or for a value already
 * set, so a later call replaces the earlier one.
 */
package app.content.di;

import org.matrix.android.sdk.api.session.file.FileService;
import dagger.MembersInjector;
import org.matrix.android.sdk.internal.session.content.UploadContentWorker;
import room.localecho.di.CancelSendTracker;
import room.localecho.di.LocalEchoRepository;

public final class UploadContentWorkerMembersInjector implements MembersInjector<UploadContentWorker> {
    // No providers are held here; members are set through the static inject methods.
    @Override
    public void injectMembers(UploadContentWorker instance) {
        throw new UnsupportedOperationException();
    }


    /**
     * The assignment reaches across packages, so the worker's field must be public for this to
     * compile; a null argument is stored as is.
     */
    public static void injectFileUploader(UploadContentWorker instance, FileUploader fileUploader) {
        instance.fileUploader = fileUploader;
    }

    public static void injectContentUploadStateTracker(UploadContentWorker instance, ContentUploadStateTracker contentUploadStateTracker) {
        instance.contentUploadStateTracker = contentUploadStateTracker;
    }

    public static void injectLocalEchoRepository(UploadContentWorker instance, LocalEchoRepository localEchoRepository) {
        instance.localEchoRepository = localEchoRepository;
    }

    public static void injectCancelSendTracker(UploadContentWorker instance, CancelSendTracker cancelSendTracker) {
        instance.cancelSendTracker = cancelSendTracker;
    }

    public static void injectImageCompressor(UploadContentWorker instance, ImageCompressor imageCompressor) {
        instance.imageCompressor = imageCompressor;
    }

    public static void injectFileService(UploadContentWorker instance, FileService fileService) {
        instance.fileService = fileService;
    }
}
