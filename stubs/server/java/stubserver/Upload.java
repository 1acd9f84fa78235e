// Replacement of the app's backend: one uploaded file of a multipart request.
package stubserver;

/** A multipart file part. */
final class Upload {
    String name, fileName, contentType;
    byte[] data;

    Upload(String name, String fileName, String contentType, byte[] data) {
        this.name = name;
        this.fileName = fileName;
        this.contentType = contentType;
        this.data = data;
    }
}
