package com.telrenor.docs.client.response.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Response of the byte-stream call: the rendered document's name, content type and bytes.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DocumentStreamResponseDto extends BaseResponseDTO {

  private String documentName;

  private String contentType;

  private byte[] content;
}
