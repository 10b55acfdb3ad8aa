/*
 * Holds the file format applied when a generate request gives none: PDF.
 */
package com.telrenor.docs.client.constants;

import com.telrenor.docs.client.enums.FileFormat;

public class ConfigurationConstants {


  public final static FileFormat DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST =
      FileFormat.PDF;


}
