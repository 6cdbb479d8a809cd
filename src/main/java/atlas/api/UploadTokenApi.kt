package atlas.api

/**
 * The upload-token service that UploadContext holds; Retrofit makes it from this interface. No
 * request is declared, because nothing asks it for a token yet.
 */
interface UploadTokenApi
