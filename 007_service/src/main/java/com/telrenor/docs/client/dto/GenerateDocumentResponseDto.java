package com.telrenor.docs.client.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Response of a document generation: the name of the kept document and the url it is read from.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GenerateDocumentResponseDto extends BaseResponseDTO {

  private String documentName;

  private String url;
}
