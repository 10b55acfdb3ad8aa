/*
 * Output formats, each pairing a file extension without its dot and a MIME content type; JPEG uses
 * the extension "jpg".
 */
package com.telrenor.docs.client.enums;

public enum FileFormat {

  PDF("pdf", "application/pdf"),
  JPEG("jpg", "image/jpeg"),
  PNG("png", "image/png"),
  EXCEL("xls", "application/vnd.ms-excel");

  private String ext;
  private String contentType;

  public String getExt() {
    return ext;
  }

  public String getContentType() {
    return contentType;
  }

  FileFormat(String ext, String contentType) {
    this.ext = ext;
    this.contentType = contentType;
  }
}
