package com.telrenor.docs.client.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Response of the register-template call: the id under which the template is kept.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RegisterTemplateResponseDto extends BaseResponseDTO {

  private String templateId;
}
