package com.telrenor.docs.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One barcode read from an image: its value and its format.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BarCodeDto {

  private String value;

  private String format;
}
