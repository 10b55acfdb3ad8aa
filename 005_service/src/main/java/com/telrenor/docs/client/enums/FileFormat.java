package com.telrenor.docs.client.enums;

/**
 * ext is the file extension without a dot; contentType is the paired MIME string.
 */
public enum FileFormat {

  PDF("pdf", "application/pdf"),
  JPEG("jpg", "application/jpg"),
  PNG("png", "application/png"),
  EXCEL("xls", "application/xls");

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
