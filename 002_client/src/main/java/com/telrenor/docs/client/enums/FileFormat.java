/*
 * Lists the supported output formats, each paired with its file extension and MIME content type.
 */
package com.telrenor.docs.client.enums;

public enum FileFormat
{
    /**
     * JPEG uses the extension jpg, not jpeg.
     */
    PDF("pdf", "application/pdf"), JPEG("jpg", "image/jpeg"), PNG("png", "image/png");

    private String ext;
    private String contentType;

    public String getExt()
    {
        return ext;
    }

    public String getContentType()
    {
        return contentType;
    }

    FileFormat(final String ext, final String contentType)
    {
        this.ext = ext;
        this.contentType = contentType;
    }
}
