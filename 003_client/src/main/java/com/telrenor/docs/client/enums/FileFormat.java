/*
 * Output formats a document can be produced in, each paired with its file extension.
 */
package com.telrenor.docs.client.enums;

public enum FileFormat {

    PDF("pdf"), JPEG("jpg"), PNG("png");

    private String ext;

    FileFormat(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
