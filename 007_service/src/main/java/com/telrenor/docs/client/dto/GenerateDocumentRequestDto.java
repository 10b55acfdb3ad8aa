/*
 * Request body for generating a document: a required template id, an optional document name, named
 * parameter values and the output format. Both constructors keep the parameter map and format
 * non-null, defaulting to an empty map and the configured default format.
 */
package com.telrenor.docs.client.dto;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.docs.client.constants.ConfigurationConstants;
import com.telrenor.docs.client.enums.FileFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.ToString;

@ToString(callSuper = true)
public class GenerateDocumentRequestDto extends BaseRequestDTO {

  /**
   * Checked only when a Bean Validation validator runs on the object; null fails the first rule,
   * an empty string the second.
   */
  @NotNull(message = "Request body must contain templateId")
  @Size(min = 1, message = "templateId cannot be empty")
  private String templateId;

  private String documentName;

  private Map<String, Object> templateParams;

  private FileFormat fileFormat;

  public GenerateDocumentRequestDto() {
    // Setters store their argument unchanged, null included, so these defaults hold only for new
    // objects.
    this.templateParams = new HashMap<>();
    this.fileFormat = ConfigurationConstants.DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST;
  }

  public GenerateDocumentRequestDto(String templateId, String documentName, Map<String, Object> templateParams, FileFormat fileFormat) {
    this.templateId = templateId;
    this.documentName = documentName;
    // Nulls are replaced here, so ("t1", null, null, null) ends with an empty map and PDF.
    this.templateParams = Optional.ofNullable(templateParams).orElse(new HashMap<>());
    this.fileFormat = Optional.ofNullable(fileFormat).orElse(ConfigurationConstants.DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST);
  }

  public String getTemplateId() {
    return templateId;
  }

  public String getDocumentName() {
    return documentName;
  }

  public Map<String, Object> getTemplateParams() {
    return templateParams;
  }

  public FileFormat getFileFormat() {
    return fileFormat;
  }

  public void setTemplateId(String templateId) {
    this.templateId = templateId;
  }

  public void setDocumentName(String documentName) {
    this.documentName = documentName;
  }

  public void setTemplateParams(Map<String, Object> templateParams) {
    this.templateParams = templateParams;
  }

  public void setFileFormat(FileFormat fileFormat) {
    this.fileFormat = fileFormat;
  }
}
