/*
 * Request body for registering a template id with a document name and a url. Lombok generates
 * accessors, equals, hashCode, toString and both constructors, the all-args one in declared field
 * order.
 */
package com.telrenor.docs.client.dto;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RegisterTemplateRequestDto extends BaseRequestDTO {

  /**
   * All three fields must be non-null and non-empty, checked only when validation runs.
   */
  @NotNull(message = "Request body must contain templateId")
  @Size(min = 1, message = "templateId cannot be empty")
  private String templateId;

  @NotNull(message = "Request body must contain 'documentName'")
  @Size(min = 1, message = "documentName cannot be empty")
  private String documentName;

  @NotNull(message = "Request body must contain 'url'")
  @Size(min = 1, message = "url cannot be empty")
  private String url;
}
